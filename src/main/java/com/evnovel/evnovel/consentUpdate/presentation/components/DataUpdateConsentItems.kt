/*
 * The intro items (title, then body) at the top of the data consent update page.
 */
package com.evnovel.evnovel.consentUpdate.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.DataUpdateConsentItemOne() = ComposableSingletonsDataConsentUpdatePage.titleItem(this)

@Composable
internal fun LazyItemScope.DataUpdateConsentItemTwo() = ComposableSingletonsDataConsentUpdatePage.bodyItem(this)
