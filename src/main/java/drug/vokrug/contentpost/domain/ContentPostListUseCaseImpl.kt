/*
 * Implements the content-post list use case by looking up the user in UsersRepository on every
 * call. Notification state is delegated to UserPostsNotificationsUseCases, while showing or hiding
 * posts flips one bit in the user's options bitmask and sends the updated mask with
 * SetUserBitmaskCommand.
 */
package drug.vokrug.contentpost.domain

import com.lannetia.contentpost.domain.IContentPostListUseCase
import drug.vokrug.system.command.SetUserBitmaskCommand
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases

class ContentPostListUseCaseImpl(
    private val usersRepository: UsersRepository,
    private val notificationsUseCase: UserPostsNotificationsUseCases
) : IContentPostListUseCase {

    // User option bit that controls whether the user's posts are received
    private val receiveNewsOption = 32L

    override fun getNotificationsEnabled(userId: Long) = notificationsUseCase.getNotificationsEnabled(usersRepository.getUser(userId))

    override fun enableUserPostsNotifications(userId: Long, statSource: String) =
        notificationsUseCase.toggleNotificationsOn(usersRepository.getUser(userId), statSource)

    override fun disableUserPostsNotifications(userId: Long, statSource: String) =
        notificationsUseCase.toggleNotificationsOff(usersRepository.getUser(userId), statSource)

    override fun hideUserPosts(userId: Long, statSource: String) {
        val user = usersRepository.getUser(userId)
        // Early return keeps the call idempotent: if the bit is already clear, the user is not
        // changed and no command is sent.
        if (!user.isOptionEnabled(receiveNewsOption)) return

        user.disableOption(receiveNewsOption)
        // The command carries the whole bitmask read after disableOption, so the user must be
        // mutated before it is built.
        SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
    }

    override fun showUserPosts(userId: Long, statSource: String) {
        val user = usersRepository.getUser(userId)
        // Mirror of hideUserPosts: a command is sent only when the bit was clear and has just been
        // set.
        if (user.isOptionEnabled(receiveNewsOption)) return

        user.enableOption(receiveNewsOption)
        SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
    }
}
