/*
 * Wraps a user and date as user-profile content with standard featuring and zero preset height,
 * keeping the chooseItem callback for callers.
 */
package drug.vokrug.search.data.entity

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.user.User
import android.app.Activity

class PhotoLineItemViewModel(
    val user: User, val date: Long,
    val chooseItem: (Activity?, Long, String) -> Unit
) : IContentViewModel {
    override fun id(): Any {
        return user.userId + date
    }

    override fun content(): Int {
        // Folds each Long into an Int by xoring its high and low 32 bits, then adds both, so
        // userId 5 and date 0 give 5.
        return (user.userId xor (user.userId ushr 32)).toInt() + (date xor (date ushr 32)).toInt()
    }

    override fun type(): Any {
        return type
    }

    override val type: IContent.Type
        get() = IContent.Type.USER_PROFILE

    override val featured: IContent.Featured
        get() = IContent.Featured.STANDARD

    override val presetHeight: Int
        get() = 0
}
