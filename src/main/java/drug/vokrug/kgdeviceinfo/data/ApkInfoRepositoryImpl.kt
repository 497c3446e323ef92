/*
 * Caches the APK MD5 hash. The first request starts one background read, and its result, or an
 * empty string on error, is pushed into a BehaviorProcessor. Every caller gets the first value
 * that processor holds or next emits. The stored disposable prevents a second read while one is
 * pending. After destroy cancels it and completes the processor, the Maybes it hands out complete
 * without a value.
 */
package drug.vokrug.kgdeviceinfo.data

import io.reactivex.disposables.Disposable
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Maybe

@ApplicationScope
class ApkInfoRepositoryImpl(
    private val apkDataSource: IApkInfoDataSource
) : IApkInfoRepository, IDestroyable {

    private val fileMD5Processor: BehaviorProcessor<String> = BehaviorProcessor.create()
    private var apkHashRequest: Disposable = io.reactivex.disposables.Disposables.disposed()

    // Get direct from data layer if no cache exist
    override fun getFileMD5Hash(): Maybe<String> {
        return if (!fileMD5Processor.hasValue() && apkHashRequest.isDisposed()) {
            apkDataSource.getApkFileMD5Hash()
                .subscribeOnIO()
                .onErrorReturn { "" }
                .subscribe(fileMD5Processor::onNext)
                .also {
                    apkHashRequest = it
                }
            fileMD5Processor.firstElement()
        } else {
            fileMD5Processor.firstElement()
        }
    }

    override fun destroy() {
        apkHashRequest.dispose()
        fileMD5Processor.onComplete()
    }
}
