/*
 * App and scene sessions, from MainActivity: a session the app never finished is recovered at
 * the next start; a played scene is counted; sending the app to the background with the music
 * paused ends the session, and coming back starts a new one.
 */
package com.evnovel.evnovel.session

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import com.evnovel.evnovel.MainActivity
import com.evnovel.evnovel.player.FOREST
import com.evnovel.evnovel.player.domain.PlayerCommand
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.useCase.ExecutePlayerCommandUseCase
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.player.installScene
import com.evnovel.evnovel.session.domain.SessionLifecycleManager
import com.evnovel.evnovel.session.domain.app.AppSession
import com.evnovel.evnovel.session.domain.app.IAppSessionRepository
import com.evnovel.evnovel.session.domain.app.IAppSessionTrackerService
import com.evnovel.evnovel.startApp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SessionTest {
    private val koin get() = GlobalContext.get()
    private val repo get() = koin.get<IAppSessionRepository>()

    init {
        startApp()
        runBlocking { repo.save(AppSession("killed", 1, Clock.System.now() - 5.minutes)) }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Waits while the main looper runs, its clock moving on (the process lifecycle delays its stop). */
    private fun until(condition: () -> Boolean) =
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    private fun session() = runBlocking { repo.load() }

    @Test
    fun killedSessionIsRecoveredAndBackgroundEndsTheSession() {
        // Every tracker has run initialize (under its lock, on the main thread) only once the manager
        // logs it; blocking the main thread on a tracker before that would wait on that lock for ever.
        until { ShadowLog.getLogsForTag("SessionLifecycleManager").any { "initialized" in it.msg } }
        until { session()?.sessionId.let { it != null && it != "killed" } }
        val live = session()!!
        runBlocking { koin.get<SessionLifecycleManager>().firePendingRecoveryEvent() }
        assertTrue(ShadowLog.getLogsForTag("AppSessionTrackerService").any { "Recovery session_end" in it.msg })

        runBlocking { installScene(FOREST); koin.get<SelectSceneUseCase>()(FOREST) }
        val tracker = koin.get<IAppSessionTrackerService>()
        // The tracker follows the player on its own coroutines: pause only once it saw the play.
        until { runBlocking { tracker.persistHeartbeat() }; session()!!.let { it.scenePlayCount == 1 && it.audioPlayed } }
        runBlocking { koin.get<ExecutePlayerCommandUseCase>()(PlayerCommand.SetPlaybackStateCommand(PlaybackState.PAUSE)) }

        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        until { session()!!.isFinalized }
        val ended = session()!!
        assertEquals(live.sessionId, ended.sessionId)
        assertEquals(1, ended.scenePlayCount)
        assertEquals(1, ended.sceneTimeMap.size)

        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        until { session()!!.let { !it.isFinalized && it.sessionId != live.sessionId } }
    }
}
