/*
 * Empty sealed root that the showcase intents below extend.
 */
package com.lannetia.billing.sales.presentation.model

sealed class SalesIntent
