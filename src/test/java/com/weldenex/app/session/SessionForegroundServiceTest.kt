/*
 * Robolectric tests of the foreground service that follows the app's session list. The first test
 * sets one session and waits for the service start request. It then creates the service and checks
 * that the notification names the session, empties the list and expects the service to stop
 * itself. The second test checks that the notification's first two actions deliver a WakeupRequest
 * on commandChannel and a SessionRequest on eventChannel for the session, and that a wake lock
 * ends up held.
 */
package com.weldenex.app.session

import android.os.Looper
import com.weldenex.app.TerminatorApp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import unnamed.SessionItem
import unnamed.SessionRequest
import unnamed.WakeupRequest

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SessionForegroundServiceTest {
    private val app = RuntimeEnvironment.getApplication() as TerminatorApp

    private fun item(id: String, title: String, pinned: Boolean) =
        SessionItem().also { it.id = id; it.title = title; it.pinned = pinned }

    @Test
    fun startsWithTheFirstSessionAndStopsWithTheLast() {
        app.sessionsFlow.value = listOf(item("s1", "shell", false))
        val shadowApp = shadowOf(app)
        // The start request may arrive after the assignment, so the test polls up to 100 times at
        // 20 ms, about two seconds, before the assert fails.
        var started = shadowApp.nextStartedService
        for (i in 0 until 100) {
            if (started != null) break
            Thread.sleep(20)
            started = shadowApp.nextStartedService
        }
        assertEquals(SessionForegroundService::class.java.name, started!!.component!!.className)

        // Robolectric does not run a requested service. buildService creates it directly so its
        // foreground notification can be read after the main looper idles.
        val service = Robolectric.buildService(SessionForegroundService::class.java).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(service).lastForegroundNotification
        // android.textLines is Notification's extras key for InboxStyle lines. The first line must
        // contain the title "shell".
        assertTrue(notification.extras.getCharSequenceArray("android.textLines")!![0].contains("shell"))

        app.sessionsFlow.value = emptyList<SessionItem>()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun notificationActionsReachTheAppsPipes() {
        app.sessionsFlow.value = listOf(item("s1", "shell", true))
        val service = Robolectric.buildService(SessionForegroundService::class.java).create().get()
        val actions = shadowOf(service).lastForegroundNotification.actions
        // Both collectors start undispatched on the Unconfined dispatcher. They are already
        // suspended in first() before the actions fire, so neither value can be missed.
        val wake = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { app.commandChannel.first() }
        val stop = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { app.eventChannel.first() }
        actions[0].actionIntent.send()
        actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted throws if no value has arrived, so an action that was never delivered fails
        // here.
        assertEquals("s1", (wake.getCompleted() as WakeupRequest).runtimeId)
        assertEquals("s1", (stop.getCompleted() as SessionRequest).runtimeId)
        assertTrue(ShadowPowerManager.getLatestWakeLock()!!.isHeld)
    }
}
