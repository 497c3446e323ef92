/*
 * JSON config for familiars display and ordering, with a friendship request short list size
 * defaulting to 3; validation always passes.
 */
package com.lannetia.friends.domain

import drug.vokrug.config.IJsonConfig

data class FriendsListConfig(
    val familiarsEnabled: Boolean = false,
    val familiarsOnTop: Boolean = false,
    val friendshipRequestShortListSize: Int = 3
) : IJsonConfig {
    override fun validate(): Boolean = true
}
