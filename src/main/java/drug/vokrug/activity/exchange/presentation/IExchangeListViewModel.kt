/*
 * Contract for the exchange list screen. It exposes the option list, stub and header visibility,
 * stub text and stub icon data, and a visibility callback.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable

interface IExchangeListViewModel {
    val options: MutableLiveData<List<ExchangeOptionViewModel>>
    val stubIconResId: StubIconViewState
    val stubText: Flowable<String>
    val stubVisible: MutableLiveData<Boolean>
    val headerVisible: MutableLiveData<Boolean>

    fun onViewBecameVisible()
}
