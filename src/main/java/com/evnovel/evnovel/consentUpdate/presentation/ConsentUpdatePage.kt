/*
 * Pages of the consent update gate, in the order they are shown.
 */
package com.evnovel.evnovel.consentUpdate.presentation

enum class ConsentUpdatePage { TOS_UPDATE, DATA_CONSENT_UPDATE }
