/*
 * Checks the app's broadcast receivers end to end. Intents built by BroadcastUtils are sent
 * through the application context and must reach the registered service and screen listeners with
 * their message number and extras. BatteryLevelReceiver must pass the battery level on to its
 * listener. Broadcasts are delivered on the main looper, so each send idles it before the shared
 * received list is checked.
 */
package com.calvotro.utils_kt.broadcast_utils

import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BroadcastReceiversTest {

    private val context = RuntimeEnvironment.getApplication()
    private val received = mutableListOf<String>()

    /**
     * Idling right after each send keeps deliveries in send order, which the final list comparison
     * relies on.
     */
    private fun send(intent: Intent) {
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registeredReceiversGetMessagesAndExtras() {
        val service = ServiceMessageReceiver(object : ServiceMessageReceiver.Listener {
            override fun onServiceMessageReceived(message: Int, extras: Bundle?) {
                received.add("service $message ${extras?.getString("key")}")
            }
        })
        val screen = ScreenMessageReceiver(object : ScreenMessageReceiver.Listener {
            override fun onScreenMessageReceived(message: Int, extras: Bundle?) {
                received.add("screen $message ${extras?.getString("key")}")
            }
        })
        // Each receiver exposes its own IntentFilter, and registering with that filter is what
        // lets the sends below reach it.
        context.registerReceiver(service, service.filter)
        context.registerReceiver(screen, screen.filter)
        val extras = Bundle().apply { putString("key", "value") }

        send(BroadcastUtils.createServiceMessageIntent(1))
        send(BroadcastUtils.createServiceMessageIntent(2, extras))
        send(BroadcastUtils.createScreenMessageIntent(3))
        send(BroadcastUtils.createScreenMessageIntent(4, extras))
        // These intents carry the right actions but were not built by BroadcastUtils, and the
        // expected list shows that they reach no listener.
        send(Intent(AppBroadcastConstants.ACTION_SERVICE_MESSAGES_CONNECTION).putExtra("other", 5))
        send(Intent(AppBroadcastConstants.ACTION_SCREEN_MESSAGES_CONNECTION))

        assertEquals(listOf("service 1 null", "service 2 value", "screen 3 null", "screen 4 value"), received)
    }

    @Test
    fun batteryLevelReachesTheListener() {
        val battery = BatteryLevelReceiver(object : BatteryLevelReceiver.Listener {
            override fun onBatteryLevel(level: Int) {
                received.add("battery $level")
            }
        })
        context.registerReceiver(battery, battery.filter)

        send(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42))
        // Called directly with no level extra; the listener must not hear of it, so only 42 is
        // recorded.
        battery.onReceive(context, Intent(Intent.ACTION_BATTERY_CHANGED))

        assertEquals(listOf("battery 42"), received)
    }
}
