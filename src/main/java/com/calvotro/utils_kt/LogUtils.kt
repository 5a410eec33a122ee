/*
 * Prefixes log text with a topic label and sends every entry through one private helper that
 * writes it at debug level. The helper checks the mutable logsEnabled flag on each call and falls
 * back to the default tag when none is given, so turning the flag off silences all public methods
 * at once.
 */
package com.calvotro.utils_kt

import android.util.Log

object LogUtils {

    private val DEFAULT_TAG = "AppLog"

    private val LOG_TOPIC_NOTIFY = "(notify) : "
    private val LOG_TOPIC_ERROR = "(error) : "
    private val LOG_TOPIC_USE_CASE = "(use case) : "
    private val LOG_TOPIC_USE_CASE_ERROR = "(use case error) : "
    private val LOG_TOPIC_BROADCAST = "(broadcast) : "

    // Enables / disables log throughout the entire app
    var logsEnabled: Boolean = true

    fun message(tag: String?, topic: String?, message: String) {
        // A null topic becomes "message": message(null, "ready") logs "(message) : ready".
        debug(tag, "(${topic ?: "message"}) : $message")
    }

    fun message(topic: String?, message: String) {
        debug(null, "(${topic ?: "message"}) : $message")
    }

    fun notify(tag: String?, message: String) {
        debug(tag, "$LOG_TOPIC_NOTIFY$message")
    }

    fun notify(message: String) {
        debug(null, "$LOG_TOPIC_NOTIFY$message")
    }

    fun error(tag: String?, message: String) {
        debug(tag, "$LOG_TOPIC_ERROR$message")
    }

    fun error(message: String) {
        debug(null, "$LOG_TOPIC_ERROR$message")
    }

    /**
     * Throwables reuse the error topic, so they read like error() entries.
     */
    fun throwable(tag: String?, e: Throwable?) {
        debug(tag, "$LOG_TOPIC_ERROR${getErrorMessage(e)}")
    }

    fun throwable(e: Throwable?) {
        debug(null, "$LOG_TOPIC_ERROR${getErrorMessage(e)}")
    }

    fun broadcast(tag: String?, message: String) {
        debug(tag, "$LOG_TOPIC_BROADCAST$message")
    }

    fun broadcast(message: String) {
        debug(null, "$LOG_TOPIC_BROADCAST$message")
    }

    fun functionMessage(tag: String?, functionName: String, message: String) {
        // functionMessage("load", "ok") logs "(use case) : load() -> ok".
        debug(tag, "$LOG_TOPIC_USE_CASE$functionName() -> $message")
    }

    fun functionMessage(functionName: String, message: String) {
        debug(null, "$LOG_TOPIC_USE_CASE$functionName() -> $message")
    }

    fun functionError(tag: String?, functionName: String, message: String) {
        // Same format as functionMessage but with the use-case-error topic.
        debug(tag, "$LOG_TOPIC_USE_CASE_ERROR$functionName() -> $message")
    }

    fun functionError(functionName: String, message: String) {
        debug(null, "$LOG_TOPIC_USE_CASE_ERROR$functionName() -> $message")
    }

    fun functionThrowable(tag: String?, functionName: String, e: Throwable?) {
        debug(tag, "$LOG_TOPIC_USE_CASE_ERROR$functionName() -> "
                + getErrorMessage(e)
        )
    }

    fun functionThrowable(functionName: String, e: Throwable?) {
        debug(null, "$LOG_TOPIC_USE_CASE_ERROR$functionName() -> "
                + getErrorMessage(e)
        )
    }

    // helper method, runs the logger only if logs are enabled
    private fun debug(tag: String?, text: String) {
        if (logsEnabled) {
            // The tag falls back to "AppLog", and a trailing space and newline are appended to
            // every entry.
            Log.d(tag ?: DEFAULT_TAG, "$text \n")
        }
    }

    /**
     * Returns the throwable's localized message, or the fallback text when the throwable or its
     * message is null.
     */
    fun getErrorMessage(e: Throwable?): String {
        if (e == null) return "no error message retrieved"

        return e.localizedMessage ?: "no error message retrieved"
    }
}
