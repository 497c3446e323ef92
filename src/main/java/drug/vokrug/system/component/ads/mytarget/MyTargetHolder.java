/*
 * Serves myTarget native and interstitial ads per zone, and throttles native requests separately
 * for each zone. isAvailable compares the time since a zone's last request with the configured
 * limit. loadAd then issues the request and stamps that zone's time, so callers are expected to
 * check isAvailable before calling loadAd. Slot ids come from a JSON map parsed once in the
 * constructor, and zones missing from it use a fixed fallback slot. The user's sex and age from
 * AdsContext are attached to each request when the request strategy allows them.
 */
package drug.vokrug.system.component.ads.mytarget;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.my.target.common.CustomParams;
import com.my.target.nativeads.NativeAd;

import drug.vokrug.activity.mask.ListStateTypeToken;
import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;
import drug.vokrug.ad.IInterstitialAd;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.ads.BannerConfig;
import drug.vokrug.system.component.ads.BannerLoader;
import drug.vokrug.system.component.ads.config.AdsConfig;
import drug.vokrug.system.component.ads.pubnative.AdsContext;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.FlowableEmitter;

public class MyTargetHolder extends AdHolder {
    public final static String NAME = "MyTarget";

    private final static int SLOT_OLD_ID = 8399;

    private final AdsConfig cfg;
    private final AdsContext adsContext;
    private final Context ctx;

    /**
     * Time of each zone's last native request, in epoch milliseconds; a zone with no entry counts
     * as never requested.
     */
    private final Map<String, Long> lastZoneRequestTime = new HashMap<>();

    /**
     * Returns 0 for an unseen zone and stores that 0, so any current clock value passes the
     * throttle in isAvailable.
     */
    private long lastRequestTime(String zone) {
        Long zoneRequestTime = lastZoneRequestTime.get(zone);
        if (zoneRequestTime == null) {
            lastZoneRequestTime.put(zone, 0L);
            return 0;
        }
        return zoneRequestTime;
    }

    private void fillCustomParams(CustomParams params) {
        if (cfg.getRequestStrategy().getProvideSex()) {
            // Male maps to gender code 1 and anything else to 2.
            params.setGender(adsContext.isMale ? 1 : 2);
        }

        if (cfg.getRequestStrategy().getProvideAge()) {
            // Age is sent only when no constraint is configured or when the age lies within the
            // inclusive low..top range; for example, with 18..65, an age of 17 or 66 is left out.
            if (cfg.getAgeRequestConstraint() == null ||
                    cfg.getAgeRequestConstraint().low <= adsContext.age &&
                            cfg.getAgeRequestConstraint().top >= adsContext.age) {
                params.setAge(adsContext.age);
            }
        }
    }

    private void requestImpl(FlowableEmitter emitter, String zone) {
        int slotId = SLOT_OLD_ID;
        // Zones absent from the parsed map fall back to SLOT_OLD_ID.
        if (slotsConfig.containsKey(zone)) {
            slotId = slotsConfig.get(zone);
        }
        NativeAd adv = new NativeAd(slotId, ctx);
        fillCustomParams(adv.getCustomParams());
        Statistics.systemAction("ad.myTarget.promo.tryLoad." + zone);
        UnifyStatistics.clientAdvertisingLoading("myTarget", zone, "native");
        adv.load();
        // When the flag is on, the loaded ad is added to escapeGCHelper, whose strong reference
        // keeps it reachable after this method returns, for as long as the holder lives.
        if (Config.MY_TARGET_FIX.getBoolean()) {
            escapeGCHelper.add(adv);
        }
    }

    private long time() {
        return System.currentTimeMillis();
    }

    private Long updateLastRequestTime(String zone) {
        return lastZoneRequestTime.put(zone, time());
    }

    /**
     * Holds every NativeAd loaded while MY_TARGET_FIX is on.
     */
    private final List<NativeAd> escapeGCHelper = new ArrayList<>();

    private final Map<String, BannerLoader> bannerLoaders = new ConcurrentHashMap<>();

    /**
     * Maps a zone name to a myTarget slot id; it is empty until the constructor parses the config,
     * and it is reset to empty if the JSON is malformed.
     */
    private Map<String, Integer> slotsConfig = Collections.emptyMap();

    public MyTargetHolder(Context ctx, AdsContext adsContext, AdsConfig cfg, BannerConfig bannerCfg) {
        this.ctx = ctx;
        this.cfg = cfg;
        this.adsContext = adsContext;
        try {
            // Parsing happens only here, so later changes to the config value are not seen by this
            // holder.
            Type type = new ListStateTypeToken().getType();
            slotsConfig = new Gson().fromJson(Config.MYTARGET_SLOTS_IDS.getString(), type);
        } catch (JsonSyntaxException e) {
            CrashCollector.logException(e);
            slotsConfig = Collections.emptyMap();
        }
    }

    @Override
    public void destroy() {
        for (BannerLoader loader : bannerLoaders.values()) {
            loader.destroy();
        }
        bannerLoaders.clear();
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public Boolean isAvailable(String zone, boolean userListIsFirstScreenInUserStack) {
        long now = time();
        Long lastRequest = lastRequestTime(zone);

        // A zone is available only when strictly more than the limit has elapsed; e.g. a last
        // request at 1,000,000 ms, now at 1,020,000 ms and a 30,000 ms limit give 20,000, which is
        // not greater, so the result is false.
        boolean result = now - lastRequest > cfg.getRequestStrategy().getMyTargetRequestTimeLimit();
        if (!result) {
            return false;
        }

        // For the wall zone, when the strategy skips requests while not resumed, availability
        // follows whether the user list is the first screen in the user stack.
        if ("wall".equals(zone)) {
            if (cfg.getRequestStrategy().getMyTargetSkipRequestIfNotResumed()) {
                return userListIsFirstScreenInUserStack;
            }
        }
        return true;
    }

    @Override
    public void loadAd(FlowableEmitter emitter, String zone) {
        // The zone's time is stamped on every call, after the request has been issued.
        requestImpl(emitter, zone);
        updateLastRequestTime(zone);
    }

    @Override
    public void adShown(IAd ad, String actionZone) {
        Statistics.systemAction("ad.mytarget.adShown." + actionZone);
        UnifyStatistics.clientAdvertisingShow("myTarget", actionZone, "native");
    }

    @Override
    public IInterstitialAd createInterstitialAd(FragmentActivity activity, String zone) {
        // The interstitial always uses the slot mapped to the fullscreen key, whatever zone is
        // passed, and it gets the same sex and age parameters as native requests.
        MyTargetInterstitialAd myTargetInterstitialAd = new MyTargetInterstitialAd(activity, slotsConfig.get("fullscreen"));
        fillCustomParams(myTargetInterstitialAd.getCustomParams());
        return myTargetInterstitialAd;
    }

}
