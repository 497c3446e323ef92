/*
 * Manages ad loading and display through the AppLovin SDK and reports each ad event by name
 * through call. Requests that arrive before the SDK is ready are held by key in
 * requestsWhenSdkNotInited. Once Init has been called, the first such request starts SDK setup on
 * the UI thread. The completion callback then runs all held requests. Native banners are kept per
 * placement as a queue of ready views, each backed by one NativeBannerContext. A single
 * InterstitialContext serves every interstitial placement.
 */
package dv.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.mobile.InitParams;

import core.AndroidNativeObject;
import core.Platform;
import core.listeners.InvokeListener;

import dv.ads.views.NativeBannerView;
import dv.ads.views.NativeBannerViewFactory;

import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.Nullable;

public class AndroidAdsManager extends AndroidNativeObject {

    /**
     * Held requests are keyed by placement. For example, PreloadInterstitial followed by
     * PreloadNativeBanner for the same placement before the SDK is ready leaves only the
     * native-banner request.
     */
    private final ConcurrentHashMap<String, InvokeListener> requestsWhenSdkNotInited = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, NativeBannerContext> nativeBannerContexts = new ConcurrentHashMap<>();
    /**
     * Ready native views per placement; TakeNativeBanner consumes them in first-in, first-out
     * order.
     */
    private final ConcurrentHashMap<String, Queue<NativeBannerView>> nativeAdsDict = new ConcurrentHashMap<>();
    private final NativeBannerPool nativeBannerPool = new NativeBannerPool(new NativeBannerViewFactory());

    private @Nullable AppLovinSdk appLovinSdk;
    private @Nullable InterstitialContext interstitialContext;
    private String userId;
    private boolean creativeDebuggerEnabled;
    /**
     * Set by Init; SDK setup from InvokeRequest waits until this flag is true.
     */
    private boolean isInitialized;

    public AndroidAdsManager(int cookie) {
        super(cookie);
    }

    public void OnAdDidLoad(MaxAd maxAd, boolean isAutoLoad) {
        OnAdDidLoad(maxAd, isAutoLoad, null);
    }

    /**
     * A non-null mergePlacement replaces the placement reported by the ad. isAutoLoad selects
     * which event name is sent.
     */
    public void OnAdDidLoad(MaxAd maxAd, boolean isAutoLoad, String mergePlacement) {
        final var adInfo = new AndroidLoadAdInfo(maxAd);
        if (mergePlacement != null) {
            adInfo.Placement = mergePlacement;
        }

        if (isAutoLoad) {
            call("OnAdDidAutoLoad", adInfo);
        } else {
            call("OnAdDidLoad", adInfo);
        }
    }

    public void OnAdDidPay(MaxAd maxAd) {
        ReportAdInfo("OnAdDidPay", maxAd);
    }

    public void OnAdDidShow(MaxAd maxAd) {
        ReportAdInfo("OnAdDidShow", maxAd);
    }

    public void OnAdDidHide(MaxAd maxAd) {
        ReportAdInfo("OnAdDidHide", maxAd);
    }

    public void OnAdDidClick(MaxAd maxAd) {
        ReportAdInfo("OnAdDidClick", maxAd);
    }

    public void OnAdDidStartLoad(AdType adType, String blockId, String placement) {
        call("OnAdDidStartLoad", new AndroidAdInfo(adType, blockId, placement));
    }

    /**
     * Only the event name depends on isAutoLoad; the payload has the same shape in both cases.
     */
    public void OnAdDidFailLoad(AdType adType, String blockId, String placement, boolean isAutoLoad, MaxError error) {
        final var adInfo = new AndroidAdInfo(adType, blockId, placement);
        adInfo.SetError(error);

        if (isAutoLoad) {
            call("OnAdDidFailAutoLoad", adInfo);
        } else {
            call("OnAdDidFailLoad", adInfo);
        }
    }

    public void OnAdDidFailDisplay(MaxAd maxAd, MaxError error) {
        final var adInfo = new AndroidAdInfo(maxAd);
        adInfo.SetError(error);

        call("OnAdDidFailDisplay", adInfo);
    }

