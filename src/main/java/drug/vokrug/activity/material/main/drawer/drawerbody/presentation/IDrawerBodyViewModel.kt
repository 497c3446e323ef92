/*
 * The view pushes a Flowable of intents in and observes DrawerBodyViewState through LiveData.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.lifecycle.LiveData
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model.DrawerBodyIntent
import io.reactivex.Flowable

interface IDrawerBodyViewModel {
    val statesLiveData: LiveData<DrawerBodyViewState>

    /**
     * The `out` projection accepts a stream of any DrawerBodyIntent subtype.
     */
    fun processIntents(intents: Flowable<out DrawerBodyIntent>)
}
