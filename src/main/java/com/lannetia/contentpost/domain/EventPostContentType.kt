/*
 * Defines event post content types passed to sendEventPost, with TEXT as 1 and IMAGE as 2.
 */
package com.lannetia.contentpost.domain

enum class EventPostContentType(val id: Long) {
    TEXT(1L),
    IMAGE(2L)
}
