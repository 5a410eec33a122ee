/*
 * Builds Android notifications and posts them under an integer id. Each create method first gets a
 * channel id: from Android O on, it registers the shared channel through
 * createNotificationChannel; before O, it reuses the same id string, which older releases ignore.
 * The builder then gets an icon, title, text and priority. On pre-O devices it also gets a sound,
 * and it can get a tap action that opens an activity. Callers hand the returned Notification to
 * sendNotification, usually with an id from createNotificationId, because the create methods never
 * post anything themselves.
 */
package com.calvotro.utils_kt

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {

    /**
     * Every builder uses this one channel. Once the system holds it, later
     * createNotificationChannel calls with this id do not change its sound, so the first call on a
     * device fixes that setting.
     */
    private const val NOTIFICATION_CHANNEL_ID = "App1200"
    private const val NOTIFICATION_CHANNEL_NAME = "App-Messages"
    private const val NOTIFICATION_CHANNEL_DESCRIPTION = "Main application messages"

    /**
     * Sets only title, text and priority: no vibration pattern, no expanded style and no tap
     * action, so a tap opens nothing and does not dismiss it.
     */
    fun createQuickNotification(
        context: Context,
        iconId: Int,
        title: String,
        message: String,
        priority: Int = NotificationCompat.PRIORITY_HIGH): Notification {

        // getDefaultUri can return null when the device has no default notification sound; the
        // channel then keeps its default sound setting, and before O the builder gets a null
        // sound.
        val soundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, soundUri)
            } else {
                NOTIFICATION_CHANNEL_ID
            }

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(priority)

        // From O on, the channel controls sound, so the builder's sound is set only on older
        // releases, where no channel exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setSound(soundUri)
        }

        return notificationBuilder.build()
    }

    fun createNotification(
        context: Context,
        iconId: Int,
        title: String,
        message: String,
        destination: Class<*>? = null,
        priority: Int = NotificationCompat.PRIORITY_HIGH): Notification {

        val soundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, soundUri)
            } else {
                NOTIFICATION_CHANNEL_ID
            }

        // The pattern reads as wait 0 ms, vibrate 500 ms, pause 1000 ms; from O on, the channel's
        // vibration settings apply instead.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(message)
            .setVibrate(longArrayOf(0, 500, 1000))
            .setPriority(priority)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setSound(soundUri)
        }

        // With a null destination there is no content intent, and the notification stays after a
        // tap.
        if (destination != null) {

            val launchIntent = Intent(context, destination)
            // NEW_TASK together with CLEAR_TASK makes the opened activity the root of a fresh
            // task, finishing whatever that task held before.
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // Request code 0 and an intent without extras mean repeated calls for the same
            // destination resolve to one matching PendingIntent. FLAG_IMMUTABLE is passed only
            // from M on, the first release that defines it.
            val launchPendingIntent = PendingIntent.getActivity(
                context,
                0,
                launchIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            )
            notificationBuilder.setContentIntent(launchPendingIntent)
            notificationBuilder.setAutoCancel(true)
        }

        return notificationBuilder.build()
    }

    /**
     * Same as createNotification plus BigTextStyle, so the expanded notification shows the whole
     * message instead of one shortened line.
     */
    fun createBigNotification(
        context: Context,
        iconId: Int,
        title: String,
        message: String,
        destination: Class<*>? = null,
        priority: Int = NotificationCompat.PRIORITY_HIGH): Notification {

        val soundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, soundUri)
            } else {
                NOTIFICATION_CHANNEL_ID
            }

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(message))
            .setVibrate(longArrayOf(0, 500, 1000))
            .setPriority(priority)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setSound(soundUri)
        }

        if (destination != null) {

            val launchIntent = Intent(context, destination)
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            val launchPendingIntent = PendingIntent.getActivity(
                context,
                0,
                launchIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            )
            notificationBuilder.setContentIntent(launchPendingIntent)
            notificationBuilder.setAutoCancel(true)
        }

        return notificationBuilder.build()
    }

    /**
     * Sets up no sound and no vibration. The channel request passes a null sound URI and the
     * builder never calls setSound, so before O it posts silently. The tap action works as in
     * createNotification.
     */
    fun createBindNotification(
        context: Context,
        iconId: Int,
        title: String,
        message: String,
        destination: Class<*>? = null,
        priority: Int = NotificationCompat.PRIORITY_HIGH): Notification {

        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Null only skips setSound when the channel does not exist yet; if another method
                // created it first, that channel's sound remains.
                createNotificationChannel(context, null)
            } else {
                NOTIFICATION_CHANNEL_ID
            }

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(priority)

        if (destination != null) {

            val launchIntent = Intent(context, destination)
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            val launchPendingIntent = PendingIntent.getActivity(
                context,
                0,
                launchIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            )
            notificationBuilder.setContentIntent(launchPendingIntent)
            notificationBuilder.setAutoCancel(true)
        }

        return notificationBuilder.build()
    }

    /**
     * Posting under an id that is already showing replaces that notification rather than adding a
     * second one.
     */
    fun sendNotification(context: Context, notificationId: Int, notification: Notification) {
        val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(notificationId, notification)
    }

    /**
     * Returns 1500 to 3000 inclusive. Because the ids are random, two calls can return the same
     * value, and the later notification then replaces the earlier one.
     */
    fun createNotificationId(): Int {
        return RandomNumberUtils.randomIncludedBetween(1500, 3000)
    }

    /**
     * Registers the shared channel and returns its id for the builder. Callers in this object rely
     * on the defaults, so every call targets the same id, name and high importance.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context,
                                          soundUri: Uri?,
                                          channelId: String = NOTIFICATION_CHANNEL_ID,
                                          channelName: String = NOTIFICATION_CHANNEL_NAME,
                                          channelImportance: Int = NotificationManager.IMPORTANCE_HIGH): String {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, channelName, channelImportance)
            notificationChannel.description = NOTIFICATION_CHANNEL_DESCRIPTION

            // These attributes mark the channel sound as a notification tone for volume and
            // routing.
            if (soundUri != null) {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                notificationChannel.setSound(soundUri, audioAttributes)
            }

            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists raises no error, so every build may call
            // this, but only the first creation sets the sound.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        return channelId
    }
}
