/*
 * Builds local TextMessage instances with an id from IFakeIdUseCases and the server time. User
 * messages are authored by the current user with the given ttl. System-user messages read their
 * time from a separate IDateTimeUseCases instance, dateRepository.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.user.IUserUseCases

class LocalMessageUseCasesImpl(
    private val fakeIdUseCases: IFakeIdUseCases,
    private val timeUseCases: IDateTimeUseCases,
    private val userUseCases: IUserUseCases,
    private val dateRepository: IDateTimeUseCases
) : ILocalMessageUseCases {

    /**
     * getId and getCurrentUserId are called anew for each message built, so the author is whoever
     * is current at that moment.
     */
    private fun createNewTextMessage(time: Long, ttl: Long, text: String): TextMessage {
        return TextMessage(
            fakeIdUseCases.getId(),
            userUseCases.getCurrentUserId(),
            time,
            ttl,
            text)
    }

    /**
     * System-user messages always get ttl 0 and are authored by systemUserId.
     */
    override fun createSystemUserTextMessage(systemUserId: Long, text: String) =
        TextMessage(fakeIdUseCases.getId(), systemUserId, dateRepository.getServerTime(), 0L, text)

    override fun createTextMessage(text: String, ttl: Long) =
        createNewTextMessage(timeUseCases.getServerTime(), ttl, text)
}
