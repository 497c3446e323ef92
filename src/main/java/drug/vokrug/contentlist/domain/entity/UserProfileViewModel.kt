/*
 * Profile list item keyed by user id, with three texts, a photo id, a featured level set by the
 * caller and a callback taking an Activity, a Long and a String; type is USER_PROFILE and height
 * zero.
 */
package drug.vokrug.contentlist.domain.entity

import android.app.Activity
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class UserProfileViewModel(
    val userId: Long,
    val baseText: String,
    val additionalText: String,
    val notificationText: String,
    val photoId: Long,
    private val userFeatured: IContent.Featured,
    val chooseProfile: (Activity?, Long, String) -> Unit,
) : IContentViewModel {

    override fun id(): Any = userId

    override fun type(): Any = type

    /**
     * Sums photo id and text hashes with Int wraparound; changing any of them usually changes the
     * result, though distinct inputs can collide.
     */
    override fun content(): Int {
        var result = photoId.hashCode() + baseText.hashCode()
        result = result + additionalText.hashCode()
        result = result + notificationText.hashCode()
        return result
    }

    override val type: IContent.Type = IContent.Type.USER_PROFILE
    override val featured: IContent.Featured
        get() = userFeatured
    override val presetHeight: Int = 0
}
