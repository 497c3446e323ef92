/*
 * Inserts native ads into the events feed and into wall chat streams at a configured spacing, and
 * records impressions and clicks in statistics. An AdsHolder is built at login from the user's id,
 * sex, age and language plus the NATIVE_AD config value. It is released and rebuilt on each login,
 * and given a new config whenever that value changes. Each new event or wall item advances a
 * counter. Once the counter reaches the configured period and the holder yields an ad, an ad item
 * wrapping the triggering item is added to the storage and the counter resets. While no holder
 * exists, the getters return null.
 */
package drug.vokrug.system.component;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ralvilin.net.client.IConfigListener;

import drug.vokrug.Ad;
import drug.vokrug.AdEventsListener;
import drug.vokrug.AdsConfig;
import drug.vokrug.AdsConfig$AdItemAppearanceConfig;
import drug.vokrug.AdsContext;
import drug.vokrug.AdsHolder;
import drug.vokrug.L10n;
import drug.vokrug.activity.settings.MainSettingsActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.AdEvent;
import drug.vokrug.objects.system.AdLiveChatItem;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.Config;
import drug.vokrug.system.EventsStorage;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.crash.CrashCollector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdsComponent extends CoreComponent implements IConfigListener, AdEventsListener {
    /**
     * Zone ids passed to takeAd, so the holder picks an ad either for the events feed or for a
     * wall.
     */
    private static final int EVENTS_ZONE = 1;
    private static final int WALL_ZONE = 2;
    private Context context;

    private AdsHolder holder;

    private CurrentUserInfo currentUserInfo;
    /**
     * Number of events seen since the last ad was inserted into the events feed.
     */
    private int eventsCounter;
    /**
     * Counts the items seen on each wall since that wall's last ad, keyed by wall id, so each wall
     * keeps its own spacing.
     */
    private Map<String, Integer> wallsCounters = new HashMap<String, Integer>();

    static void debug(String s) {
        Log.d("AdsComponent", s);
    }

    static void info(String s) {
        Log.i("AdsComponent", s);
    }

    static void error(String s) {
        Log.e("AdsComponent", s);
    }

    public AdsComponent(Context context, ClientComponent component){
        super();
        this.context = context;
        // Subscribes to the NATIVE_AD key, so valueChanged can rebuild the holder or swap its
        // config.
        Config.addListener(Config.NATIVE_AD.getKey(), this);
    }

    public void onLogin(CurrentUserInfo currentUserInfo) {
        // The previous user's holder is released before a new one is built for the user now logged
        // in.
        if(holder!=null){
            holder.release();
        }
        this.currentUserInfo = currentUserInfo;
        this.holder = createHolder();

    }

    /**
     * Returns null when no user has logged in, or when building the context, config or holder
     * throws. In that case the error is logged and sent to CrashCollector, and ads stay off until
     * the next login or config change.
     */
    private AdsHolder createHolder() {
        if(currentUserInfo == null) {
            return null;
        } else {
            try {
                // This local shadows the context field, so the Android context is passed
                // explicitly through this.context.
                AdsContext context = new AdsContext(this.context,
                        currentUserInfo.getId(), currentUserInfo.getSex(),
                        currentUserInfo.getAge(false), L10n.getLocalization().getLanguage());
                AdsConfig config = new AdsConfig(Config.NATIVE_AD.getValue());
                AdsHolder holder = new AdsHolder(this.context, context, config);
                holder.setListener(this);
                debug("onLogin() holder created!");
                return holder;
            } catch (Throwable e) {
                error("onLogin() : " + e.toString());
                CrashCollector.logException(e);
                return null;
            }
        }
    }

    /**
     * Without a holder, this tries a full creation, which still yields null before login.
     * Otherwise it swaps in a config parsed from the current value and keeps the same holder; if
     * parsing throws, the old config stays in use.
     */
    private void updateHolderConfig() {
        if(holder == null) {
            this.holder = createHolder();
        } else {
            try {
                AdsConfig config = new AdsConfig(Config.NATIVE_AD.getValue());
                this.holder.setConfig(config);
                debug("updateHolderConfig() holder updated!");
            } catch (Throwable e) {
                error("updateHolderConfig() : " + e.toString());
            }
        }
    }

    public void onNewEventItem(Event event, EventsStorage storage) {
        if(this.holder!=null) {
            // With eventsPeriod 3, the first three events raise the counter from 0 to 3, and the
            // fourth reaches the else branch and may get an ad.
            if(eventsCounter < this.holder.getConfig().eventsPeriod) {
                eventsCounter++;
            } else {
                // The user setting, enabled and available must all be true. Otherwise the counter
                // stays at the period, so every later event tries again.
                if(getEventsAdSetting() && this.holder.getConfig().enabled && this.holder.getConfig().available){
                    Ad ad = this.holder.takeAd(EVENTS_ZONE);
                    if (ad != null) {
                        // The counter resets only when an ad was actually taken; if takeAd returns
                        // null, the next event tries again.
                        eventsCounter = 0;
                        storage.addEvent(new AdEvent(event, ad), false);
                        // The impression is reported here only when the config says "addItem"; for
                        // any other value this method does not call onAdShown.
                        if("addItem".equals(this.holder.getConfig().eventImpressionCall))
                            onAdShown(ad, "events");
                    }
                }
            }
        }
    }

    /**
     * Reads the user preference "eventsEnabled", which defaults to true when never set; the wall
     * path does not check it.
     */
    public boolean getEventsAdSetting(){
        return MainSettingsActivity.getPreferences(context).getBoolean("eventsEnabled", true);
    }

    public void onNewWallItem(String wallId, LiveChatItem item, WallMessagesStorage storage) {
        if(holder!=null) {
            int wallLimit = holder.getConfig().wallPeriod;
            // A wall's first item creates its counter at 0 and is then counted like any other
            // item.
            Integer wallCounter = wallsCounters.get(wallId);
            if(wallCounter==null){
                wallsCounters.put(wallId, 0);
                wallCounter = 0;
            }
            if(wallCounter < wallLimit) {
                wallsCounters.put(wallId, wallCounter+1);
            } else {
                // Unlike events, walls have no user preference check; only the config flags gate
                // the ad.
                if(holder.getConfig().enabled && holder.getConfig().available){
                    Ad ad = holder.takeAd(WALL_ZONE);
                    if (ad != null) {
                        wallsCounters.put(wallId, 0);
                        // The ad is wrapped together with the triggering item and added as a
                        // one-element list; this method does not add the item on its own.
                        storage.addLiveChatItems(wallId, Collections.<LiveChatItem>singletonList(new AdLiveChatItem(item,ad)));
                        if("addItem".equals(holder.getConfig().wallImpressionCall))
                            onAdShown(ad, "wall");
                    }
                }
            }
        }
    }

    public void onAdShown(Ad ad, String zone) {
        // This expects a holder to exist, because the ad is reported back to it before the
        // statistics event adShown.<zone> is tracked.
        holder.reportShown(ad);
        Statistics.trackEvent("adShown." + zone);
    }

    public void onAdClick(Ad ad, String zone, Context context) {
        // The click is counted before the link opens, so it is counted even when no activity can
        // handle the URL.
        Statistics.trackUserAction("adClicked." + zone);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no activity can open the ad link
        }
    }

    public String getCallImpressionWallAd() {
        return holder == null ? null : holder.getConfig().wallImpressionCall;
    }

    public String getCallImpressionEventAd() {
        return holder == null ? null : holder.getConfig().eventImpressionCall;
    }

    public AdsConfig$AdItemAppearanceConfig getWallAppearanceConfig(){
        return holder == null ? null : holder.getConfig().getWallAppearance();
    }

    public AdsConfig$AdItemAppearanceConfig getEventAppearanceConfig(){
        return holder == null ? null : holder.getConfig().getEventAppearance();
    }

    public String getEmptyDescriptionReplacement() {
        return holder == null ? null : holder.getConfig().emptyDescriptionReplacement;
    }

    @Override
    public void newAds(int count, int duplicates) {
        // For example, count 5 and duplicates 1 produce the event name
        // "newAdsResponse.count5.duplicates1".
        Statistics.trackEvent("newAdsResponse.count" + count + ".duplicates" + duplicates);
    }

    @Override
    public void destroy() {
        if(holder!=null) {
            holder.release();
        }
    }

    @Override
    public void valueChanged(String name, String value) {
        // Any change on the registered key re-reads Config.NATIVE_AD rather than using the name or
        // value passed in.
        updateHolderConfig();
    }

}
