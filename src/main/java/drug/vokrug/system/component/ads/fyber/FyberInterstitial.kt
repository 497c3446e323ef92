/*
 * Presents Fyber as an InterstitialAd that shows by starting a stored Intent from the activity.
 * showingDisposable starts disposed so the first show can proceed, and a new showing starts only
 * when the previous one is disposed and an intent is present. release() disposes the showing and
 * drops the intent.
 */
package drug.vokrug.system.component.ads.fyber

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import drug.vokrug.system.component.ads.InterstitialAd

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.ReplayProcessor

class FyberInterstitial(private val activity: FragmentActivity) : InterstitialAd() {

    override val provider: String
        get() = "Fyber"

    private var showingDisposable: Disposable = Disposables.disposed()

    private var intent: Intent? = null

    override fun show() {
        super.show()

        if (showingDisposable.isDisposed && intent != null) {
            showingDisposable = Observable.just(activity)
                    .doOnNext { super.show() }
                    .doOnNext { it.startActivity(intent) }
                    .subscribe()
        }
    }

    override fun release() {
        showingDisposable.dispose()
        intent = null
    }

    override fun loadAdInternal(publisher: ReplayProcessor<InterstitialAd>) {
    }
}
