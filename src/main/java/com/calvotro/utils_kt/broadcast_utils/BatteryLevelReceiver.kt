package com.calvotro.utils_kt.broadcast_utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * BatteryLevelReceiver class to manage battery level changes
 */

class BatteryLevelReceiver(private val listener: Listener) : BroadcastReceiver() {

    /**
     * Returns IntentFilter for receiving battery level changes
     */
    var filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        private set

    /**
     * Handle the battery level change command
     *
     * intent = Intent for the battery change extras
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val data = intent?.extras
        // Without extras the listener is not called. A missing "level" extra reports 80 instead.
        if (data != null) {
            // Get the current battery level
            val batteryLevel = data.getInt(BatteryManager.EXTRA_LEVEL, 80)
            // Pass the battery level to the listener
            listener.onBatteryLevel(batteryLevel)
        }
    }

    /**
     * Listener interface for battery listener
     */
    interface Listener {
        /**
         * level is the raw extra, not divided by the "scale" extra, so it need not be a
         * percentage.
         */
        fun onBatteryLevel(level: Int)
    }
}
