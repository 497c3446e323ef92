/*
 * Exposes the support user id as a replaying stream, plus a mutable hash secret.
 */
package drug.vokrug.messaging.chat.data

import io.reactivex.processors.BehaviorProcessor

interface ISupportRepository {

    val supportUserIdProcessor: BehaviorProcessor<Long>

    var hashSecret: String
}