    private void ReportAdInfo(String method, MaxAd maxAd)
    {
        call(method, new AndroidAdInfo(maxAd));
    }

    /**
     * The key parameter is unused; it exists so the method fits computeIfAbsent's function shape.
     */
    private static Queue createNativeBannerQueue(String key) {
        return new ConcurrentLinkedQueue<NativeBannerView>();
    }

    /**
     * The view is queued before the load is reported, so a listener reacting to OnAdDidLoad can
     * already take it.
     */
    public void AddNativeBanner(NativeBannerView view, String placement) {
        var nativeAds = nativeAdsDict.computeIfAbsent(placement, AndroidAdsManager::createNativeBannerQueue);
        nativeAds.offer(view);

        OnAdDidLoad(view.getMaxAd(), false);
    }

    /**
     * A null view is ignored. If no context matches the ad's placement, the ad is not destroyed,
     * but the view still returns to the pool.
     */
    public void DestroyNativeBanner(NativeBannerView view) {
        if (view == null) {
            return;
        }

        var ad = view.getMaxAd();
        var ctx = nativeBannerContexts.get(ad.getPlacement());
        if (ctx != null) {
            ctx.destroyAd(ad);
        }

        nativeBannerPool.release(view);
    }

    /**
     * The flag is stored so that initializeSdk applies it when setup runs later.
     */
    public void EnableCreativeDebugger(boolean isEnabled) {
        creativeDebuggerEnabled = isEnabled;

        if (appLovinSdk != null && appLovinSdk.isInitialized()) {
            appLovinSdk.getSettings().setCreativeDebuggerEnabled(creativeDebuggerEnabled);
        }
    }

    public boolean HasReadyInterstitial() {
        return interstitialContext != null && interstitialContext.isReady();
    }

    /**
     * If requests were held before this call and no SDK instance exists yet, setup starts now.
     * Otherwise InvokeRequest starts it on the next request.
     */
    public void Init() {
        isInitialized = true;

        if (!requestsWhenSdkNotInited.isEmpty() && appLovinSdk == null) {
            startInit();
        }
    }

    /**
     * If the SDK is ready, the listener runs immediately on the caller's thread. Otherwise it is
     * held until onSdkInitialized runs it.
     */
    public void InvokeRequest(String key, InvokeListener listener) {
        if (appLovinSdk != null && appLovinSdk.isInitialized()) {
            listener.Invoke();
        } else {
            requestsWhenSdkNotInited.put(key, listener);

            if (appLovinSdk == null && isInitialized) {
                startInit();
            }
        }
    }

    public void PreloadInterstitial(String blockId, String placement) {
        InvokeRequest(placement, () -> preloadInterstitialNow(blockId, placement));
    }

    // Static bridges used by DeferredAdAction to run a deferred preload.
    public static void startDeferredLoad(AndroidAdsManager manager, String blockId, String placement) {
        manager.preloadInterstitialNow(blockId, placement);
    }

    public static void startDeferredShow(AndroidAdsManager manager, String blockId, String placement) {
        manager.preloadNativeBannerNow(placement, blockId);
    }

    /**
     * The interstitial context is created only on the first call, so a later blockId or placement
     * does not replace the one captured then. The start-load event is sent before load begins.
     */
    private void preloadInterstitialNow(String blockId, String placement) {
        if (interstitialContext == null) {
            interstitialContext = new InterstitialContext(this, blockId, placement);
        }

        OnAdDidStartLoad(AdType.Interstitial, blockId, placement);
        interstitialContext.load();
    }

    public void PreloadNativeBanner(String blockId, String placement) {
        InvokeRequest(placement, () -> preloadNativeBannerNow(placement, blockId));
    }

