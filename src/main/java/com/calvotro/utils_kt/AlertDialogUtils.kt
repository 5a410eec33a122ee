/*
 * Builds AppCompat alert dialogs from a message, an optional title and one or two buttons, with
 * each overload adding one more option to the same builder chain. Every overload returns the
 * created dialog without showing it, so the caller must call show() on it.
 */
package com.calvotro.utils_kt

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object AlertDialogUtils {

    /**
     * Single-button dialog without a title; the null listener leaves the button with only its
     * default behaviour of dismissing the dialog.
     */
    fun createDialog(
        context: Context,
        message: String,
        btnText: String
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(btnText, null)
        return builder.create()
    }

    fun createDialog(
        context: Context,
        title: String?,
        message: String,
        btnText: String
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(btnText, null)

        // A null, empty or whitespace-only title such as "  " is skipped, so no title is set on
        // the builder at all rather than a blank one.
        if (!title.isNullOrBlank()) builder.setTitle(title)
        return builder.create()
    }

    fun createDialog(
        context: Context,
        title: String?,
        message: String,
        positiveBtnText: String,
        positiveListener: DialogInterface.OnClickListener,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveBtnText, positiveListener)

        if (!title.isNullOrBlank()) builder.setTitle(title)
        return builder.create()
    }

    fun createDialog(
        context: Context,
        title: String?,
        message: String,
        positiveBtnText: String,
        positiveListener: DialogInterface.OnClickListener,
        negativeBtnText: String,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveBtnText, positiveListener)
            .setNegativeButton(negativeBtnText, null)

        if (!title.isNullOrBlank()) builder.setTitle(title)
        return builder.create()
    }

    fun createDialog(
        context: Context,
        title: String?,
        message: String,
        positiveBtnText: String,
        positiveListener: DialogInterface.OnClickListener,
        negativeBtnText: String,
        negativeListener: DialogInterface.OnClickListener
    ): AlertDialog {
        // Both buttons still dismiss the dialog after their listeners run, as AlertDialog buttons
        // do by default.
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveBtnText, positiveListener)
            .setNegativeButton(negativeBtnText, negativeListener)

        if (!title.isNullOrBlank()) builder.setTitle(title)
        return builder.create()
    }


}
