/*
 * Checks that ServiceUtils.startServiceInForeground starts the given service class and starts
 * nothing when the class is null, reading started services from the application's shadow.
 */
package com.calvotro.utils_kt

import android.app.Service
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceUtilsTest {

    /**
     * A bare service used only to be named in the intent; onBind returns null, so nothing can bind
     * to it.
     */
    class TestService : Service() {
        override fun onBind(intent: Intent?) = null
    }

    @Test
    fun startsTheServiceAndNothingForNull() {
        val application = RuntimeEnvironment.getApplication()
        ServiceUtils.startServiceInForeground(application, TestService::class.java)
        assertEquals(TestService::class.java.name, shadowOf(application).nextStartedService.component!!.className)

        ServiceUtils.startServiceInForeground(application, null)
        // The first intent has already been taken, so an empty queue here shows that the null
        // class started nothing.
        assertNull(shadowOf(application).nextStartedService)
    }
}
