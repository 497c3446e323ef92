/*
 * A native ad served from the app's own config rather than an ad network. Its title, text, call to
 * action, icon and link all come from an InternalAdConfigItem. registerView fills the icon
 * asynchronously, logs a show and routes clicks on the container, icon and CTA to the item's link.
 * stopShowing and any later registerView cancel a pending icon load.
 */
package drug.vokrug.system.component.ads.internal;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.imageloader.IImageLoader;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import kotlin.Pair;

import io.reactivex.internal.subscribers.LambdaSubscriber;

import io.reactivex.Flowable;

public class InternalAd implements IAd {

    private final InternalAdHolder holder;
    private final InternalAdConfigItem configItem;
    private final int[] bannerSize;
    /**
     * Starts as an empty disposable, so the first dispose() in registerView or stopShowing does
     * nothing.
     */
    private Disposable iconDisposable = EmptyDisposable.INSTANCE;

    public InternalAd(InternalAdHolder holder, InternalAdConfigItem configItem, int[] bannerSize) {
        this.holder = holder;
        this.configItem = configItem;
        this.bannerSize = bannerSize;
    }

    @Override
    public String getAdProvider() {
        return "Internal.promo";
    }

    @Override
    public AdHolder getHolder() {
        return holder;
    }

    @Override
    public String getIconUrl() {
        // No URLs are exposed; the icon is loaded by id inside registerView instead.
        return null;
    }

    @Override
    public String getBannerUrl() {
        return null;
    }

    @Override
    public String getAppName() {
        return configItem.title;
    }


    @Override
    public CharSequence getAppDescription() {
        return configItem.text;
    }

    @Override
    public CharSequence getCallToActionTitle() {
        return configItem.callToAction;
    }

    @Override
    public int[] getBannerSize() {
        return bannerSize;
    }

    @Override
    public boolean isAppodeal() {
        return false;
    }

    @Override
    public boolean isYandex() {
        return false;
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public void registerView(final Context context,
                             ViewGroup adContainer,
                             ImageView iconView,
                             TextView ctaView,
                             String place) {
        // A placeholder is shown while the icon loads. An OutOfMemoryError from decoding it is
        // logged, and registration carries on.
        try {
            iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.loader_dark));
        } catch (OutOfMemoryError e) {
            CrashCollector.logException(e);
        }
        ImageReference imageRef = ImageType.LINK.getRef(configItem.iconId);
        // Cancels a previous icon load, so an older request cannot overwrite the icon after the ad
        // is registered again.
        iconDisposable.dispose();
        Flowable image = IImageLoader.Companion.getInstance().getImage(imageRef.getType(), imageRef.getId(), ShapeProvider.ORIGINAL)
                .observeOn(UIScheduler.uiThread());
        // the loaded pair carries the bitmap as its first value
        Consumer onImage = pair -> iconView.setImageBitmap((Bitmap) ((Pair) pair).getFirst());
        Consumer onError = RxUtilsKt.LOG_THROWABLE;
        Action onComplete = Functions.EMPTY_ACTION;
        ObjectHelper.requireNonNull(onError, "onError is null");
        // The subscriber is built explicitly so that it can be kept as the disposable for this
        // load.
        LambdaSubscriber subscriber = new LambdaSubscriber(onImage, onError, onComplete);
        image.subscribe(subscriber);
        // Storing the subscriber lets stopShowing or the next registerView cancel this load.
        iconDisposable = subscriber;

        // Counted once per registerView call, whether or not the icon loads, with the icon id
        // appended, for example ad.Internal.promo.shown.<place>.<iconId>.
        Statistics.systemAction("ad." + getAdProvider() + ".shown." + place + "." + configItem.iconId);
        UnifyStatistics.clientAdvertisingShow("internal", place, "native");

        // One listener serves all three views, so a tap anywhere on the ad logs the click and
        // opens the link.
        View.OnClickListener listener = adView -> handleAdClick(place, context, adView);
        adContainer.setOnClickListener(listener);
        iconView.setOnClickListener(listener);
        ctaView.setOnClickListener(listener);

    }

    @Override
    public void stopShowing() {
        iconDisposable.dispose();
    }

    private void handleAdClick(String place, Context context, View adView) {
        Statistics.userAction("ad." + getAdProvider() + ".onClick." + place);
        Statistics.systemAction("ad." + getAdProvider() + ".onClick." + place + "." + configItem.iconId);
        UnifyStatistics.clientAdvertisingClick("internal", place, "native");
        // The link opens only after the click statistics have been sent.
        configItem.open(context);
    }

    public final InternalAdConfigItem getConfig() {
        return configItem;
    }
}
