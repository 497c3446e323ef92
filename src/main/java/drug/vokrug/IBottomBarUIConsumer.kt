package drug.vokrug

import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.Observable

interface IBottomBarUIConsumer {
    /**
     * The bar's colour and how long the change to it animates, in ms.
     */
    fun getBottomBarColor(): Observable<Pair<Int, Long>>
    fun createBottomBarContent(inflater: LayoutInflater, container: ViewGroup?): TransformableView
}
