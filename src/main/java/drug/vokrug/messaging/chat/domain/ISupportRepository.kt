/*
 * Declares storage for a hash secret, read as a Single, and exposes a support user id through a
 * BehaviorProcessor.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

interface ISupportRepository {
    fun getHashSecret(): Single<String>
    fun setHashSecret(secret: String)
    fun getSupportUserIdProcessor(): BehaviorProcessor<Long>
}
