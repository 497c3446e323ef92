package com.lannetia.billing.presentation

/**
 * Sealed, so a `when` over intents can be exhaustive without an else branch.
 */
sealed class BillingServiceIntent
