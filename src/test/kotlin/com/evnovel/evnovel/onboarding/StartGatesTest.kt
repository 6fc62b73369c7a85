/*
 * The blocking start gates: in the running app a major content version behind the catalog lays the
 * content-migration gate over the navigation, with the download size in MB, and Update
 * installs the new content and closes it.
 */
package com.evnovel.evnovel.onboarding

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.evnovel.evnovel.startApp
import com.evnovel.evnovel.MainActivity
import com.evnovel.evnovel.auth.domain.useCase.SignInAnonymouslyUseCase
import com.evnovel.evnovel.click
import com.evnovel.evnovel.completeOnboarding
import com.evnovel.evnovel.consentUpdate.domain.useCase.CheckConsentComplianceUseCase
import com.evnovel.evnovel.consentUpdate.presentation.ConsentUpdateScreenRoot
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.has
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.player.FOREST
import com.evnovel.evnovel.player.installScene
import com.evnovel.evnovel.str
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import com.evnovel.evnovel.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.content_migration_body_size_estimate
import tortenix.composeapp.generated.resources.content_migration_button_update
import tortenix.composeapp.generated.resources.content_migration_button_update_now
import tortenix.composeapp.generated.resources.content_migration_title
import tortenix.composeapp.generated.resources.onboarding_button_continue
import tortenix.composeapp.generated.resources.onboarding_check_age_verification
import tortenix.composeapp.generated.resources.onboarding_check_tos_agreement

/**
 * Runs the whole app through MainActivity; startApp in init runs before the activity rule is
 * created, by declaration order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ContentMigrationGateTest {
    init { startApp() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun contentAMajorVersionBehindIsUpdatedThroughTheGate() {
        // Onboarding is completed first and the catalog tile is awaited, so the app is on its main
        // navigation when the gate has to appear.
        rule.completeOnboarding()
        rule.waitFor("Enchanted Forest")
        // Installs FOREST, then lowers the stored content version to 0.9, a major version behind
        // the catalog, which should bring up the migration gate.
        runBlocking { installScene(FOREST); GlobalContext.get().get<IInventoryRepository>().setVersion(Version(0, 9)) }
        val title = str(Res.string.content_migration_title)
        rule.waitFor(title)
        // Either update label may be shown, so both are resolved and the wait accepts whichever
        // appears first.
        val update = listOf(Res.string.content_migration_button_update_now, Res.string.content_migration_button_update).map(::str)
        rule.waitUntil(30_000) { update.any(rule::has) }
        // The estimate names its unit: the screen formats the download size in megabytes.
        val (before, after) = runBlocking { getString(Res.string.content_migration_body_size_estimate, "@") }.split("@")
        // Formatting the estimate with a marker character and splitting around it yields the fixed
        // text on each side of the size; the suffix must be " MB".
        assertEquals(" MB", after)
        rule.waitUntil(30_000) { rule.has(before) }
        // Exactly one node may contain the prefix, and its single Text value is the full estimate
        // as displayed.
        val shown = rule.onAllNodes(hasText(before, substring = true)).fetchSemanticsNodes().single()
            .config[SemanticsProperties.Text].single().text
        // Accepts the prefix followed by an integer or one decimal place, then " MB"; for example
        // "12.5 MB" matches but "12.50 MB" does not. The shown text is the failure message.
        assertTrue(shown, Regex(Regex.escape(before) + "[0-9]+(\\.[0-9])? MB").matches(shown))
        rule.click(update.first(rule::has))
        // Up to 90 s are allowed, because closing the gate means the new content has been
        // downloaded and installed.
        rule.waitUntil(90_000) { !rule.has(title) }
    }
}
