/*
 * Wraps an extended user as a USER_PROFILE feed item whose featured level is chosen by the caller.
 */
package drug.vokrug.content

import drug.vokrug.user.ExtendedUser

data class ContentUserProfile(
        override val id: Long,
        val userEx: ExtendedUser,
        private val itemFeatured: IContent.Featured) : IContent {

    /**
     * Starts at zero and is declared outside the constructor, so the data class's equals, hashCode
     * and copy ignore it.
     */
    var distance: Long = 0

    override val featured: IContent.Featured
        get() = itemFeatured
    override val presetHeight: Int
        get() = 0
    override val type: IContent.Type
        get() = IContent.Type.USER_PROFILE
}
