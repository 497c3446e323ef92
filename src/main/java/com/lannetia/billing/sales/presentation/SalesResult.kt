/*
 * Sealed base type for sales MVI results; subclasses must share its package.
 */
package com.lannetia.billing.sales.presentation

import drug.vokrug.clean.base.presentation.mvi.MviResult

sealed class SalesResult : MviResult
