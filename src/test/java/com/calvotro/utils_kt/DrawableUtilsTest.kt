/*
 * Checks both DrawableUtils.changeDrawableColor overloads, one loading a resource by id and one
 * taking a drawable. Both must tint with a SRC_IN PorterDuff filter of the given colour, and a
 * null drawable must give null back.
 */
package com.calvotro.utils_kt

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawableUtilsTest {

    /**
     * PorterDuffColorFilter equality compares colour and mode, so assertEquals against this
     * instance matches any filter built from the same pair.
     */
    private val filter = PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN)

    @Test
    fun tintsDrawablesWithSrcIn() {
        val context = RuntimeEnvironment.getApplication()
        val fromResource = DrawableUtils.changeDrawableColor(context, android.R.drawable.ic_dialog_info, Color.BLUE)
        assertEquals(filter, fromResource!!.colorFilter)

        val drawable = ColorDrawable(Color.WHITE)
        assertEquals(filter, DrawableUtils.changeDrawableColor(drawable, Color.BLUE)!!.colorFilter)
        assertNull(DrawableUtils.changeDrawableColor(null, Color.BLUE))
    }
}
