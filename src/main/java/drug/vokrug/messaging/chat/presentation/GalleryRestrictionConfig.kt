/*
 * JSON config holding a list of user ids, empty by default; validation always passes.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.config.IJsonConfig

data class GalleryRestrictionConfig(
    val restrictedForUserIds: List<Long> = emptyList()
) : IJsonConfig {
    override fun validate(): Boolean = true
}
