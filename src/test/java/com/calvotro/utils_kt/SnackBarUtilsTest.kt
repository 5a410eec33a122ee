/*
 * Checks SnackBarUtils on the activity's content view. Error snackbars must get a red SRC_ATOP
 * background filter and a white action, every snackbar must allow four lines of text, and a null
 * text must become empty. In the cases shown, the boolean argument picks the duration: true gives
 * LENGTH_INDEFINITE and false gives LENGTH_LONG. An action label with a listener adds a button
 * that runs that listener.
 */
package com.calvotro.utils_kt

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnackBarUtilsTest {

    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
    /**
     * android.R.id.content is the root view the snackbars are attached under.
     */
    private val content = activity.findViewById<android.view.View>(android.R.id.content)

    /**
     * Finds the message TextView inside the snackbar's own layout by its Material id.
     */
    private fun text(snackbar: Snackbar) =
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)

    @Test
    fun errorSnackBarIsRedWithWhiteActionThatRunsItsListener() {
        var clicks = 0
        val snackbar = SnackBarUtils.createErrorSnackBar(activity, content, "Failed", true, "Retry") { clicks++ }
        snackbar.show()

        assertEquals("Failed", text(snackbar).text.toString())
        assertEquals(4, text(snackbar).maxLines)
        assertEquals(Snackbar.LENGTH_INDEFINITE, snackbar.duration)
        // The expected colours come from the library's cRed and cWhite resources, resolved against
        // the activity.
        assertEquals(
            PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.cRed), PorterDuff.Mode.SRC_ATOP),
            snackbar.view.background.colorFilter)
        val action = snackbar.view.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
        assertEquals(ContextCompat.getColor(activity, R.color.cWhite), action.currentTextColor)
        action.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun notificationSnackBarsKeepEmptyTextForNullAndLastLong() {
        val plain = SnackBarUtils.createNotificationSnackBar(activity, content, null, false)
        // A null text is shown as an empty text rather than failing.
        assertTrue(text(plain).text.isEmpty())
        assertEquals(Snackbar.LENGTH_LONG, plain.duration)
        assertEquals(4, text(plain).maxLines)

        val error = SnackBarUtils.createErrorSnackBar(activity, content, "Failed", false)
        assertEquals("Failed", text(error).text.toString())

        var clicks = 0
        val withAction = SnackBarUtils.createNotificationSnackBar(activity, content, "Saved", true, "Undo") { clicks++ }
        assertEquals("Saved", text(withAction).text.toString())
        withAction.view.findViewById<Button>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(1, clicks)
    }
}
