package com.calvotro.utils_kt.broadcast_utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

/**
 * ServiceMessageReceiver class to manage connection change messages
 */

class ServiceMessageReceiver(private val listener: Listener) : BroadcastReceiver() {

    /**
     * Returns IntentFilter for receiving service message changes
     */
    var filter = IntentFilter(AppBroadcastConstants.ACTION_SERVICE_MESSAGES_CONNECTION)
        private set

    /**
     * Handle the service message receiving command
     *
     * intent = Intent for the message and extras
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Get Bundle data contained in Intent
        val data = intent?.extras
        // Intents without extras or without the message key are dropped without calling the
        // listener.
        if (data != null) {
            // Check for the message contained in Bundle
            if (data.containsKey(AppBroadcastConstants.DATA_SERVICE_MESSAGE)) {
                // The whole bundle, message key included, is passed as extras and is never null
                // here. A non-Int value yields 0.
                listener.onServiceMessageReceived(data.getInt(AppBroadcastConstants.DATA_SERVICE_MESSAGE), data)
            }
        }
    }

    /**
     * Listener interface for service message listener
     */
    interface Listener {
        fun onServiceMessageReceived(message: Int, extras: Bundle?)
    }
}
