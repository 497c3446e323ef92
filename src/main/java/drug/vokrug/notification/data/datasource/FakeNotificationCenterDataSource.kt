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
 * Returns fixed lists instead of real data: four notifications each for SHOP, GAME, GUEST,
 * POST_LIKE and COMMENT_LIKE.
 */
class FakeNotificationCenterDataSource @Inject constructor(
        private val userUseCases: IUserUseCases
) : INotificationCenterDataSource {

    override fun requestContentListForNotificationType(type: NotificationType): Maybe<NotificationListAnswer> {
        // Every answer is SUCCESS with hasMore false, so paging stops after the first load.
        return Maybe.just(NotificationListAnswer(RequestResult.SUCCESS, getFakeListByType(type), false))
    }

    private fun getFakeListByType(type: NotificationType): List<IContent> {
        // Any other type falls through to an empty list.
        return when (type) {
            // The ids 1 to 4 repeat across types, so an item is unique only by the pair of id and
            // notification type. Dates rise from 100 to 400 in list order.
            SHOP -> listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = SHOP,
                            date = 100,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = SHOP,
                            date = 200,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = SHOP,
                            date = 300,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = SHOP,
                            date = 400,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    )
            )

            GAME -> listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = GAME,
                            date = 100,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = GAME,
                            date = 200,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = GAME,
                            date = 300,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = GAME,
                            date = 400,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    )
            )

            // GUEST and POST_LIKE each carry one user, and all four items share the same object.
            // The id is used as given.
            GUEST -> {
                // One lookup per call, reused by all four items in this branch.
                val sharedUser = userUseCases.getSharedUser(2686692597L)
                listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = GUEST,
                            date = 100,
                            total = 0,
                            users = listOf(sharedUser),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = GUEST,
                            date = 200,
                            total = 0,
                            users = listOf(sharedUser),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = GUEST,
                            date = 300,
                            total = 0,
                            users = listOf(sharedUser),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = GUEST,
                            date = 400,
                            total = 0,
                            users = listOf(sharedUser),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    )
                )
            }

            // Same single-user setup as GUEST, fetched again separately for this type.
            POST_LIKE -> {
                val sharedUser = userUseCases.getSharedUser(2686692597L)
                listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = POST_LIKE,
                            date = 100,
                            total = 0,
                            users = listOf(sharedUser),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = POST_LIKE,
                            date = 200,
                            total = 0,
                            users = listOf(sharedUser),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = POST_LIKE,
                            date = 300,
                            total = 0,
                            users = listOf(sharedUser),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = POST_LIKE,
                            date = 400,
                            total = 0,
                            users = listOf(sharedUser),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    )
                )
            }

            // Like SHOP and GAME, these items carry no users and no text.
            COMMENT_LIKE -> listOf(
                    ContentNotification(
                            id = 1,
                            notificationType = COMMENT_LIKE,
                            date = 100,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 2,
                            notificationType = COMMENT_LIKE,
                            date = 200,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 3,
                            notificationType = COMMENT_LIKE,
                            date = 300,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    ),
                    ContentNotification(
                            id = 4,
                            notificationType = COMMENT_LIKE,
                            date = 400,
                            total = 0,
                            users = emptyList(),
                            hiddenUsersIdList = emptyList(),
                            text = ""
                    )
            )

            else -> emptyList()
        }
    }

    /**
     * Maps each id to the user from getSharedUser, keeping order and duplicates. An empty input
     * gives an empty list.
     */
    private fun createUserListByIdList(userIdList: List<Long>): List<User> {
        return userIdList.map { userUseCases.getSharedUser(it) }
    }

}
