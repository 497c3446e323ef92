/*
 * Builds friend id lists and online-change sets from the users repository's streams. The online
 * and offline lists combine the latest friends and onlines sets, keep their intersection or
 * difference, resolve each id to a user, sort with a comparator and map back to ids. Online
 * changes pair each online set with the previous one and subtract the smaller set from the larger.
 */
package drug.vokrug.common.domain

import drug.vokrug.activity.mian.friends.FriendsListSortTask
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.UsersRepository
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class FriendsUseCases @Inject constructor(
    private val usersRepository: UsersRepository
) {

    fun getOnlineFriends(): Flowable<List<Long>> {
        return createSpecificFriendsSet(FriendsListSortTask.ONLINE_USER_COMPARATOR) { friends, onlines -> friends.intersect(onlines) }
    }

    fun getOfflineFriends(): Flowable<List<Long>> {
        return createSpecificFriendsSet(FriendsListSortTask.NICK_COMPARATOR) { friends, onlines -> friends.minus(onlines) }
    }

    // Emits the ids that differ between the previous and the current set of online users
    fun getOnlinesChanges(): Flowable<Set<Long>> {
        // The scan seed of two empty sets makes the first emission an empty set, so the first real
        // online set is compared against empty and emitted whole.
        return usersRepository.onlinesFlowable
                .onBackpressureLatest()
                .scan(Pair<Set<Long>, Set<Long>>(emptySet(), emptySet()), BiFunction { oldData, newOnLines ->
                    Pair(oldData.second, newOnLines)
                })
                .map {
                    // Equal sizes count as the previous set being larger; e.g. previous {1,2,3}
                    // and current {2} give {1,3}.
                    val (subtracted, subtracting) = if (it.first.size >= it.second.size) {
                        Pair(it.first, it.second)
                    } else {
                        Pair(it.second, it.first)
                    }

                    subtracted.minus(subtracting)
                }
    }

    fun completeFriendsList(): BehaviorProcessor<Boolean> {
        return usersRepository.completeFriendsList
    }

    private fun createSpecificFriendsSet(comparator: Comparator<UserInfo>,
                                         intersect: (Set<Long>, Set<Long>) -> Set<Long>): Flowable<List<Long>> {
        // combineLatest emits only after both streams have emitted once, then again on each change
        // of either.
        return Flowable.combineLatest(usersRepository.friendsFlowable, usersRepository.onlinesFlowable, BiFunction { friends, onlines ->
            intersect(friends, onlines)
        })
                .map {
                    it.asSequence()
                            .map { usersRepository.getUser(it) }
                            .sortedWith(comparator)
                            .map { it.id }
                            .toList()
                }
    }
}
