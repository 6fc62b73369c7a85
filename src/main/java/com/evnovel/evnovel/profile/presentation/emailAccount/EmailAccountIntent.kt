/*
 * Lists the actions the email account flow handles; each carries its inputs and a callback to run
 * once the action succeeds or is confirmed.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount

sealed class EmailAccountIntent {

    data class CreateAccount(
        val email: String,
        val password: String,
        val accountCreationSuccess: () -> Unit,
    ) : EmailAccountIntent()

    data class EmailLogin(
        val email: String,
        val password: String,
        val emailLoginSuccess: () -> Unit,
    ) : EmailAccountIntent()

    data class ResetPassword(
        val email: String,
        val confirmAction: () -> Unit,
    ) : EmailAccountIntent()

    /**
     * Carries no data, so a single shared instance stands for every mismatch.
     */
    data object OnPasswordMismatch : EmailAccountIntent()
}
