/*
 * Serves fixed sample notification lists instead of remote data.
 * requestContentListForNotificationType wraps the list from getFakeListByType in an immediately
 * available, successful NotificationListAnswer. getFakeListByType builds four ContentNotification
 * entries each for SHOP, GAME, GUEST, POST_LIKE and COMMENT_LIKE, and an empty list for any other
 * type. Only GUEST and POST_LIKE use IUserUseCases, looking up one user through getSharedUser. No
 * state is kept between calls, so call order does not matter and each request builds new
 * notification objects.
 */
package drug.vokrug.notification.data.datasource

import drug.vokrug.RequestResult
import drug.vokrug.content.ContentNotification
import drug.vokrug.content.IContent
import drug.vokrug.content.NotificationType
import drug.vokrug.content.NotificationType.*
import drug.vokrug.notification.data.entity.NotificationListAnswer
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Maybe

import javax.inject.Inject

/**
 * userUseCases is needed only for user lookups in the GUEST and POST_LIKE branches and in
 * createUserListByIdList.
 */
class FakeNotificationCenterDataSource @Inject constructor(
        private val userUseCases: IUserUseCases
) : INotificationCenterDataSource {

    /**
     * Maybe.just emits the answer as soon as it is subscribed to and then completes. It never
     * completes empty or errors, so callers see no delay or failure path from this source.
     */
    override fun requestContentListForNotificationType(type: NotificationType): Maybe<NotificationListAnswer> {
        // The result is always RequestResult.SUCCESS and the third argument is always false, even
        // for types that map to an empty list. The list is built when this method is called, not
        // on subscribe, so one returned Maybe hands the same objects to every subscriber.
        return Maybe.just(NotificationListAnswer(RequestResult.SUCCESS, getFakeListByType(type), false))
    }

    /**
     * Every non-empty branch follows one pattern: ids 1 to 4, timestamps 100, 200, 300 and 400,
     * aggregateCounter 0, no post ids and an empty message. The branches differ only in
     * notificationType and in whether userList holds a user.
     */
    private fun getFakeListByType(type: NotificationType): List<IContent> {
        // Ids restart at 1 in each branch, so entries of different types share ids. SHOP and GAME
        // both yield an entry with id 1 and timestamp 100, and only notificationType tells them
        // apart. Types without a branch fall to the empty list.
        return when (type) {
            // SHOP entries carry no users, so code that reads userList gets an empty list for each
            // of them.
            SHOP -> listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = SHOP,
                            timestamp = 100,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = SHOP,
                            timestamp = 200,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = SHOP,
                            timestamp = 300,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = SHOP,
                            timestamp = 400,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    )
            )

            // GAME mirrors SHOP exactly apart from notificationType, including the ids and
            // timestamps.
            GAME -> listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = GAME,
                            timestamp = 100,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = GAME,
                            timestamp = 200,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = GAME,
                            timestamp = 300,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = GAME,
                            timestamp = 400,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    )
            )

            // GUEST is one of the two branches whose entries each name a user.
            GUEST -> {
                // getSharedUser is called once per GUEST request, and the same User reference goes
                // into all four entries. Each entry's userList therefore holds that one object,
                // while a second request performs a fresh lookup.
                val sharedUser = userUseCases.getSharedUser(2686692597L)
                // The four entries differ only in id and timestamp, so any grouping by user puts
                // all of them under the same person.
                listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = GUEST,
                            timestamp = 100,
                            aggregateCounter = 0,
                            userList = listOf(sharedUser),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = GUEST,
                            timestamp = 200,
                            aggregateCounter = 0,
                            userList = listOf(sharedUser),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = GUEST,
                            timestamp = 300,
                            aggregateCounter = 0,
                            userList = listOf(sharedUser),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = GUEST,
                            timestamp = 400,
                            aggregateCounter = 0,
                            userList = listOf(sharedUser),
                            postIdList = emptyList(),
                            message = ""
                    )
                )
            }

            // POST_LIKE repeats the GUEST pattern with its own lookup of the same fixed id, so
            // both types show the same user.
            POST_LIKE -> {
                // This lookup is separate from the GUEST one. Whether both calls return one shared
                // object depends on IUserUseCases.
                val sharedUser = userUseCases.getSharedUser(2686692597L)
                listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = POST_LIKE,
                            timestamp = 100,
                            aggregateCounter = 0,
                            userList = listOf(sharedUser),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = POST_LIKE,
                            timestamp = 200,
                            aggregateCounter = 0,
                            userList = listOf(sharedUser),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = POST_LIKE,
                            timestamp = 300,
                            aggregateCounter = 0,
                            userList = listOf(sharedUser),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = POST_LIKE,
                            timestamp = 400,
                            aggregateCounter = 0,
                            userList = listOf(sharedUser),
                            postIdList = emptyList(),
                            message = ""
                    )
                )
            }

            // COMMENT_LIKE builds user-free entries like SHOP and GAME, unlike POST_LIKE, whose
            // entries each hold a user.
            COMMENT_LIKE -> listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = COMMENT_LIKE,
                            timestamp = 100,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = COMMENT_LIKE,
                            timestamp = 200,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = COMMENT_LIKE,
                            timestamp = 300,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = COMMENT_LIKE,
                            timestamp = 400,
                            aggregateCounter = 0,
                            userList = emptyList(),
                            postIdList = emptyList(),
                            message = ""
                    )
            )

            else -> emptyList()
        }
    }

    /**
     * Maps each id through getSharedUser in input order, one lookup per element with no
     * deduplication. For example, [5, 7, 5] yields three users, the first and third from separate
     * lookups of id 5. An empty input gives an empty list without any lookup.
     */
    private fun createUserListByIdList(userIdList: List<Long>): List<User> {
        return userIdList.map { userUseCases.getSharedUser(it) }
    }

}
