/*
 * Checks, through Robolectric's ShadowLog, that every LogUtils entry is written at debug level as
 * "(topic) : text \n". Entries go to AppLog or to a tag the caller gives, and nothing is written
 * once logsEnabled is false. logsEnabled is shared global state, so the After hook turns it back
 * on for the tests that follow.
 */
package com.calvotro.utils_kt

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogUtilsTest {

    @After
    fun enableLogs() {
        LogUtils.logsEnabled = true
    }

    /**
     * Maps the tag's entries to their messages and fails if any entry is not at debug level.
     */
    private fun debugLogs(tag: String) = ShadowLog.getLogsForTag(tag).map {
        assertEquals(Log.DEBUG, it.type)
        it.msg
    }

    @Test
    fun entriesGoToDebugUnderTheTagWithTheirTopic() {
        LogUtils.message(null, "hi")
        LogUtils.message("net", "up")
        LogUtils.notify("Mine", "sent")
        LogUtils.error("failed")
        LogUtils.throwable(RuntimeException("boom"))
        LogUtils.broadcast("Mine", "got")
        LogUtils.functionMessage("load", "done")
        LogUtils.functionError("Mine", "load", "bad")
        LogUtils.functionThrowable("load", null)

        // Calls whose first argument is a tag go under that tag and the others go under AppLog; a
        // null topic shows as message, and a null throwable shows as no error message retrieved.
        assertEquals(listOf(
            "(message) : hi \n",
            "(net) : up \n",
            "(error) : failed \n",
            "(error) : boom \n",
            "(use case) : load() -> done \n",
            "(use case error) : load() -> no error message retrieved \n"), debugLogs("AppLog"))
        assertEquals(listOf(
            "(notify) : sent \n",
            "(broadcast) : got \n",
            "(use case error) : load() -> bad \n"), debugLogs("Mine"))
    }

    @Test
    fun nothingIsLoggedWhenDisabled() {
        LogUtils.logsEnabled = false
        LogUtils.error("failed")
        LogUtils.notify("Mine", "sent")
        assertTrue(ShadowLog.getLogs().none { it.tag == "AppLog" || it.tag == "Mine" })
    }
}
