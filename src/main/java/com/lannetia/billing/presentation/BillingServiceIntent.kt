/*
 * Sealed billing intent base, usable wherever an MviIntent is expected.
 */
package com.lannetia.billing.presentation

import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class BillingServiceIntent : MviIntent
