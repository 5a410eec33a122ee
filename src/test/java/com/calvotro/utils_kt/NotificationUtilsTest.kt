/*
 * Checks the NotificationUtils builders against Robolectric's notification manager. Every builder
 * must register the App1200 channel and set the icon, title and text. Builders given a destination
 * activity must also attach an immutable content intent. The plain builders must carry no intent
 * and no auto-cancel flag. Ids from createNotificationId are sampled to stay within 1500..3000,
 * and sendNotification must post the exact instance under the given id.
 */
package com.calvotro.utils_kt

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val icon = android.R.drawable.ic_dialog_info

    /**
     * Shared checks for every builder; the channel lookup passes only if the builder registered
     * the channel with the manager before returning the notification.
     */
    private fun assertBasics(notification: Notification, text: String) {
        assertNotNull(manager.getNotificationChannel("App1200"))
        assertEquals("App1200", notification.channelId)
        assertEquals(icon, notification.smallIcon.resId)
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun notificationWithDestinationOpensItAndIsPostedUnderItsId() {
        val notification = NotificationUtils.createNotification(context, icon, "Title", "Text", TestActivity::class.java)
        assertBasics(notification, "Text")
        // The shadow exposes the Intent wrapped inside the PendingIntent, so its component and
        // flags can be read.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TestActivity::class.java.name, intent.component!!.className)
        // NEW_TASK with CLEAR_TASK makes opening the notification replace the current task with
        // the destination activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        // Auto-cancel removes the notification once it is tapped; it is expected only where there
        // is a destination to open.
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertTrue(notification.contentIntent.isImmutable)

        val id = NotificationUtils.createNotificationId()
        NotificationUtils.sendNotification(context, id, notification)
        // assertSame rather than assertEquals: the manager must hold the very object that was
        // passed in.
        assertSame(notification, shadowOf(manager).getNotification(id))
    }

    @Test
    fun eachBuilderCarriesItsContent() {
        val big = NotificationUtils.createBigNotification(context, icon, "Title", "Long text", TestActivity::class.java)
        assertBasics(big, "Long text")
        assertEquals("Long text", big.extras.getString(NotificationCompat.EXTRA_BIG_TEXT))
        assertTrue(big.contentIntent.isImmutable)

        val bind = NotificationUtils.createBindNotification(context, icon, "Title", "Bound", TestActivity::class.java)
        assertBasics(bind, "Bound")
        assertTrue(bind.contentIntent.isImmutable)

        // Without a destination there is nothing to open, so these builders must leave both the
        // content intent and auto-cancel unset.
        for (plain in listOf(
            NotificationUtils.createQuickNotification(context, icon, "Title", "Text"),
            NotificationUtils.createNotification(context, icon, "Title", "Text"))) {
            assertBasics(plain, "Text")
            assertNull(plain.contentIntent)
            assertEquals(0, plain.flags and Notification.FLAG_AUTO_CANCEL)
        }
    }

    @Test
    fun notificationIdsLieIn1500To3000() {
        // 500 draws make an out-of-range id likely to show; both ends, 1500 and 3000, are
        // accepted.
        repeat(500) { assertTrue(NotificationUtils.createNotificationId() in 1500..3000) }
    }
}
