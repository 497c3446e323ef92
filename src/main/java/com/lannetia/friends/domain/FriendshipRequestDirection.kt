/*
 * Incoming or outgoing friendship requests, each carrying a fixed numeric code.
 */
package com.lannetia.friends.domain

enum class FriendshipRequestDirection(val code: Long){
    INCOMING(1),
    OUTGOING(2)
}
