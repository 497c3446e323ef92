/*
 * Keeps the latest ad format bitmask from the server and replays it to subscribers. At
 * construction it subscribes on the IO scheduler to the data source's mask stream and pushes each
 * value into a BehaviorProcessor. destroy disposes that subscription, so the processor keeps its
 * last value but gets no new ones.
 */
package drug.vokrug.ads.data

import drug.vokrug.IOScheduler
import drug.vokrug.ads.domain.IAdsRepository
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

@NetworkScope
class AdsRepository(
    serverDataSource: AdsServerDataSource
) : IAdsRepository, IDestroyable {

    private val formatMaskProcessor = BehaviorProcessor.create<Long>()
    /**
     * The subscription starts eagerly, so the mask can arrive before anyone calls maskFormat.
     */
    private val serverFormatUpdate: Disposable = IOScheduler.subscribeOnIO(serverDataSource.formatMaskInfo())
        .subscribeWithLogError(formatMaskProcessor::onNext)

    override fun destroy() {
        serverFormatUpdate.dispose()
    }

    override fun maskFormat(): BehaviorProcessor<Long> {
        return formatMaskProcessor
    }
}
