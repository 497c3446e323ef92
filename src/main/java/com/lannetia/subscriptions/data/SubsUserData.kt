/*
 * Pairs an ExtendedUser with a stream id (0 by default) and exposes the nested user id.
 */
package com.lannetia.subscriptions.data

import drug.vokrug.user.ExtendedUser

data class SubsUserData (
    val extendedUser: ExtendedUser,
    val streamId: Long
) {
    constructor(extendedUser: ExtendedUser) : this(extendedUser, 0)

    val userId: Long
        get() = extendedUser.user.userId
}
