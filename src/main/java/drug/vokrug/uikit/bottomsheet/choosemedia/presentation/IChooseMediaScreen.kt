package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.view.View
import io.reactivex.Flowable

/**
 * Интерфейс, применимый для экранов, содержащих список Uri
 */
interface IChooseMediaScreen {
    val screenActionFlow: Flowable<*>

    fun setSelectedItems(data: List<Uri>?)

    /**
     * Nullable: callers must handle a screen that has no scrolling view.
     */
    fun getScrollingView(): View?
}
