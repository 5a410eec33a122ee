/*
 * Checks that the setupOrientation extension on an activity asks for portrait on a default-size
 * screen and for landscape when the smallest width is 600dp, using Robolectric qualifiers to
 * change the screen.
 */
package com.calvotro.utils_kt

import android.content.pm.ActivityInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class OrientationUtilsTest {

    /**
     * Builds a fresh activity on every call, so the Config qualifiers of the running test apply to
     * it.
     */
    private fun lockedOrientation(): Int {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        activity.setupOrientation()
        return activity.requestedOrientation
    }

    @Test
    fun phoneLocksToPortrait() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, lockedOrientation())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletLocksToLandscape() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, lockedOrientation())
    }
}
