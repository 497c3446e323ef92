/*
 * Lists the three product kinds a purchase can be.
 */
package com.lannetia.billing

enum class ProductType {
    CONSUMABLE, NON_CONSUMABLE, SUBSCRIPTION
}
