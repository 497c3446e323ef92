/*
 * Wraps a geo-record repository in two ways. Getting records and finding one by type return the
 * repository's Maybe directly. The two request overloads run the repository call on the IO
 * scheduler and push the result into one shared PublishProcessor, which getRecords exposes. A
 * PublishProcessor does not replay past items, so callers must subscribe to getRecords before
 * calling request. Every request subscription is added to one CompositeDisposable.
 */
package drug.vokrug.geofilter.domain

import io.reactivex.disposables.CompositeDisposable
import android.location.Location
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.processors.PublishProcessor
import io.reactivex.Maybe
import io.reactivex.Flowable

@NetworkScope
class GeoFilterUseCases(private val repository : IGeoFilterRepository) : IGeoFilterUseCases {

    private val geoRecords = PublishProcessor.create<GeoRecordInfoListWithRequest>()
    private val compositeSubscriptions = CompositeDisposable()

    override fun getRecords(): Flowable<GeoRecordInfoListWithRequest> {
        return geoRecords
    }

    override fun getGeoRecords(location: Location): Maybe<List<ExtendedGeoRecordInfo>> {
        return repository.getGeoRecords(location)
    }

    override fun findGeoRecord(location: Location, type: GeoRecordType): Maybe<GeoRecordInfo> {
        // Takes the first record of the requested type; if none matches, the Maybe completes
        // empty.
        return getGeoRecords(location)
            .flatMap { records ->
                val record = records.firstOrNull { record -> record.type == type }
                if (record == null) Maybe.empty()
                else Maybe.just(GeoRecordInfo(record.name, record.refShortName, true))
            }
    }

    override fun request(requestParams: GeoRecordInfoRequestParams) {
        IOScheduler.subscribeOnIO(repository.getGeoRecords(requestParams))
            .subscribeWithLogError(geoRecords::onNext).storeToComposite(compositeSubscriptions)
    }

    override fun request(location: Location) {
        IOScheduler.subscribeOnIO(repository.getGeoRecords(location))
            .subscribeWithLogError { result ->
                geoRecords.onNext(GeoRecordInfoListWithRequest(GeoRecordInfoRequestParams(""), result, true))
            }.storeToComposite(compositeSubscriptions)
    }
}
