/*
 * Checks that every ScreenUtils call starts TestActivity from the test activity with the expected
 * flags, extras or request code. Started intents are read back from the activity's shadow, which
 * hands them out in order and drops each one it returns. That is why each call is followed at once
 * by its own check.
 */
package com.calvotro.utils_kt

import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenUtilsTest {

    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
    private val extras = Bundle().apply { putString("key", "value") }

    /**
     * Takes the next started intent and checks that it targets TestActivity before the caller
     * looks at its flags or extras.
     */
    private fun nextStarted(): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TestActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun startsTheDestinationWithFlagsAndExtras() {
        ScreenUtils.changeActivity(activity, TestActivity::class.java)
        // Flags of 0 show that changeActivity adds no task flags, unlike changeActivityAndClear
        // below.
        assertEquals(0, nextStarted().flags)

        ScreenUtils.changeActivityAndClear(activity, TestActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, nextStarted().flags)

        ScreenUtils.changeActivityWithExtras(activity, extras, TestActivity::class.java)
        assertEquals("value", nextStarted().getStringExtra("key"))
    }

    @Test
    fun startsForResultWithTheRequestCode() {
        ScreenUtils.changeActivityForResult(activity, 7, TestActivity::class.java)
        // Starts for a result are kept on a separate queue together with their request code.
        assertEquals(7, shadowOf(activity).nextStartedActivityForResult.requestCode)

        ScreenUtils.changeActivityForResultWithExtras(activity, 8, extras, TestActivity::class.java)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(8, started.requestCode)
        assertEquals(TestActivity::class.java.name, started.intent.component!!.className)
        assertEquals("value", started.intent.getStringExtra("key"))
    }
}
