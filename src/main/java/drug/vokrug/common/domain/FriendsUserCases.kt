/*
 * Builds friend id lists from the repository's friends and online-user streams by combining their
 * latest sets, filtering them with a set operation, then sorting the ids through user lookups. It
 * also reports what changed between online sets and exposes the completion flag.
 */
package drug.vokrug.common.domain

import drug.vokrug.activity.mian.friends.FriendsListSortTask
import drug.vokrug.annotations.UserScope
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.UsersRepository
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

@UserScope
class FriendsUserCases @Inject constructor(
    private val usersRepository : UsersRepository
) {
    fun getOnlineFriends() : Flowable<List<Long>> {
        // Friends {1,2,3} with onlines {2,5} give [2].
        return createSpecificFriendsSet(FriendsListSortTask.ONLINE_USER_COMPARATOR) { friends, onlines -> friends intersect onlines }
    }

    fun getOfflineFriends() : Flowable<List<Long>> {
        // Friends {1,2,3} minus onlines {2,5} give {1,3}, ordered by nick.
        return createSpecificFriendsSet(FriendsListSortTask.NICK_COMPARATOR) { friends, onlines -> friends - onlines }
    }

    // Compares each online set with the previous one and emits the ids missing from the smaller of the two
    fun getOnlinesChanges() : Flowable<Set<Long>> {
        // Scan first emits its empty seed, which maps to an empty set; then onlines {1,2} yield
        // {1,2}. Sets dropped under backpressure are never diffed individually.
        return usersRepository.onlinesFlowable
                .onBackpressureLatest()
                .scan(emptySet<Long>() to emptySet<Long>()) { oldData, newOnLines -> oldData.second to newOnLines }
                .map { if (it.first.size >= it.second.size) it.first - it.second else it.second - it.first }
    }

    fun completeFriendsList() : BehaviorProcessor<Boolean> = usersRepository.completeFriendsList

    private fun createSpecificFriendsSet(
        comparator: Comparator<UserInfo>,
        intersect : (Set<Long>, Set<Long>) -> Set<Long>
    ) : Flowable<List<Long>> = Flowable.combineLatest(
            usersRepository.friendsFlowable,
            usersRepository.onlinesFlowable,
            BiFunction {
                // Runs only after both streams have emitted, and again on each later value.
                friends : Set<Long>, onlines : Set<Long> ->
                intersect(friends, onlines)
            }
        )
        .map { it
            .asSequence()
            .map { id -> usersRepository.getUser(id) }
            .sortedWith(comparator)
            .map { user -> user.id }
            .toList()
        }
}
