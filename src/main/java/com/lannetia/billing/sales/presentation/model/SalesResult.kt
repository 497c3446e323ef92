/*
 * Empty sealed root for results, with no members of its own.
 */
package com.lannetia.billing.sales.presentation.model

sealed class SalesResult
