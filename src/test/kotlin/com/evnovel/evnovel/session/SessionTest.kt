/*
 * App and scene sessions (J60): a session the app never finished is recovered at the next start;
 * a played scene is counted, and going to the background with the music paused ends the session.
 */
package com.evnovel.evnovel.session

import backend.StubBackend
import com.evnovel.evnovel.player.FOREST
import com.evnovel.evnovel.player.domain.PlayerCommand
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.useCase.ExecutePlayerCommandUseCase
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.player.installScene
import com.evnovel.evnovel.player.until
import com.evnovel.evnovel.session.domain.SessionLifecycleManager
import com.evnovel.evnovel.session.domain.app.AppSession
import com.evnovel.evnovel.session.domain.app.IAppSessionRepository
import com.evnovel.evnovel.session.domain.app.IAppSessionTrackerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val koin get() = GlobalContext.get()

    @Test
    fun killedSessionIsRecoveredAndBackgroundEndsTheSession() = runBlocking {
        StubBackend.start()
        val repo = koin.get<IAppSessionRepository>()
        repo.save(AppSession("killed", 1, Clock.System.now() - 5.minutes))
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val manager = koin.get<SessionLifecycleManager>()
        manager.initialize(scope)
        var live: AppSession? = null
        until { repo.load().also { live = it }?.sessionId.let { it != null && it != "killed" } }
        manager.firePendingRecoveryEvent()
        assertTrue(ShadowLog.getLogsForTag("AppSessionTrackerService").any { "Recovery session_end" in it.msg })

        installScene(FOREST)
        koin.get<SelectSceneUseCase>()(FOREST)
        val tracker = koin.get<IAppSessionTrackerService>()
        // The tracker follows the player on its own coroutines: pause only once it saw the play.
        until { tracker.persistHeartbeat(); repo.load()!!.let { it.scenePlayCount == 1 && it.audioPlayed } }
        koin.get<ExecutePlayerCommandUseCase>()(PlayerCommand.SetPlaybackStateCommand(PlaybackState.PAUSE))
        until { tracker.onAppBackground(); repo.load()!!.isFinalized }
        val ended = repo.load()!!
        assertEquals(live!!.sessionId, ended.sessionId)
        assertEquals(1, ended.scenePlayCount)
        assertTrue(ended.audioPlayed)
        assertEquals(1, ended.sceneTimeMap.size)
        scope.cancel()
    }
}
