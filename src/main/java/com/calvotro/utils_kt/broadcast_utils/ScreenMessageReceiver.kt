package com.calvotro.utils_kt.broadcast_utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

/**
 * ScreenMessageReceiver class to manage screen message changes
 */

class ScreenMessageReceiver(private val listener: Listener) : BroadcastReceiver() {

    /**
     * Returns IntentFilter for receiving screen message changes
     */
    var filter = IntentFilter(AppBroadcastConstants.ACTION_SCREEN_MESSAGES_CONNECTION)
        private set

    /**
     * Handle the screen change command
     *
     * intent = Intent for the screen change extras
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Get Bundle data contained in Intent
        val data = intent?.extras
        // Intents without extras or without the message key are dropped without calling the
        // listener.
        if (data != null) {
            // Check for the message contained in Bundle
            if (data.containsKey(AppBroadcastConstants.DATA_SCREEN_MESSAGE)) {
                // The whole bundle, message key included, is passed as extras and is never null
                // here. A non-Int value yields 0.
                listener.onScreenMessageReceived(data.getInt(AppBroadcastConstants.DATA_SCREEN_MESSAGE), data)
            }
        }
    }

    /**
     * Listener interface for screen message listener
     */
    interface Listener {
        fun onScreenMessageReceived(message: Int, extras: Bundle?)
    }
}
