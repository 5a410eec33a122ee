/*
 * Starts activities by class from a Context or an Activity. The helpers differ only in whether
 * they copy a Bundle into the intent's extras, replace the task, or ask for a result. None of them
 * finishes the caller, so the calling screen stays below the new one unless changeActivityAndClear
 * is used.
 */
package com.calvotro.utils_kt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object ScreenUtils {
    fun changeActivity(context: Context, destinationClass: Class<*>) {
        val intent = Intent(context, destinationClass)
        context.startActivity(intent)
    }

    fun changeActivityAndClear(context: Context, destinationClass: Class<*>) {
        val intent = Intent(context, destinationClass)
        // CLEAR_TASK only has effect with NEW_TASK. Together they empty the task and make the
        // destination its only activity, so Back leaves the app instead of returning.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun changeActivityWithExtras(context: Context, extras: Bundle, destinationClass: Class<*>) {
        val intent = Intent(context, destinationClass)
        intent.putExtras(extras)
        context.startActivity(intent)
    }

    fun changeActivityForResult(activity: Activity,
                                requestCode: Int,
                                destinationClass: Class<*>) {

        val intent = Intent(activity, destinationClass)
        // The result arrives in the activity's onActivityResult with this requestCode, which lets
        // the caller tell replies apart.
        activity.startActivityForResult(intent, requestCode)
    }

    fun changeActivityForResultWithExtras(activity: Activity,
                                          requestCode: Int,
                                          extras: Bundle,
                                          destinationClass: Class<*>) {

        val intent = Intent(activity, destinationClass)
        intent.putExtras(extras)
        activity.startActivityForResult(intent, requestCode)
    }
}
