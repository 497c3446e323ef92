/*
 * Creates ad view holders for a recycler. Each method takes a LayoutInflater from the container's
 * context and passes the zone through unchanged, and the Yandex holder also receives the banner
 * flag.
 */
package drug.vokrug.activity.material.main.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.ad.IAd
import drug.vokrug.annotations.UserScope
import drug.vokrug.uikit.ad.IAdViewHolderProvider
import drug.vokrug.uikit.recycler.ViewHolder

@UserScope
class AdViewHolderProvider : IAdViewHolderProvider {
    override fun getBigViewHolder(container: ViewGroup, zone: String): ViewHolder<IAd> =
        AdBigViewHolder(container, LayoutInflater.from(container.context), zone)

    override fun getTextViewHolder(container: ViewGroup, zone: String): ViewHolder<IAd> =
        AdTextViewHolder(container, LayoutInflater.from(container.context), zone)

    override fun getYandexViewHolder(container: ViewGroup, zone: String, banner: Boolean): ViewHolder<IAd> =
        AdYandexViewHolder(container, LayoutInflater.from(container.context), zone, banner)
}
