package drug.vokrug.messaging.chat.data

import vm.b

interface ISupportRepository {

    /**
     * T is fixed by the call site, since no argument constrains it.
     */
    fun <T: b<*>> getSupportUserIdProcessor(): T

    var hashSecret: String
}
