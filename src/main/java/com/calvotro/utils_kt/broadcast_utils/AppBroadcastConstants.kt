package com.calvotro.utils_kt.broadcast_utils

/**
 * AppBroadcastConstants class contains strings for in-app broadcasts.
 * These are for the actions as well as for the extras/keys
 */

object AppBroadcastConstants {

    // Action strings for using in broadcasts for Services and Activities
    const val ACTION_SERVICE_MESSAGES_CONNECTION = "app.action.ServiceMessagesConnection"
    /**
     * Each action pairs with its own key below, and the receivers read that key only under its
     * matching action.
     */
    const val ACTION_SCREEN_MESSAGES_CONNECTION = "app.action.ScreenMessagesConnection"

    // Keys for using in broadcasts for Services and Activities
    const val DATA_SERVICE_MESSAGE = "serviceMessage"
    /**
     * Receivers read these keys with getInt, so values stored under them must be Int.
     */
    const val DATA_SCREEN_MESSAGE = "screenMessage"
}
