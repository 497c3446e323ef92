package com.lannetia.billing

/**
 * Adds nothing to BillingServiceUseCases, but gives this variant a distinct type.
 */
interface ISmsBillingServiceUseCases : BillingServiceUseCases
