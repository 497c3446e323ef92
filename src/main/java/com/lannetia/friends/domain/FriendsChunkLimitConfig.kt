/*
 * JSON config with a chunk limit defaulting to 50; validation always passes.
 */
package com.lannetia.friends.domain

import drug.vokrug.config.IJsonConfig

data class FriendsChunkLimitConfig (
    val chunkLimit: Long = 50
) : IJsonConfig {
    override fun validate() = true
}