    /**
     * A context is created once per placement. Loading happens only when no view is queued, so a
     * placement with a stocked banner is left alone.
     */
    private void preloadNativeBannerNow(String placement, String blockId) {
        var ctx = nativeBannerContexts.computeIfAbsent(placement, (key)-> new NativeBannerContext(this, blockId, key));
        var nativeAds = nativeAdsDict.get(placement);
        if (nativeAds == null || nativeAds.isEmpty()) {
            ctx.tryLoad();
        }
    }

    public void RenderNativeBanner(MaxNativeAdView adView, MaxAd ad) {
        var ctx = nativeBannerContexts.get(ad.getPlacement());
        if (ctx != null) {
            ctx.renderAd(adView, ad);
        }
    }

    public void SetUserId(String uid) {
        userId = uid;

        if (appLovinSdk != null && appLovinSdk.isInitialized()) {
            appLovinSdk.getSettings().setUserIdentifier(userId);
        }
    }

    public void ShowCreativeDebugger() {
        if (appLovinSdk != null) {
            appLovinSdk.showCreativeDebugger();
        }
    }

    /**
     * Returns false when no interstitial has ever been preloaded.
     */
    public boolean ShowInterstitial(String placement) {
        return interstitialContext != null && interstitialContext.tryShowAd(placement, Platform.activity());
    }

    public void ShowMediationDebugger() {
        if (appLovinSdk != null) {
            appLovinSdk.showMediationDebugger();
        }
    }

    /**
     * The head view is polled first. When that empties the queue, a preload for the same placement
     * is requested; blockId is used only for that refill. Null is returned when nothing is queued.
     */
    public @Nullable NativeBannerView TakeNativeBanner(String blockId, String placement) {
        var nativeAds = nativeAdsDict.get(placement);

        if (nativeAds == null || nativeAds.isEmpty()) {
            return null;
        }

        var ad = nativeAds.poll();
        if (nativeAds.isEmpty()) {
            PreloadNativeBanner(blockId, placement);
        }

        return ad;
    }

    public NativeBannerPool getNativeBannerPool() {
        return nativeBannerPool;
    }

    /**
     * Every held listener runs before the map is cleared, and success is reported only after they
     * have run.
     */
    private void onSdkInitialized(AppLovinSdkConfiguration config) {
        for (var listener : requestsWhenSdkNotInited.values()) {
            listener.Invoke();
        }

        requestsWhenSdkNotInited.clear();
        call("OnAdvertisingInitSuccess");
    }

    private void initializeSdk() {
        String key = Platform.getValueFromManifest("ApplovinKey");
        String solriviaKey = Platform.getValueFromManifest("SolriviaKey");

        // With no ApplovinKey in the manifest, setup stops before appLovinSdk is assigned. Later
        // InvokeRequest calls after Init will therefore start setup again.
        if (key.isEmpty()) {
            return;
        }

        // Parameters for the mediation adapter are set before the SDK initializes, and only when
        // its manifest key is present.
        if (!solriviaKey.isEmpty()) {
            SolriviaMediationAdapter.setInitParams(new InitParams(solriviaKey, null, null));
        }

        var initConfigBuilder = AppLovinSdkInitializationConfiguration.builder(key, Platform.activity());
        initConfigBuilder.setMediationProvider("max");
        var initConfig = initConfigBuilder.build();

        appLovinSdk = AppLovinSdk.getInstance(Platform.activity());
        var settings = appLovinSdk.getSettings();
        settings.setVerboseLogging(false);
        // The user id and debugger flag recorded earlier are applied here, before initialization.
        settings.setUserIdentifier(userId);
        settings.setCreativeDebuggerEnabled(creativeDebuggerEnabled);

        call("OnAdvertisingInitStart");
        appLovinSdk.initialize(initConfig, this::onSdkInitialized);
    }

    private void startInit() {
        // Setup always runs on the UI thread, not on the caller's thread.
        Platform.runOnUI(this::initializeSdk);
    }

    /**
     * Ordinals are sent as AndroidAdInfo.AdType values, so reordering these constants changes the
     * numbers reported.
     */
    public enum AdType {
        Native,
        Banner,
        Interstitial,
    }
}
