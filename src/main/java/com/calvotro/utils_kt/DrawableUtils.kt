/*
 * Tints drawables with a solid color through a SRC_IN color filter, either loading the drawable
 * from a resource id first or working on one the caller supplies.
 */
package com.calvotro.utils_kt

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object DrawableUtils {

    fun changeDrawableColor(context: Context, drawableId: Int, colorId: Int): Drawable? {
        // updating the drawable color
        val drawable = ContextCompat.getDrawable(context, drawableId)
        drawable?.let {
            // mutate() gives this drawable its own state so the filter does not spread to other
            // drawables loaded from the same resource; colorId is used directly as an ARGB color
            // int.
            it.mutate()
            it.colorFilter = PorterDuffColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        }

        return drawable
    }

    fun changeDrawableColor(drawable: Drawable?, colorId: Int): Drawable? {
        // updating the drawable color
        drawable?.let {
            it.mutate()
            it.colorFilter = PorterDuffColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        }
        // A null drawable is returned unchanged.
        return drawable
    }
}
