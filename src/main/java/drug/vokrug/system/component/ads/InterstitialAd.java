/*
 * Base for full-screen ads. getPreloadedAd lets the subclass feed a processor through
 * loadAdInternal, caps the wait with the command timeout and turns any error into an empty result.
 * load subscribes to that result and calls show on the UI thread for each delivered ad. All
 * statistics event names are built from getProvider.
 */
package drug.vokrug.system.component.ads;

import androidx.annotation.CallSuper;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.ad.IInterstitialAd;
import drug.vokrug.config.Config;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.utils.StringUtils;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableOnErrorNext;

import io.reactivex.processors.AsyncProcessor;
import io.reactivex.processors.FlowableProcessor;

import io.reactivex.Flowable;

public abstract class InterstitialAd implements IInterstitialAd {

    /**
     * Set only by show(), so isShown reports whether this instance has been displayed at least
     * once.
     */
    private boolean shown = false;

    public final Flowable getPreloadedAd() {
        // loadAdInternal runs before anyone subscribes. AsyncProcessor keeps the last value and
        // replays it after completion, so a late subscriber still receives it. toSerialized lets a
        // subclass signal from any thread.
        FlowableProcessor publisher = AsyncProcessor.create().toSerialized();
        loadAdInternal(publisher);

        // waiting for the ad is limited by the command timeout
        Flowable timed = publisher.timeout(Config.COMMAND_TIMEOUT_KEY.getLong(), TimeUnit.MILLISECONDS);
        int bufferSize = Flowable.bufferSize();
        Flowable empty = FlowableEmpty.INSTANCE;
        Function fallback = Functions.justFunction(empty);
        // Any error, including the TimeoutException raised by timeout, becomes an empty
        // completion, so callers see either an ad or nothing.
        return new FlowableOnErrorNext(timed, fallback, false);
    }

    /**
     * Requests the ad and shows it on the UI thread when it arrives; with no fill nothing is shown.
     */
    public void load() {
        getPreloadedAd().observeOn(UIScheduler.uiThread()).subscribe(ad -> show(), RxUtilsKt.LOG_THROWABLE);
    }

    /**
     * The default completes without a value, so getPreloadedAd is empty and load() never calls
     * show. Subclasses push their ad and then complete, since AsyncProcessor emits only after
     * onComplete.
     */
    public void loadAdInternal(FlowableProcessor subscriber) {
        // default implementation just completes the flow
        subscriber.onComplete();
    }

    public abstract String getProvider();

    /**
     * Overrides must call super so that the shown flag and the show statistics are recorded.
     */
    @CallSuper
    public void show() {
        shown = true;
        Statistics.systemAction("ad." + getProvider() + ".promo.shown.fullscreen");
        UnifyStatistics.clientAdvertisingShow(StringUtils.decapitalize(getProvider()), "Profile", "interstitial");
    }

    public void onClick() {
        Statistics.userAction("ad." + getProvider() + ".promo.onClick.fullscreen");
        UnifyStatistics.clientAdvertisingClick(StringUtils.decapitalize(getProvider()), "Profile", "interstitial");
    }

    public void onError(String error) {
        // An error also counts as a no-ad event before the failure itself is logged.
        onNoAd();
        Statistics.registerFailure("user.action", "ad." + getProvider() + ".promo.error.fullscreen." + error);
        UnifyStatistics.clientAdvertisingErrorLoading(StringUtils.decapitalize(getProvider()), "Profile", "interstitial");
    }

    public void onNoAd() {
        Statistics.systemAction("ad." + getProvider() + ".promo.onNoAd.fullscreen");
    }

    public void release() {
    }

    public boolean isShown() {
        return shown;
    }
}
