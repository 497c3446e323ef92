/*
 * Keeps the current GeoSearchParams and applies each edit as a copy. Every setter does nothing to
 * the params until setSearchParams has given a value. After edits it calls back into the view, and
 * onStart re-applies the stored params so a re-attached view is redrawn. A search click is emitted
 * on a PublishProcessor, so only subscribers present at that moment receive it.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.clean.base.presentation.BaseCleanPresenter

import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class GeoSearchParamsPresenter : BaseCleanPresenter<IContract.IParamsView>(), IContract.IParamsPresenter {

    private val onPositiveProcessor = PublishProcessor.create<GeoSearchParams>()
    private var params: GeoSearchParams? = null

    override fun onPositiveClicked() {
        params?.let { onPositiveProcessor.onNext(it) }
    }

    override fun onPositiveFlow(): Flowable<GeoSearchParams> = onPositiveProcessor

    override fun setAge(ageSince: Int?, ageTo: Int?) {
        // A null bound is stored as -1, which the fragment reads as an unset age.
        params = params?.copy(
            ageSince = ageSince ?: -1,
            ageTo = ageTo ?: -1
        )
        params?.let { view?.updateAgeLabel(it) }
    }

    override fun setMaritalStatus(status: Int) {
        params = params?.copy(maritalStatus = status)
    }

    override fun setSearchParams(params: GeoSearchParams) {
        this.params = params
        view?.updateAgeLabel(params)
        view?.setupSex(params)
        view?.setupMaritalStatus(params)
    }

    override fun setSex(sex: SearchSex) {
        params = params?.copy(sex = sex)
        // A sex change re-runs marital status setup, because the status list depends on sex.
        params?.let { view?.setupMaritalStatus(it) }
    }

    override fun onAgeClicked() {
        params?.let {
            view?.showAgeDialog(it)
        }
    }

    override fun onStart() {
        super.onStart()
        params?.let { setSearchParams(it) }
    }
}
