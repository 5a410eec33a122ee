/*
 * Locks the activity to landscape when the isTabletLayout boolean resource is true, and to
 * portrait otherwise.
 */
package com.calvotro.utils_kt

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.setupOrientation() {
    val isTablet = resources.getBoolean(R.bool.isTabletLayout)
    requestedOrientation =
        if (isTablet) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
}
