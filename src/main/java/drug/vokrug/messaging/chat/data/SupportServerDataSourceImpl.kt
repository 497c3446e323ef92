package drug.vokrug.messaging.chat.data

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.server.data.IServerDataSource

@NetworkScope
class SupportServerDataSourceImpl(private val serverDataSource: IServerDataSource) : ISupportServerDataSource {

    /**
     * Only events whose first argument equals this value pass; a non-Long first argument throws
     * ClassCastException.
     */
    private val supportUserId = 15L

    // Passes on the second argument of events whose first argument is the support user id
    override fun getSupportUserId(): io.reactivex.Flowable<Long> =
        serverDataSource.listen(0)
                .subscribeOnIO()
                .filter { supportUserId == it[0] as Long }
                .map { it[1] as Long }

}
