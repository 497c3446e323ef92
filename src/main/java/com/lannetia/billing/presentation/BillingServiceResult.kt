/*
 * Sealed base for billing results, allowing exhaustive `when` handling.
 */
package com.lannetia.billing.presentation

sealed class BillingServiceResult
