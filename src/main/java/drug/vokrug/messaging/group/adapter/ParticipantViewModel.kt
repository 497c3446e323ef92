/*
 * A participant row whose id is the user id and whose content is the data-class hash of user, text
 * and friend flag, so any field change counts as changed content.
 */
package drug.vokrug.messaging.group.adapter

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.user.User
import kotlin.reflect.KClass

data class ParticipantViewModel(
    val user: User,
    val text: String = "",
    val isFriend: Boolean
) : IComparableItem {
    override fun content(): Int {
        return hashCode()
    }

    override fun id(): Long {
        return user.userId
    }

    override fun type(): KClass<*> {
        return ParticipantViewModel::class
    }
}
