/*
 * Defines content type codes, with TEXT as 1 and IMAGE as 2.
 */
package com.lannetia.contentpost.domain

enum class ContentTypes(val id: Long) {
    IMAGE(2L),
    TEXT(1L)
}
