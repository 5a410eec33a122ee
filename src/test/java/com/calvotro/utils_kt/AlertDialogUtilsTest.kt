/*
 * Checks, under Robolectric, that AlertDialogUtils.createDialog builds an AppCompat dialog whose
 * shown views carry the given title, message and button labels. It also checks that a null, empty
 * or blank title hides the title panel. Every test builds its dialogs on one activity made for the
 * test instance, shows them, and then reads their views by AppCompat and platform ids, so show()
 * comes before any lookup.
 */
package com.calvotro.utils_kt

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AlertDialogUtilsTest {

    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    /**
     * Reads the visibility of the panel that holds the title; the !! turns a panel that cannot be
     * found into a test failure rather than a null visibility.
     */
    private fun titleVisibility(dialog: AlertDialog) =
        dialog.findViewById<View>(androidx.appcompat.R.id.topPanel)!!.visibility

    @Test
    fun shownDialogHasTitleMessageButtonsAndRunsListeners() {
        val clicked = mutableListOf<Int>()
        // One listener serves both buttons, so the recorded which value, BUTTON_POSITIVE or
        // BUTTON_NEGATIVE, is what tells the clicks apart.
        val listener = DialogInterface.OnClickListener { _, which -> clicked.add(which) }
        val dialog = AlertDialogUtils.createDialog(activity, "Title", "Message", "Yes", listener, "No", listener)
        dialog.show()

        assertEquals("Title", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(View.VISIBLE, titleVisibility(dialog))
        assertEquals("Message", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The click reaches the listener through a message on the main looper; idling the looper
        // runs that message before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AlertDialog.BUTTON_POSITIVE), clicked)
    }

    @Test
    fun nullOrBlankTitleGivesNoTitle() {
        // The four calls cover each overload: no title at all, a blank title, a null title with a
        // listener, and an empty title with a negative label.
        val dialogs = listOf(
            AlertDialogUtils.createDialog(activity, "Message", "OK"),
            AlertDialogUtils.createDialog(activity, " ", "Message", "OK"),
            AlertDialogUtils.createDialog(activity, null, "Message", "OK", { _, _ -> }),
            AlertDialogUtils.createDialog(activity, "", "Message", "OK", { _, _ -> }, "No")
        )
        for (dialog in dialogs) {
            dialog.show()
            assertEquals(View.GONE, titleVisibility(dialog))
            assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        }
    }
}
