/*
 * Subscribes at construction to the server's support user id stream on the IO scheduler and
 * replays the latest id through a behavior processor, with errors sent to handleThrowable.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable

@NetworkScope
class SupportRepositoryImpl(serverDataSource: ISupportServerDataSource) : ISupportRepository, IDestroyable {

    override var hashSecret = ""
    override val supportUserIdProcessor: io.reactivex.processors.BehaviorProcessor<Long> = io.reactivex.processors.BehaviorProcessor.create()

    private val supportUserIdDisposable = serverDataSource.getSupportUserId()
            .subscribeOnIO()
            .subscribe(supportUserIdProcessor::onNext, ::handleThrowable)

    /**
     * Disposes the server subscription before completing the processor, so no id arrives after
     * completion.
     */
    override fun destroy() {
        supportUserIdDisposable.dispose()
        supportUserIdProcessor.onComplete()
    }

}
