/*
 * Subscription (premium gating included) and subscription service errors:
 * with the billing stand-in unpaid, syncing and restoring find no entitlement, premium content
 * stays out of downloads, the entry opens the paywall and the paywall never closes; only when test
 * code sets the stand-in to paid do they change. Refreshes are throttled; SDK login follows the user.
 */
package com.evnovel.evnovel.subscription

import com.evnovel.evnovel.AppEffect
import com.evnovel.evnovel.AppIntent
import com.evnovel.evnovel.AppViewModel
import com.evnovel.evnovel.auth.domain.useCase.ObserveCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInAnonymouslyUseCase
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import com.evnovel.evnovel.subscription.domain.models.SubscriptionStore
import com.evnovel.evnovel.subscription.domain.models.UserInfo
import com.evnovel.evnovel.subscription.domain.service.EntitlementRefreshService
import com.evnovel.evnovel.subscription.domain.service.SubscriptionService
import com.evnovel.evnovel.subscription.domain.service.SubscriptionServiceError
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.subscription.domain.useCase.RestorePurchasesUseCase
import com.evnovel.evnovel.subscription.domain.useCase.SyncUserInfoUseCase
import com.evnovel.evnovel.subscription.presentation.PaywallIntent
import com.evnovel.evnovel.subscription.presentation.PaywallViewModel
import backend.StubBackend
import com.revenuecat.purchases.kmp.Purchases
import com.revenuecat.purchases.kmp.StandInCustomerInfo
import com.revenuecat.purchases.kmp.models.CustomerInfo
import com.revenuecat.purchases.kmp.models.EntitlementInfo
import com.revenuecat.purchases.kmp.models.EntitlementInfos
import com.revenuecat.purchases.kmp.models.PeriodType
import com.revenuecat.purchases.kmp.models.Store
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val koin get() = GlobalContext.get()
    /**
     * A fixed expiry in milliseconds, passed into the entitlement and expected back unchanged in
     * UserInfo.
     */
    private val expiry = 1_900_000_000_000L
    /**
     * One entitlement, "pro", with its flag set, trial period and Play store, plus a management
     * URL. Assigning it makes the subscription read as a paid trial.
     */
    private val paidTrial = CustomerInfo(
        EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true, PeriodType.TRIAL, Store.PLAY_STORE, expiry))),
        managementUrlString = "https://play.example/manage",
    )

    /**
     * Resets billing to an empty CustomerInfo, so a paid state never carries into the next test.
     */
    @After
    fun backToUnpaid() {
        StandInCustomerInfo.current = CustomerInfo()
    }

    /**
     * Download size for the given one-shot ids. The cast makes an error result fail the test with
     * a ClassCastException.
     */
    private fun size(vararg oneShots: String) = runBlocking {
        (koin.get<CalculateDownloadSizeUseCase>()(oneShotIds = oneShots.toList()) as Result.Success).data
    }

    @Test
    fun premiumStaysLockedWhileUnpaidAndUnlocksWhenPaid() {
        StubBackend.start()
        val userInfo = koin.get<GetSubscriptionUserInfoFlowUseCase>()
        runBlocking {
            assertEquals(false, (koin.get<SyncUserInfoUseCase>()() as Result.Success).data.hasValidSubscription)
            assertEquals(false, (koin.get<RestorePurchasesUseCase>()() as Result.Success).data.hasValidSubscription)
            assertEquals(false, userInfo().first()?.hasValidSubscription)
        }
        // While unpaid, the premium one-shot adds nothing to the download size, while the free one
        // adds a positive size.
        assertEquals(0L, size("os-fireball"))
        assertTrue(size("os-sword") > 0)

        StandInCustomerInfo.current = paidTrial
        runBlocking {
            koin.get<SyncUserInfoUseCase>()()
            // The whole UserInfo is compared, so trial, expiry, store and URL must all be mapped
            // from the entitlement.
            assertEquals(
                UserInfo(true, isTrial = true, expirationDateMillis = expiry, store = SubscriptionStore.PLAY_STORE, managementUrl = "https://play.example/manage"),
                userInfo().first(),
            )
        }
        // After the sync with paid info, the premium one-shot counts toward the download size.
        assertTrue(size("os-fireball") > 0)
    }

    @Test
    fun subscriptionEntryOpensPaywallWhileUnpaidAndManageDialogWhenPaid() {
        val vm = koin.get<AppViewModel>()
        vm.handleIntent(AppIntent.OnSubscriptionClick)
        // first with a predicate skips other effects until NavigateToPaywall arrives, for up to 20
        // seconds.
        runBlocking { withTimeout(20_000) { vm.effects.first { it == AppEffect.NavigateToPaywall } } }
        assertFalse(vm.state.showManageSubscriptionAlert)

        StandInCustomerInfo.current = paidTrial
        runIdling { koin.get<SyncUserInfoUseCase>()() }
        // Waiting until the view model sees the entitlement keeps the second click from opening
        // the paywall again.
        assertTrue(waitOnMain { vm.state.hasActiveEntitlement })
        vm.handleIntent(AppIntent.OnSubscriptionClick)
        assertTrue(vm.state.showManageSubscriptionAlert)
        assertTrue(vm.state.isTrialSubscription)
        assertEquals(SubscriptionStore.PLAY_STORE, vm.state.subscriptionStore)
        vm.handleIntent(AppIntent.OnDismissManageSubscription)
        assertFalse(vm.state.showManageSubscriptionAlert)
    }

    @Test
    fun paywallStaysOpenWhileUnpaidAndClosesOncePaid() {
        val vm = koin.get<PaywallViewModel>()
        var closed = false
        // The collector runs on Default, so it can finish while the test thread runs the main
        // looper in waitOnMain.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { vm.dismiss.first(); closed = true }
        vm.handleIntent(PaywallIntent.OnPurchaseStarted)
        vm.handleIntent(PaywallIntent.OnPurchaseComplete(isTrial = false))
        // While unpaid, a completed purchase must not dismiss the paywall within 1.5 seconds.
        assertFalse(waitOnMain(1_500) { closed })

        StandInCustomerInfo.current = paidTrial
        // With paid info in place, a completed restore makes the view model emit dismiss.
        vm.handleIntent(PaywallIntent.OnRestoreComplete)
        assertTrue(waitOnMain { closed })
        scope.cancel()
    }

    @Test
    fun refreshesAreThrottledAndTheSdkUserFollowsTheSignedInUser() {
        val refresh = koin.get<EntitlementRefreshService>()
        // Two refresh requests back to back. waitOnMain(500) { false } only runs the main looper
        // for about 500 ms, so any deferred refresh gets to log before the count.
        runBlocking { refresh.refreshIfAllowed("test"); refresh.refreshIfAllowed("test") }
        waitOnMain(500) { false }
        val refreshes = ShadowLog.getLogsForTag("EntitlementRefreshService").filter { it.msg.startsWith("Entitlement refresh (") }
        // Exactly one refresh was logged, so the second request was throttled.
        assertEquals(1, refreshes.size)

        // Getting the service creates it before the sign-in, so it is already following the
        // signed-in user when that user changes.
        koin.get<SubscriptionService>()
        runBlocking { koin.get<SignInAnonymouslyUseCase>()() }
        val uid = runBlocking { koin.get<ObserveCurrentUserUseCase>()().first()!!.uid }
        // The billing SDK's app user id must end up equal to the uid of the signed-in user.
        assertTrue(waitOnMain { Purchases.sharedInstance.appUserID == uid })
    }

    @Test
    fun failedSdkLoginIsReportedAsServiceError() {
        // Every call returns NetworkError, so the service's logIn on sign-in fails.
        val failing = object : ISubscriptionRepository {
            override fun userInfoFlow() = flowOf<UserInfo?>(null)
            override suspend fun syncUserInfo(): Result<UserInfo, Error> = Result.Error(DataError.Purchases.NetworkError)
            override suspend fun restorePurchases() = syncUserInfo()
            override suspend fun logIn(userId: String) = syncUserInfo()
            override suspend fun logOut() = syncUserInfo()
            override fun setAnalyticsId(analyticsId: String) = Unit
        }
        // The service works on the main looper, so the collector below is in place before it runs.
        val scope = CoroutineScope(Dispatchers.Main)
        // The service is built directly with the failing repository and this scope instead of
        // being taken from Koin.
        val service = SubscriptionService(failing, koin.get(), scope)
        // The list is thread-safe because the collector adds to it while the test thread reads it.
        val errors = CopyOnWriteArrayList<SubscriptionServiceError>()
        scope.launch(Dispatchers.Unconfined) { service.errors.collect { errors += it } }
        runBlocking { koin.get<SignInAnonymouslyUseCase>()() }
        assertTrue(waitOnMain { errors.isNotEmpty() })
        // The first reported error carries the repository's NetworkError.
        assertEquals(DataError.Purchases.NetworkError, errors.first().error)
        scope.cancel()
    }
}
