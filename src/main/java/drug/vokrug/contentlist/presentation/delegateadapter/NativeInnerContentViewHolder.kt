/*
 * Shows a native content item in a recycler row by building one child view from the item's locale
 * and content model, rebuilding only when the id or locale changes.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.View
import android.view.ViewGroup

import drug.vokrug.contentlist.domain.entity.NativeInnerContentViewModel
import drug.vokrug.uikit.nativecontent.NativeContentViewCreator
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NativeInnerContentViewHolder(view: View) : DelegateViewHolder(view) {

    private var previousContentId: Long = -1
    private var previousLocale: String? = null

    fun onBind(item: NativeInnerContentViewModel) {
        // An unchanged id and locale keep the existing child view, so deeplink handlers stay those
        // of the earlier bind.
        if (item.id == previousContentId && item.locale == previousLocale) {
            return
        }
        itemView.also {
            // A non-ViewGroup item view gets no content, but its id and locale are still recorded.
            if (it is ViewGroup) {
                it.removeAllViews()
                val context = it.context
                val contentView = NativeContentViewCreator.createNativeContentView(
                    context,
                    item.locale,
                    item.contentViewModel
                ) { deeplink ->
                    item.deeplinkHandler.invoke(deeplink)
                }
                it.addView(contentView)
            }
        }
        previousContentId = item.id
        previousLocale = item.locale
    }
}
