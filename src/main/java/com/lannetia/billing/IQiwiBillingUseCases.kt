/*
 * Qiwi provider contract; it adds nothing beyond the shared billing contract.
 */
package com.lannetia.billing

interface IQiwiBillingUseCases : BillingServiceUseCases
