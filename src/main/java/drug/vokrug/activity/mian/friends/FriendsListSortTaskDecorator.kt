/*
 * Implements the friends-list sort decorator by handing each performTask call to
 * FriendsListSortTask.perform.
 */
package drug.vokrug.activity.mian.friends

import drug.vokrug.annotations.UserScope
import drug.vokrug.friends.IFriendsListSortTaskDecorator

@UserScope
class FriendsListSortTaskDecorator : IFriendsListSortTaskDecorator {
    override fun performTask() {
        FriendsListSortTask.perform()
    }
}
