/*
 * Field-less showcase result; plain class, so equality is by identity.
 */
package com.lannetia.billing.presentation

class BillingServiceShowcaseResult : BillingServiceResult()
