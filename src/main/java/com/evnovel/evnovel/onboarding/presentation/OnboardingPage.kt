/*
 * Onboarding pages in display order; the letter prefix keeps the order visible.
 */
package com.evnovel.evnovel.onboarding.presentation

enum class OnboardingPage { A_GET_STARTED, B_TOS_SUMMARY, C_DATA_CONSENT, D_NOTIFICATIONS_PROMPT, E_START_TOUR }
