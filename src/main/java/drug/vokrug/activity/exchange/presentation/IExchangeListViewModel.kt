package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Flowable

interface IExchangeListViewModel {
    val options: MutableLiveData<List<ExchangeOptionViewModel>>
    val stubIconResId: StubIconViewState
    /**
     * stubText has an unspecified element type, unlike the LiveData members.
     */
    val stubText: Flowable<*>
    val stubVisible: MutableLiveData<Boolean>
    val headerVisible: MutableLiveData<Boolean>

    fun onViewBecameVisible()
}
