/*
 * Sealed base for billing actions, letting `when` checks be exhaustive.
 */
package com.lannetia.billing.presentation

sealed class BillingServiceAction
