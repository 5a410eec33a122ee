/*
 * Creates Material Snackbars for plain notices and errors, with or without an action button. Each
 * public method goes through createSnackBar, which gives an empty text, LENGTH_LONG or
 * LENGTH_INDEFINITE, and a white action colour. The method then fills in the message, applies a
 * red tint in the error variants and attaches the action. Last, setDefaultTextLines raises the
 * text limit. The Snackbar comes back unshown, so callers must call show().
 */
package com.calvotro.utils_kt

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

object SnackBarUtils {

    fun createNotificationSnackBar(context: Context,
                                   view: View,
                                   message: String?,
                                   indefinite: Boolean): Snackbar {

        // A null message leaves the empty text from createSnackBar, so the bar appears blank.
        val snackBar = createSnackBar(context, view, indefinite)
        if (message != null) {
            snackBar.setText(message)
        }
        setDefaultTextLines(snackBar)

        return snackBar
    }

    fun createNotificationSnackBar(context: Context,
                                   view: View,
                                   message: String?,
                                   indefinite: Boolean,
                                   actionText: String,
                                   actionListener: View.OnClickListener): Snackbar {

        val snackBar = createSnackBar(context, view, indefinite)
        if (message != null) {
            snackBar.setText(message)
        }
        // Tapping the action runs the listener and dismisses the bar. This is the only way to
        // close an indefinite bar apart from swiping or dismissing it in code.
        snackBar.setAction(actionText, actionListener)
        setDefaultTextLines(snackBar)

        return snackBar
    }

    fun createErrorSnackBar(context: Context,
                            view: View,
                            message: String?,
                            indefinite: Boolean): Snackbar {

        val snackBar = createSnackBar(context, view, indefinite)
        if (message != null) {
            snackBar.setText(message)
        }
        // SRC_ATOP paints the red colour over the existing background drawable while keeping its
        // shape. The filter is set on the drawable held by this Snackbar's view.
        snackBar.view.background.setColorFilter(
            ContextCompat.getColor(context, R.color.cRed),
            PorterDuff.Mode.SRC_ATOP)
        setDefaultTextLines(snackBar)

        return snackBar
    }

    fun createErrorSnackBar(context: Context,
                            view: View,
                            message: String?,
                            indefinite: Boolean,
                            actionText: String,
                            actionListener: View.OnClickListener): Snackbar {

        val snackBar = createSnackBar(context, view, indefinite)
        if (message != null) {
            snackBar.setText(message)
        }
        snackBar.view.background.setColorFilter(
            ContextCompat.getColor(context, R.color.cRed),
            PorterDuff.Mode.SRC_ATOP)
        snackBar.setAction(actionText, actionListener)
        setDefaultTextLines(snackBar)

        return snackBar
    }

    /**
     * Snackbar.make needs a text, so it gets an empty one that callers replace. It also needs a
     * view from which it finds a parent layout to attach to.
     */
    private fun createSnackBar(context: Context, view: View, indefinite: Boolean): Snackbar {

        return Snackbar.make(
            view,
            "",
            if (indefinite) {
                Snackbar.LENGTH_INDEFINITE
            } else {
                Snackbar.LENGTH_LONG
            })
            .setActionTextColor(ContextCompat.getColor(context, R.color.cWhite))
    }

    /**
     * Looks up the Material text view by its library id and allows up to four lines, so longer
     * messages wrap instead of being cut off sooner.
     */
    private fun setDefaultTextLines(snackbar: Snackbar) {
        val tv = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        tv.maxLines = 4
    }
}
