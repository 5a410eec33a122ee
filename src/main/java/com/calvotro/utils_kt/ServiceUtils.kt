/*
 * Starts a service by class: from O on as a foreground service, which must then call
 * startForeground promptly, and before O as a plain started service. A null class does nothing.
 */
package com.calvotro.utils_kt

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

object ServiceUtils {

    fun startServiceInForeground(context: Context, serviceClass: Class<out Service>?) {
        if (serviceClass != null) {
            val serviceIntent = Intent(context, serviceClass)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }

}
