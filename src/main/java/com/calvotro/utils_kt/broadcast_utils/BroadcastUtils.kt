package com.calvotro.utils_kt.broadcast_utils

import android.content.Intent
import android.os.Bundle

/**
 * BroadcastUtils class that assists as central point for creating Intents
 * for broadcasts.
 */

object BroadcastUtils {

    /**
     * Create an Intent with only the service message to broadcast
     *
     * serviceMessage = Int message to broadcast to receivers
     * @return Intent that contains the service message
     */
    fun createServiceMessageIntent(serviceMessage: Int): Intent {
        // The Intent sets only an action, with no component or package, so who receives it depends
        // on how it is sent.
        val localIntent = Intent(AppBroadcastConstants.ACTION_SERVICE_MESSAGES_CONNECTION)
        localIntent.putExtra(AppBroadcastConstants.DATA_SERVICE_MESSAGE, serviceMessage)
        return localIntent
    }

    /**
     * Create an Intent with service message and extras to broadcast to other receivers
     *
     * serviceMessage = Int message to broadcast to receivers
     * extras         = Bundle containing extra data to broadcast to receivers
     * @return Intent that contains the service message and extras
     */
    fun createServiceMessageIntent(serviceMessage: Int, extras: Bundle?): Intent {
        val localIntent = Intent(AppBroadcastConstants.ACTION_SERVICE_MESSAGES_CONNECTION)
        localIntent.putExtra(AppBroadcastConstants.DATA_SERVICE_MESSAGE, serviceMessage)
        // With null extras this builds the same Intent as the one-argument overload.
        if (extras != null) {
            // putExtras merges after the message is set, so an extras entry under
            // DATA_SERVICE_MESSAGE replaces the message.
            localIntent.putExtras(extras)
        }
        return localIntent
    }

    /**
     * Create an Intent with only the screen message to broadcast
     *
     * screenMessage = Int message to broadcast to receivers
     * @return Intent that contains the screen message
     */
    fun createScreenMessageIntent(screenMessage: Int): Intent {
        // Only receivers filtering on ACTION_SCREEN_MESSAGES_CONNECTION, such as
        // ScreenMessageReceiver, match this Intent.
        val localIntent = Intent(AppBroadcastConstants.ACTION_SCREEN_MESSAGES_CONNECTION)
        localIntent.putExtra(AppBroadcastConstants.DATA_SCREEN_MESSAGE, screenMessage)
        return localIntent
    }

    /**
     * Create an Intent with screen message and extras to broadcast to other receivers
     *
     * screenMessage = Int message to broadcast to receivers
     * extras        = Bundle containing extra data to broadcast to receivers
     * @return Intent that contains the screen message and extras
     */
    fun createScreenMessageIntent(screenMessage: Int, extras: Bundle?): Intent {
        val localIntent = Intent(AppBroadcastConstants.ACTION_SCREEN_MESSAGES_CONNECTION)
        localIntent.putExtra(AppBroadcastConstants.DATA_SCREEN_MESSAGE, screenMessage)
        if (extras != null) {
            // Entries here overwrite earlier ones, so a DATA_SCREEN_MESSAGE key inside extras
            // replaces screenMessage.
            localIntent.putExtras(extras)
        }
        return localIntent
    }
}
