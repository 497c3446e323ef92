package drug.vokrug

import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.rxjava3.core.Observable

interface IBottomBarUIConsumer {
    /**
     * Colors are nullable, so consumers must handle null emissions.
     */
    val bottomBarColor: Observable<Int?>
    fun createBottomBarContent(inflater: LayoutInflater, container: ViewGroup?): TransformableView
}
