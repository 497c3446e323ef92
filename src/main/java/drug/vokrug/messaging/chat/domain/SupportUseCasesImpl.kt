/*
 * Exposes support-chat data held by the repository: the hash secret passes straight through as a
 * read-write property, and the support user id comes from the repository's processor.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.messaging.chat.data.ISupportRepository
import io.reactivex.Maybe

@NetworkScope
class SupportUseCasesImpl(private val supportRepository: ISupportRepository) : ISupportUseCases {

    override var requestHashSecret: String
        get() = supportRepository.hashSecret
        set(value) {
            supportRepository.hashSecret = value
        }

    /**
     * Gives null while the processor holds no id yet.
     */
    override fun getSupportUserId(): Long? = supportRepository.supportUserIdProcessor.value

    /**
     * If the processor already holds an id, its first element is returned; otherwise the Maybe
     * completes empty at once.
     */
    override fun requestSupportUserId(): Maybe<Long> {
        val idProcessor = supportRepository.supportUserIdProcessor
        return if (idProcessor.hasValue()) {
            idProcessor.firstElement()
        } else {
            Maybe.empty()
        }
    }
}
