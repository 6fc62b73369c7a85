/*
 * Builds the profile screen body as one vertically scrolling column: a mascot header, then either
 * a sign-in summary or the anonymous sign-in entry, then account and settings rows, and finally a
 * version footer. Every row takes its data from ProfileUiState through profileState(uiState) and
 * from flags the caller passes in. Clicks go to top-level handler functions, which receive the
 * coroutine scope and the ProfileViewModel, plus the state, snackbar host or callbacks where a
 * handler needs them. The composable remembers nothing itself: the scroll position and processing
 * flag are held by the ViewModel. isLimited hides the restricted rows and adds a limited action
 * row, and a null or anonymous user replaces the account block with the sign-in entry.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Mail
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.auth.domain.AuthUser
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.auth.presentation.components.AnonymousAuthEntry
import com.evnovel.evnovel.auth.presentation.components.AppleIcon
import com.evnovel.evnovel.auth.presentation.components.GoogleIcon
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import com.evnovel.evnovel.profile.presentation.components.ContactSupportButton
import com.evnovel.evnovel.profile.presentation.components.ExternalLinkListItem
import com.evnovel.evnovel.profile.presentation.components.RevisitTutorialButton

import kotlin.Result
import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.mascot_lionel_dede
import tortenix.composeapp.generated.resources.profile_button_change_password
import tortenix.composeapp.generated.resources.profile_button_delete_account
import tortenix.composeapp.generated.resources.profile_label_app_version_format
import tortenix.composeapp.generated.resources.profile_label_demo_mode
import tortenix.composeapp.generated.resources.profile_label_environment_dev
import tortenix.composeapp.generated.resources.profile_label_environment_production
import tortenix.composeapp.generated.resources.profile_label_unverified_account
import tortenix.composeapp.generated.resources.profile_label_welcome_to_pocket_bard

// Scrollable body of the profile screen: the header, the sign-in details,
// the account and settings rows, and the app version.
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ProfileScreenContent(
    uiState: State<ProfileUIState>,
    user: AuthUser?,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    onAction: (String) -> Unit,
    onFeedback: () -> Unit,
    innerPadding: PaddingValues,
    model: ProfileViewModel,
    onContinue: () -> Unit,
    onRevisitTutorial: () -> Unit,
    statusMessage: String,
    isSocialEnabled: Boolean,
    isEnabled: Boolean,
    isVerificationSent: Boolean,
    isLimited: Boolean,
    showAdTrackingStatus: Boolean,
    state: CollapsingTopBarState,
) {
    // Read once here for the Discord and support rows, which switch to a demo-mode navigation
    // callback when it is true; the footer reads the same flag again from profileState.
    val isDemoMode = profileState(uiState).isDemoMode
    // Modifier order matters: nestedScroll comes first so the collapsing top bar receives the
    // scroll deltas this column produces, and padding(innerPadding) comes before verticalScroll so
    // the scaffold insets stay fixed outside the scrolling content. The scroll state comes from
    // the ViewModel rather than being remembered here.
    Column(
        modifier = Modifier
            .nestedScroll(state.scrollBehavior.nestedScrollConnection)
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(model.scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header box: both children are centered in the same 96dp box, so the mascot image is
        // drawn over the shaped background.
        Box(
            modifier = Modifier.fillMaxWidth().height(96.dp),
            contentAlignment = Alignment.Center
        ) {
            val mascotShape = MaterialShapes.Arrow.toShape()
            // clip comes before background, so the secondaryContainer fill is confined to the
            // arrow shape instead of filling the whole square.
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clip(mascotShape)
                    .semantics { role = Role.Image }
                    .background(MaterialTheme.colorScheme.secondaryContainer)
            )
            // Drawn second, so the image sits on top of the shaped backdrop, at the same 96dp
            // size.
            Image(
                painter = painterResource(Res.drawable.mascot_lionel_dede),
                contentDescription = stringResource(Res.string.common_label_open_worlds_subscription),
                modifier = Modifier.size(96.dp).fillMaxHeight()
            )
        }
        // Gap between the header and the sign-in section.
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A signed-in, non-anonymous user gets the sign-in summary. A null user and an
            // anonymous user both fall to the else branch, which shows the welcome text and the
            // sign-in entry.
            if (user != null && !user.isAnonymous) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon follows signInMethod from the UI state, not the user object.
                        // EMAIL shows Mail when the address is verified and Warning when it is
                        // not; any method besides GOOGLE, APPLE and EMAIL falls back to the Person
                        // icon.
                        when (profileState(uiState).signInMethod) {
                            SignInMethod.GOOGLE -> GoogleIcon()
                            SignInMethod.APPLE -> AppleIcon(modifier = Modifier.size(28.dp), isDarkMode = isSocialEnabled)
                            SignInMethod.EMAIL -> {
                                if (user.isEmailVerified) Icon(Icons.Outlined.Mail, null, Modifier.size(28.dp))
                                else Icon(Icons.Outlined.Warning, null, Modifier.size(28.dp))
                            }
                            else -> Icon(Icons.Outlined.Person, null, Modifier.size(28.dp))
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // A null email renders as empty text, so the row still shows just the
                        // icon.
                        Text(text = user.email ?: "")
                    }
                    // Shown for every sign-in method whenever isEmailVerified is false, not only
                    // for EMAIL accounts.
                    if (!user.isEmailVerified) {
                        Text(
                            text = stringResource(Res.string.profile_label_unverified_account),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            } else {
                Text(text = stringResource(Res.string.profile_label_welcome_to_pocket_bard))
                Spacer(modifier = Modifier.height(24.dp))
                // The auth entry reports progress and results through callbacks; this screen
                // forwards them to the ViewModel and turns messages into snackbars.
                AnonymousAuthEntry(
                    emailLoginClick = onContinue,
                    isDarkMode = isSocialEnabled,
                    isProcessing = isVerificationSent,
                    onSocialAuthProcessingChange = { isProcessing: Boolean ->
                        if (isProcessing) {
                            // User data is captured only when processing starts, and before
                            // updateIsProcessing(true) is called; when processing ends, only the
                            // flag is updated. For a social result, the flag is cleared first and
                            // the result is then passed on together with the method used.
                            model.captureUserDataBeforeTransition()
                        }
                        model.updateIsProcessing(isProcessing)
                    },
                    onSocialAuthResult = { result: Result<AuthUser>, method: SignInMethod ->
                        model.updateIsProcessing(false)
                        model.onSocialFirebaseResult(result, method)
                    },
                    showSnackbarMessage = { it: String ->
                        showAuthEntrySnackbar(scope, snackbarHostState, it)
                    },
                )
            }
        }
        // Separates the sign-in section from the list of rows.
        Spacer(modifier = Modifier.height(24.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Discord link target comes from the build configuration, not from UI state.
            val discordUrl = BuildKonfig.JOIN_DISCORD
            HorizontalDivider()
            // In demo mode the item calls onDemoModeNavigation with this scope and model;
            // otherwise it works from the configured url.
            ExternalLinkListItem(
                headlineContent = ProfileScreenSingletons.discordHeadline,
                url = discordUrl,
                icon = ProfileScreenSingletons.discordIcon,
                isDemoMode = isDemoMode,
                onDemoModeNavigation = {
                    onDiscordDemoModeNavigation(scope, model)
                },
            )
            HorizontalDivider()
            // The restricted rows and their trailing dividers sit inside the same if, so hiding a
            // row also removes its divider and no two dividers end up stacked.
            if (!isLimited) {
                ListItem(
                    headlineContent = ProfileScreenSingletons.firstRestrictedItemHeadline,
                    modifier = Modifier.clickable(
                        onClick = {
                            onFirstRestrictedItemClick(scope, uiState, model)
                        },
                    ),
                    leadingContent = ProfileScreenSingletons.firstRestrictedItemIcon,
                )
                HorizontalDivider()
            }
            // Follows the same demo-mode pattern as the Discord row, and passes any message it
            // produces to showSupportSnackbar.
            ContactSupportButton(
                isDemoMode = isDemoMode,
                onDemoModeClick = {
                    onSupportDemoModeNavigation(scope, model)
                },
                onError = { message: String ->
                    showSupportSnackbar(scope, snackbarHostState, message)
                },
            )
            HorizontalDivider()
            // Gets two callbacks: onAction routes through the handler with scope and model, and
            // onRevisitTutorial is the caller's navigation callback passed straight through.
            RevisitTutorialButton(
                onAction = {
                    onRevisitTutorialAction(scope, model)
                },
                onRevisitTutorial = onRevisitTutorial,
            )
            HorizontalDivider()
            if (!isLimited) {
                ListItem(
                    headlineContent = ProfileScreenSingletons.secondRestrictedItemHeadline,
                    modifier = Modifier.clickable(
                        onClick = {
                            onSecondRestrictedItemClick(scope, uiState, model)
                        },
                    ),
                    leadingContent = ProfileScreenSingletons.secondRestrictedItemIcon,
                )
                HorizontalDivider()
            }
            // The analytics consent row appears only when analyticsAvailable is true. The whole
            // row is toggleable with Role.Switch, and the Switch has onCheckedChange = null, so
            // taps anywhere on the row flip the value and accessibility services see one switch.
            // Both the row and the switch stay disabled until isConsentLoaded is true. The lambda
            // receives the new value: if consent is currently on, it receives false.
            if (profileState(uiState).analyticsAvailable) {
                ListItem(
                    headlineContent = ProfileScreenSingletons.analyticsConsentHeadline,
                    modifier = Modifier.toggleable(
                        value = profileState(uiState).isAnalyticsConsentEnabled,
                        enabled = profileState(uiState).isConsentLoaded,
                        role = Role.Switch,
                        onValueChange = {
                            onAnalyticsConsentChange(scope, model, it)
                        },
                    ),
                    supportingContent = ProfileScreenSingletons.analyticsConsentSupporting,
                    leadingContent = ProfileScreenSingletons.analyticsConsentIcon,
                    trailingContent = {
                        Switch(
                            checked = profileState(uiState).isAnalyticsConsentEnabled,
                            enabled = profileState(uiState).isConsentLoaded,
                            onCheckedChange = null
                        )
                    }
                )
                HorizontalDivider()
            }
            // When ad measurement is available, exactly one of two rows is shown, and they share
            // the divider below. If showAdTrackingStatus is true, a clickable row shows the
            // permission status as text. Otherwise a consent toggle is built the same way as the
            // analytics row.
            if (profileState(uiState).adMeasurementAvailable) {
                if (showAdTrackingStatus) {
                    ListItem(
                        headlineContent = ProfileScreenSingletons.adTrackingHeadline,
                        modifier = Modifier.clickable(
                            onClick = {
                                onAdTrackingStatusClick(scope, model)
                            },
                        ),
                        supportingContent = ProfileScreenSingletons.adTrackingSupporting,
                        leadingContent = ProfileScreenSingletons.adTrackingIcon,
                        trailingContent = {
                            Text(
                                text = adTrackingStatusLabel(profileState(uiState).adTrackingPermissionStatus),
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    )
                } else {
                    // Same pattern as the analytics toggle: the row owns the click, the Switch
                    // only displays the value, and both are gated on isConsentLoaded.
                    ListItem(
                        headlineContent = ProfileScreenSingletons.adMeasurementHeadline,
                        modifier = Modifier.toggleable(
                            value = profileState(uiState).isAdMeasurementConsentEnabled,
                            enabled = profileState(uiState).isConsentLoaded,
                            role = Role.Switch,
                            onValueChange = {
                                onAdMeasurementConsentChange(scope, model, it)
                            },
                        ),
                        supportingContent = ProfileScreenSingletons.adMeasurementSupporting,
                        leadingContent = ProfileScreenSingletons.adMeasurementIcon,
                        trailingContent = {
                            Switch(
                                checked = profileState(uiState).isAdMeasurementConsentEnabled,
                                enabled = profileState(uiState).isConsentLoaded,
                                onCheckedChange = null
                            )
                        }
                    )
                }
                HorizontalDivider()
            }
            // Starts the second group of rows; this action row is shown whatever isLimited and the
            // user are.
            Spacer(modifier = Modifier.height(24.dp))
            // The handler gets the caller's onAction along with the state and model.
            ListItem(
                headlineContent = ProfileScreenSingletons.actionItemHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        onActionItemClick(scope, onAction, uiState, model)
                    },
                ),
                leadingContent = ProfileScreenSingletons.actionItemIcon,
            )
            HorizontalDivider()
            // The only restricted row whose handler receives isVerificationSent.
            if (!isLimited) {
                ListItem(
                    headlineContent = ProfileScreenSingletons.thirdRestrictedItemHeadline,
                    modifier = Modifier.clickable(
                        onClick = {
                            onThirdRestrictedItemClick(isVerificationSent, scope, model)
                        },
                    ),
                    leadingContent = ProfileScreenSingletons.thirdRestrictedItemIcon,
                )
                HorizontalDivider()
            }
            // The account rows need a signed-in, non-anonymous user; anonymous and null users see
            // none of them.
            if (user != null && !user.isAnonymous) {
                if (!isLimited) {
                    // Picks between the social-account row and change password. Example: a GOOGLE
                    // user whose providerData lacks "password" gets the social row. An EMAIL user,
                    // or a social user who has also linked a password provider, gets change
                    // password.
                    if (profileState(uiState).signInMethod != SignInMethod.EMAIL && !user.providerData.contains("password")) {
                        ListItem(
                            headlineContent = ProfileScreenSingletons.socialAccountItemHeadline,
                            modifier = Modifier.clickable(
                                enabled = isEnabled,
                                onClick = {
                                    onSocialAccountItemClick(scope, model, uiState)
                                },
                            ),
                            leadingContent = ProfileScreenSingletons.socialAccountItemIcon,
                        )
                    } else {
                        // Change password can be clicked only when the email is verified; its text
                        // color is the normal onSurface when isEnabled is true and gray when it is
                        // false.
                        ListItem(
                            headlineContent = {
                                Text(
                                    text = stringResource(Res.string.profile_button_change_password),
                                    modifier = Modifier,
                                    color = if (isEnabled) MaterialTheme.colorScheme.onSurface else Color.Gray
                                )
                            },
                            modifier = Modifier.clickable(
                                enabled = user.isEmailVerified,
                                onClick = {
                                    onChangePasswordClick(scope, model, uiState)
                                },
                            ),
                            leadingContent = ProfileScreenSingletons.changePasswordIcon,
                        )
                    }
                    HorizontalDivider()
                    // Delete account uses the same rules as change password: clickable when the
                    // email is verified, and text color driven by isEnabled.
                    ListItem(
                        headlineContent = {
                            Text(
                                text = stringResource(Res.string.profile_button_delete_account),
                                modifier = Modifier,
                                color = if (isEnabled) MaterialTheme.colorScheme.onSurface else Color.Gray
                            )
                        },
                        modifier = Modifier.clickable(
                            enabled = user.isEmailVerified,
                            onClick = {
                                onDeleteAccountClick(scope, model, uiState)
                            },
                        ),
                        leadingContent = ProfileScreenSingletons.deleteAccountIcon,
                    )
                    HorizontalDivider()
                }
                // A limited user gets this single action row instead of the restricted and
                // account-management rows above.
                if (isLimited) {
                    ListItem(
                        headlineContent = ProfileScreenSingletons.limitedActionItemHeadline,
                        modifier = Modifier.clickable(
                            onClick = {
                                onLimitedActionItemClick(scope, onAction, uiState, model)
                            },
                        ),
                        leadingContent = ProfileScreenSingletons.limitedActionItemIcon,
                    )
                    HorizontalDivider()
                }
                // Sets the verification and last account rows apart from the rows above.
                Spacer(modifier = Modifier.height(24.dp))
                // The verification row appears only for unverified users, and its click is
                // disabled once isVerificationSent is true, so later taps do nothing.
                if (!user.isEmailVerified) {
                    ListItem(
                        headlineContent = ProfileScreenSingletons.verificationItemHeadline,
                        modifier = Modifier.clickable(
                            enabled = !isVerificationSent,
                            onClick = {
                                onVerificationItemClick(scope, model)
                            },
                        ),
                        leadingContent = ProfileScreenSingletons.verificationItemIcon,
                    )
                    HorizontalDivider()
                }
                // Shown to every signed-in, non-anonymous user, limited or not, and placed after
                // the verification row.
                ListItem(
                    headlineContent = ProfileScreenSingletons.lastAccountItemHeadline,
                    modifier = Modifier.clickable(
                        onClick = {
                            onLastAccountItemClick(scope, model, uiState)
                        },
                    ),
                    leadingContent = ProfileScreenSingletons.lastAccountItemIcon,
                )
                HorizontalDivider()
            }
        }
        // Gap above the version footer.
        Spacer(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val rawEnv = BuildKonfig.ENVIRONMENT
            // The environment name is matched without regard to case. "prod", "PROD" and
            // "production" map to the production label, and "dev" to the dev label. Any other
            // value is shown as it is, with its first character uppercased: "staging" becomes
            // "Staging" and "qa" becomes "Qa".
            val displayEnv = when (rawEnv.lowercase()) {
                "production", "prod" -> stringResource(Res.string.profile_label_environment_production)
                "dev" -> stringResource(Res.string.profile_label_environment_dev)
                else -> rawEnv.replaceFirstChar { it.uppercase() }
            }
            Text(
                text = buildString {
                    // The format string receives three arguments in this order: display
                    // environment, version name, build number.
                    append(
                        stringResource(
                            Res.string.profile_label_app_version_format,
                            displayEnv,
                            BuildKonfig.VERSION_NAME,
                            BuildKonfig.BUILD_NUMBER
                        )
                    )
                    // In demo mode the demo label is appended after one space on the same line.
                    if (profileState(uiState).isDemoMode) {
                        append(" ")
                        append(stringResource(Res.string.profile_label_demo_mode))
                    }
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
            // FlowRow moves the second footer button to a new line when the width is too narrow
            // for both, keeping 8dp spacing and centering each line.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            ) {
                // The first footer button's handler receives only the scope and the model.
                TextButton(
                    onClick = {
                        onFirstFooterButtonClick(scope, model)
                    },
                    content = ProfileScreenSingletons.firstFooterButtonContent,
                )
                // Unlike the first footer button, this handler also gets the feedback callback,
                // the snackbar host and statusMessage, along with the UI state.
                TextButton(
                    onClick = {
                        onSecondFooterButtonClick(scope, onFeedback, uiState, snackbarHostState, statusMessage)
                    },
                    content = ProfileScreenSingletons.secondFooterButtonContent,
                )
            }
        }
        // Bottom spacing below the footer buttons.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
