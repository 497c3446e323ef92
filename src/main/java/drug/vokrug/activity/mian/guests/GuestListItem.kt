/*
 * Row for one guest. Its id is the userId, and its content is that id cut to an Int. A change in
 * relation alone does not change the content.
 */
package drug.vokrug.activity.mian.guests

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.objects.business.Guest
import drug.vokrug.user.IUserUseCases

data class GuestListItem(
        val guest: Guest,
        val relation: IUserUseCases.Relations
) : IComparableItem {

    override fun id(): Any {
        return guest.userId
    }

    override fun content(): Int {
        return guest.userId.toInt()
    }

    override fun type(): Any {
        return GuestListItem::class
    }
}
