package drug.vokrug.search.data.entity

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.user.User
import android.app.Activity

class PhotoLineItemViewModel(
    val user: User, val date: Long,
    val chooseItem: (Activity?, Long, String) -> Unit
) : IContentViewModel {
    /**
     * The id is the plain sum, e.g. userId 5 and date 10 give 15.
     */
    override fun id(): Any {
        return user.userId + date
    }

    override fun content(): Int {
        // Each Long is folded like Long.hashCode, then summed; Int addition wraps on overflow.
        return (user.userId xor (user.userId ushr 32)).toInt() + (date xor (date ushr 32)).toInt()
    }

    override fun type(): Any {
        return getType()
    }

    override fun getType(): IContent.Type {
        return IContent.Type.USER_PROFILE
    }

    override fun getFeatured(): IContent.Featured {
        return IContent.Featured.STANDARD
    }

    override fun getPresetHeight(): Int {
        return 0
    }
}
