/*
 * Outcome of the review eligibility check, with the reason for logging.
 */
package com.evnovel.evnovel.review.domain.useCase

data class ReviewEligibility(val isEligible: Boolean, val reason: String)
