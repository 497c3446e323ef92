/*
 * Declares factories that build ad view holders for a container and a zone string, in text, big
 * and Yandex forms, the last taking a banner flag.
 */
package drug.vokrug.uikit.ad

import android.view.ViewGroup
import drug.vokrug.ad.IAd
import drug.vokrug.uikit.recycler.ViewHolder

interface IAdViewHolderProvider {

    fun getTextViewHolder(container: ViewGroup, zone: String): ViewHolder<IAd>

    fun getBigViewHolder(container: ViewGroup, zone: String): ViewHolder<IAd>

    fun getYandexViewHolder(container: ViewGroup, zone: String, banner: Boolean): ViewHolder<IAd>

}
