/*
 * Wraps a myTarget interstitial that is created as soon as the object is built. Loading, showing
 * and releasing are passed on to it, and show runs the superclass show before the myTarget one.
 */
package drug.vokrug.system.component.ads.mytarget

import android.app.Activity
import com.my.target.common.CustomParams
import drug.vokrug.system.component.ads.InterstitialAd
import io.reactivex.processors.SerializedProcessor

class MyTargetInterstitialAd(activity: Activity, slotId: Int?) : InterstitialAd() {

    companion object {
        private const val SLOT_ID = 74515
    }

    override fun getProvider() = "MyTarget"

    /**
     * A null slotId falls back to the SLOT_ID constant.
     */
    private val ad = com.my.target.ads.InterstitialAd(slotId?:SLOT_ID, activity)

    val customParams: CustomParams get() = ad.customParams

    override fun loadAdInternal(publisher: SerializedProcessor) {
        ad.load()
    }

    override fun release() {
        ad?.destroy()
    }

    override fun show() {
        super.show()
        ad.show()
    }
}
