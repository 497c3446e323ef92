package drug.vokrug.activity.material.main.ads

import android.view.View
import drug.vokrug.ad.IAd
import drug.vokrug.uikit.recycler.ViewHolder

/**
 * Base of the list holders that show one ad. It keeps the bound ad; when the row stops being used
 * the ad stops showing and is dropped.
 */
abstract class AdsViewHolder(itemView: View) : ViewHolder<IAd>(itemView) {

    protected var ad: IAd? = null
        private set

    override fun bind(data: IAd?) {
        ad = data
    }

    override fun onStopUsing() {
        super.onStopUsing()
        // The ad is stopped while it is still held, then dropped, so a recycled row keeps no old
        // ad.
        ad?.stopShowing()
        ad = null
    }
}
