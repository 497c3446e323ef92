/*
 * Attaches a banner to the main activity while it is resumed. registerAdsDelegate stores the
 * activity and an optional banner holder and adds this observer. Each onResume asks the navigator
 * to attach a banner into the holder, passing "mainPage" and false. onPause clears that
 * subscription, and onDestroy detaches the observer and drops both references.
 */
package drug.vokrug.activity.material.main.delegates

import io.reactivex.disposables.CompositeDisposable
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import drug.vokrug.ad.IAttachBannerNavigator
import drug.vokrug.subscribeWithLogError

class MainActivityAdsDelegate(
    private val attachBannerNavigator: IAttachBannerNavigator
) : DefaultLifecycleObserver {

    private var activity: FragmentActivity? = null
    private var bannerHolder: FrameLayout? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onPause(owner: LifecycleOwner) {
        // This disposes the attach subscription. Because onResume starts a new one every time, a
        // resume, pause and resume sequence issues two attach requests.
        compositeDisposable.clear()
    }

    override fun onResume(owner: LifecycleOwner) {
        val activity = activity ?: return
        // If registration passed a null holder, onResume returns here and no banner is ever
        // attached.
        val bannerHolder = bannerHolder ?: return
        compositeDisposable.add(
            attachBannerNavigator.tryAttachBanner(
                activity,
                bannerHolder,
                "mainPage",
                false
            ).subscribeWithLogError()
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity?.lifecycle?.removeObserver(this)
        activity = null
        bannerHolder = null
    }

    fun registerAdsDelegate(activity: FragmentActivity, bannerHolder: FrameLayout?) {
        this.activity = activity
        this.bannerHolder = bannerHolder
        activity.lifecycle?.addObserver(this)
    }
}
