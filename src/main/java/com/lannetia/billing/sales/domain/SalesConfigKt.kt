/*
 * Shared constants for sales config keys, icon ids and the color prefix.
 */
@file:JvmName("SalesConfigKt")

package com.lannetia.billing.sales.domain

const val DEFAULT = "default"

const val TOTAL_SALE = "all"

const val NONE = "none"

const val SALE_ICON_ID = -2

const val SPECIAL_OFFER_ICON_ID = -1L

const val COLOR_PREFIX = "#"
