/*
 * Sealed root of the sales intents; subclasses must share its package and module.
 */
package com.lannetia.billing.sales.presentation

import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class SalesIntent : MviIntent
