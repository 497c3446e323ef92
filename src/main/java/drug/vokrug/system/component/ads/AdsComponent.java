/*
 * Picks and serves ads for named zones. init reads the ads config, decides whether sponsored
 * providers are hidden, then builds a map from zone name to a weighted random choice of ad
 * holders. It builds that map asynchronously and makes each provider's holder only once, then
 * shares it across zones through the holders map. getAd, getInterstitialAd, attachBanner,
 * onNewWallItem and onNewProfileShown all read that map, so they give nothing until setup has
 * finished. The interstitial flag follows the repository's format mask from construction on, and
 * destroy disposes every subscription, destroys the holders and resets the profile counters.
 */
package drug.vokrug.system.component.ads;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lannetia.ads.domain.IYandexMediationUseCases;

import io.reactivex.functions.Predicate;

import drug.vokrug.IOScheduler;
import drug.vokrug.L10n;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.domain.Capability;
import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.BannerZone;
import drug.vokrug.ad.IAd;
import drug.vokrug.ad.IInterstitialAd;
import drug.vokrug.objects.system.AdLiveChatItem;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.ad.IInnerAdvertisingUseCases;
import drug.vokrug.ads.data.AdsMediationAbTest;
import drug.vokrug.ads.data.AdsMediationGroupConfig;
import drug.vokrug.ads.domain.AdType;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.config.Config;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.random.WeighRandomChoice;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.ads.config.AdsBlockConfig;
import drug.vokrug.system.component.ads.config.AdsConfig;
import drug.vokrug.system.component.ads.internal.InternalAdHolder;
import drug.vokrug.system.component.ads.pubnative.AdsContext;
import drug.vokrug.system.component.ads.pubnative.cfg.HolderWeight;
import drug.vokrug.system.component.ads.yandex.YandexAdHolder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.vip.IVipBenefitsUseCase;
import drug.vokrug.vip.model.VipBenefit;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import io.reactivex.internal.operators.single.SingleZipIterable;

import io.reactivex.internal.operators.observable.ObservableFromPublisher;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;


import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

@UserScope
public class AdsComponent extends CoreComponent {

    /**
     * An ad holder with the weight its zone gives it, for the weighted random pick.
     */
    public static final class HolderRecord implements WeighRandomChoice.Weight {
        final AdHolder holder;
        final int weight;

        HolderRecord(AdHolder holder, int weight) {
            this.holder = holder;
            this.weight = weight;
        }

        @Override
        public int getWeight() {
            return weight;
        }
    }

    /**
     * Serves both as the key of the banner section in the ads JSON and as the zone name whose
     * holders attachBanner uses.
     */
    public static final String BANNER = "banner";

    /**
     * Only written here, by onPause and onResume, keyed by the padding place id they receive.
     */
    private final Map<String, Boolean> regionIdToResumedState = new HashMap<>();

    private final Context context;
    private final IAdsRepository adsRepository;
    private final IConfigUseCases configUseCases;
    private final ILinkNavigator linkNavigator;
    private final IInnerAdvertisingUseCases innerAdvertisingUseCases;
    private final CurrentUserInfo cui;
    private final IYandexMediationUseCases yandexMediationUseCases;
    /**
     * Keeps this default when the config has no banner section or Gson parses it to null.
     */
    private BannerConfig bannerConfig = new BannerConfig();
    /**
     * Null until init parses it, and stays null if parsing fails; most public methods return early
     * while it is null.
     */
    private AdsConfig adsConfig;
    private static final String WALL_ZONE = "wall";
    /**
     * Per wall id, the number of items since the last ad was placed on that wall.
     */
    private final Map<String, Integer> wallsCounters = new HashMap<>();
    /**
     * Null until the zone setup Single succeeds; it is then assigned from an io scheduler thread.
     */
    private Map<String, WeighRandomChoice<HolderRecord>> zonesHelper;
    private InterstitialAdsLoader profileInterstitialLoader;

    /**
     * Profile views counted since the last shown profile interstitial; climbs to profileFrequency
     * and waits there until an ad is shown.
     */
    private int profileCounter = 0;
    /**
     * Interstitials shown this session; once it reaches profileSessionLimit, onNewProfileShown
     * does nothing.
     */
    private int profileAdShownCounter = 0;
    /**
     * One holder per provider name, shared by every zone that lists it; putIfAbsent in
     * registerHolder keeps the first one when creations finish on other threads.
     */
    private final Map<String, AdHolder> holders = new ConcurrentHashMap<>();

    private final Disposable showInterstitialAd;
    /**
     * EmptyDisposable.INSTANCE reports itself as disposed, so the first attempt to show a profile
     * interstitial may subscribe.
     */
    private Disposable startInterstitialAd = EmptyDisposable.INSTANCE;
    private Disposable zoneHelperSetupDisposable = EmptyDisposable.INSTANCE;
    private final CompositeDisposable adsRequests = new CompositeDisposable();
    private final IAccountUseCases accountUseCases;
    private final IVipBenefitsUseCase vipBenefitsUseCase;

    /**
     * Stays false until the format mask stream reports the profile interstitial type.
     */
    private boolean showInterstitial = false;
    /**
     * True until init decides otherwise, so before init only the "Internal" provider gets past
     * isProviderAvailable.
     */
    private boolean hideSponsored = true;

    public AdsComponent(Context context, CurrentUserInfo cui, IAdsRepository adsRepository,
                        IConfigUseCases configUseCases, IInnerAdvertisingUseCases innerAdvertisingUseCases,
                        ILinkNavigator linkNavigator, IYandexMediationUseCases yandexMediationUseCases,
                        IAccountUseCases accountUseCases, IVipBenefitsUseCase vipBenefitsUseCase) {
        this.context = context;
        this.adsRepository = adsRepository;
        this.configUseCases = configUseCases;
        this.linkNavigator = linkNavigator;
        this.innerAdvertisingUseCases = innerAdvertisingUseCases;
        // The stream maps errors to false, and results are delivered on the io scheduler, so
        // showInterstitial is written from that thread.
        Flowable interstitialAvailable = isAdTypeAvailable(AdType.INTERSTITIAL_PROFILE)
                .observeOn(IOScheduler.Companion.ioScheduler());
        // RequestMax asks for an unbounded number of items, so every mask change reaches the flag;
        // the subscriber is kept so destroy can cancel it.
        LambdaSubscriber subscriber = new LambdaSubscriber(show -> setShowInterstitial(this, (Boolean) show), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        interstitialAvailable.subscribe(subscriber);
        this.showInterstitialAd = subscriber;
        this.cui = cui;
        this.yandexMediationUseCases = yandexMediationUseCases;
        this.accountUseCases = accountUseCases;
        this.vipBenefitsUseCase = vipBenefitsUseCase;
    }

    /**
     * Runs in three stages: parse the banner and ads config, compute hideSponsored, then start
     * building the zone map unless a build is already running.
     */
    private void init(@NotNull CurrentUserInfo cui) {
        try {
            Config ads = Config.ADS_V530;

            JSONObject jsonObject = ads.getJsonObject();
            if (jsonObject != null) {

                if (jsonObject.has(BANNER)) {
                    // The banner section is a JSON string inside the config object and is parsed
                    // separately with Gson.
                    bannerConfig = new Gson().fromJson(jsonObject.getString(BANNER), BannerConfig.class);
                    if (bannerConfig == null) {
                        bannerConfig = new BannerConfig();
                        CrashCollector.logException(new NullPointerException("banners config is corrupted"));
                    }
                }
            }

            // On a JSONException the error is logged and adsConfig keeps its earlier value, which
            // may be null.
            adsConfig = ads.objectFromJson(AdsConfig.class);
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }

        // Without an ads config no zones are built, and hideSponsored keeps its earlier value.
        if (adsConfig == null) return;

        long loginCount = cui.getLoginCount();
        int loginLimit = adsConfig.getHideLoginLimit();
        // Example: a login count of 2 and a hideLoginLimit of 5 give true, so only internal ads
        // remain until the sixth login.
        boolean hideSponsored = loginCount < loginLimit;
        boolean isNoAdsVipAvailable = vipBenefitsUseCase.isBenefitAvailable(cui.getVipLevel(), VipBenefit.NO_ADS);
        boolean isCapableOfNoAds = accountUseCases.hasCapability(Capability.HAS_NO_ADS);
        this.hideSponsored = hideSponsored || isNoAdsVipAvailable || isCapableOfNoAds;

        // Skips while an earlier build is still running; a finished or never-started build reports
        // as disposed, so a later init can rebuild the map.
        if (!zoneHelperSetupDisposable.isDisposed()) return;

        AdsContext adsContext = new AdsContext(context, cui.getId(), cui.isMale(), cui.getAge(false), L10n.getDefaultLanguage());
        Single zonesHelperSingle = createZonesHelper(adsContext, adsConfig);
        // createZonesHelper only returns null for null inputs.
        if (zonesHelperSingle == null) return;

        // A failing zone build is only logged, so zonesHelper keeps its previous value.
        zoneHelperSetupDisposable = zonesHelperSingle.observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(zones -> applyZoneHelper((Map<String, WeighRandomChoice<HolderRecord>>) zones),
                        throwable -> CrashCollector.logException((Throwable) throwable));
    }

    @Override
    public void destroy() {
        // The profile loader exists only once a map with a "fullscreen" zone has been applied.
        if (profileInterstitialLoader != null) {
            profileInterstitialLoader.destroy();
        }

        showInterstitialAd.dispose();
        startInterstitialAd.dispose();
        zoneHelperSetupDisposable.dispose();
        adsRequests.dispose();

        // Holders go last, after the subscriptions that could still use them have been cancelled.
        destroyHolders();

        profileAdShownCounter = 0;
        profileCounter = 0;
    }

    public IAd getAd(String zone) {
        // Uses fallback to compensational ads by default.
        return getAd(zone, true);
    }

    /**
     * Returns an ad only when a holder emits one while subscribe is still running; an ad that
     * arrives later lands in a list nobody reads, and this call has already returned null.
     */
    public IAd getAd(String zone, boolean canFallbackToCompensational) {

        if (zonesHelper == null) return null;

        WeighRandomChoice<HolderRecord> helper = zonesHelper.get(zone);
        if (helper == null) return null;

        // A new weighted random order on every call spreads requests across the zone's holders.
        final List<HolderRecord> allHolder = helper.createRandomList();

        List ads = new ArrayList();
        // concatMap asks the holders one after another in that order; take(1) stops at the first
        // ad that passes the app-name filter, so later holders are never asked.
        Disposable disposable = Observable.fromIterable(allHolder)
                .filter(record -> checkRecordAvailable(zone, canFallbackToCompensational, record))
                .concatMap(record -> requestFromRecord(zone, record))
                .filter(createFilter(zone, context))
                .take(1L)
                .subscribe(ads::add, RxUtilsKt.LOG_THROWABLE);

        // Keeping the request lets destroy cancel it while it is still pending.
        adsRequests.add(disposable);

        return !ads.isEmpty() ? (IAd) ads.get(0) : null;
    }

    /**
     * The interstitial that the first of the zone's holders, in their weighted random order, builds
     * for the activity; null when no holder of the zone builds one.
     */
    public InterstitialAd getInterstitialAd(String zone, FragmentActivity activity) {
        WeighRandomChoice<HolderRecord> helper = zonesHelper != null ? zonesHelper.get(zone) : null;
        if (helper == null) return null;
        for (HolderRecord record : helper.createRandomList()) {
            IInterstitialAd ad = record.holder.createInterstitialAd(activity, zone);
            // A holder that cannot serve an interstitial for this zone returns null, and the next
            // holder in the order is tried.
            if (ad != null) return (InterstitialAd) ad;
        }
        return null;
    }

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public void init() {
        // Uses the user info supplied to the constructor.
        init(this.cui);
    }

    /**
     * Informs the holder first, then logs two events; an "Internal" ad in the "wall" zone is
     * logged as "ad.Internal.shown.wall".
     */
    public void onAdShown(IAd ad, String zone) {
        ad.getHolder().adShown(ad, zone);
        Statistics.systemAction("ad." + ad.getAdProvider() + ".shown." + zone);
        UnifyStatistics.clientAdvertisingShow(StringUtils.decapitalize(ad.getAdProvider()), zone, "native");
    }

    /**
     * Counts the items of each wall; once wallFrequency of them have come since the last ad, an ad
     * of the "wall" zone goes in after the new item. With no ad to hand the counter stays, so the
     * next item tries again. Without a config nothing is placed.
     */
    public void onNewWallItem(String wallId, LiveChatItem item, WallMessagesStorage storage) {
        if (adsConfig == null) {
            return;
        }
        Integer wallCounter = wallsCounters.get(wallId);
        int counter = wallCounter == null ? 0 : wallCounter;
        // Example: with a wallFrequency of 3, the first three items raise the counter from 0 to 3,
        // and the fourth item, finding 3, asks for an ad.
        if (counter < adsConfig.getWallFrequency()) {
            wallsCounters.put(wallId, counter + 1);
            return;
        }
        IAd ad = getAd(WALL_ZONE);
        if (ad != null) {
            wallsCounters.put(wallId, 0);
            // The ad wraps the item that triggered it and is stored as a separate live chat item
            // on the same wall.
            storage.addLiveChatItems(wallId, Collections.<LiveChatItem>singletonList(new AdLiveChatItem(item, ad)));
        }
    }

    public void onNewProfileShown(BaseFragmentActivity activity) {

        // Example: with a profileSessionLimit of 2, nothing more happens after two interstitials
        // have been shown this session.
        if (adsConfig == null || zonesHelper == null || profileAdShownCounter >= adsConfig.getProfileSessionLimit()) {
            return;
        }

        boolean useInterstitial = showInterstitial && profileInterstitialLoader != null;
        int frequency = adsConfig.getProfileFrequency();
        int countBeforePreload = adsConfig.getProfileViewCountBeforePreloadInterstitial();

        // Example: with a frequency of 5 and 2 views before preload, preloading is requested on
        // each view that finds profileCounter at 3, 4 or 5.
        if (frequency - profileCounter <= countBeforePreload && useInterstitial) {
            profileInterstitialLoader.preload(activity);
        }


        // The counter stops at frequency; from then on every view tries to show an ad until one is
        // shown.
        if (profileCounter < frequency) {
            profileCounter++;
        } else {
            // Only one show subscription runs at a time. A shown ad resets profileCounter through
            // handleProfileAdShown, and an error leaves it at frequency so the next view tries
            // again.
            if (useInterstitial && startInterstitialAd.isDisposed()) {
                startInterstitialAd = profileInterstitialLoader.getShownAd()
                        .subscribe(this::handleProfileAdShown,
                                throwable -> CrashCollector.logException(throwable));
            }
        }
    }

    public void onPause(String paddingPlaceId) {
        regionIdToResumedState.put(paddingPlaceId, Boolean.FALSE);
    }

    public void onResume(String paddingPlaceId) {
        regionIdToResumedState.put(paddingPlaceId, Boolean.TRUE);
    }

    /**
     * Every banner placement draws from the single "banner" zone, while zoneName only goes to
     * bannerConfig.isEnabled and the chosen holder. Each empty return is a Completable that
     * completes at once.
     */
    public io.reactivex.Completable attachBanner(FragmentActivity activity, FrameLayout layer, @BannerZone String zoneName, Boolean applyDefaultPadding) {
        if (zonesHelper == null || bannerConfig == null || layer == null) return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
        WeighRandomChoice<HolderRecord> zone = zonesHelper.get(BANNER);

        if (zone == null) {
            return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
        }
        if (cui == null || !bannerConfig.isEnabled(cui, zoneName)) {
            // A banner that is disabled for this user or placement hides its container.
            layer.setVisibility(View.GONE);
            return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
        }
        // Picks one holder at random for each attach, not once per screen.
        HolderRecord holderRecord = zone.getRandom();
        AdHolder adHolder = holderRecord != null ? holderRecord.holder : null;
        if (adHolder == null) {
            return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
        }
        layer.setVisibility(View.VISIBLE);
        // Completion and errors from the holder are delivered on the UI thread.
        return adHolder.attachBanner(activity, layer, zoneName, applyDefaultPadding).observeOn(UIScheduler.uiThread());
    }

    /**
     * Tests the type's bit against each mask value; for example, a mask of 0b0110 and a type
     * offset of 0b0100 give true.
     */
    private Flowable isAdTypeAvailable(AdType adType) {
        Flowable offsetMatches = adsRepository.maskFormat()
                .map(offset -> (offset & adType.getOffset()) != 0L);
        // falls back to "not available" on error
        return new FlowableOnErrorReturn(offsetMatches, Functions.justFunction(Boolean.FALSE));
    }

    /********
     * Private methods
     ********/

    private Single createZonesHelper(AdsContext adsContext, AdsConfig adsConfig) {
        // Builds one Single per zone and zips them into a map, so the map only arrives once every
        // zone has finished; if any zone fails, the whole build fails.
        if (adsConfig == null || adsContext == null) {
            return null;
        }

        List<Single> zones = new ArrayList<>();
        for (String zone : adsConfig.getZonesHolderWeights().keySet()) {
            Single single = create(adsContext, adsConfig, adsConfig.getZonesHolderWeights().get(zone), zone);
            if (single != null) {
                io.reactivex.internal.operators.single.SingleMap last = new io.reactivex.internal.operators.single.SingleMap(single, choice -> {
                    return makePair(zone, (WeighRandomChoice) choice);
                });
                zones.add(last);
            }
        }

        // An ads config with no zones yields an empty map at once, so zonesHelper is still set.
        return zones.isEmpty()
                ? Single.just(new HashMap<String, WeighRandomChoice<HolderRecord>>())
                : new SingleZipIterable(zones, it -> toMap((Object[]) it));
    }

    /**
     * Zone names come from a key set, so no pair overwrites another.
     */
    private Map toMap(Object[] it) {
        Map<String, WeighRandomChoice<HolderRecord>> result = new HashMap<>();
        for (Object o : it) {
            Pair<String, WeighRandomChoice<HolderRecord>> pair = (Pair<String, WeighRandomChoice<HolderRecord>>) o;
            result.put(pair.first, pair.second);
        }
        return result;
    }

    private Pair makePair(String zone, WeighRandomChoice choice) {
        return new Pair(zone, choice);
    }

    /**
     * Turns each holder weight into a Single of a record; unavailable or unknown providers are
     * dropped, and the zip keeps the order of the configured weights.
     */
    private Single create(AdsContext adsContext, AdsConfig adsConfig, List<HolderWeight> holderWeights, String zone) {
        if (adsConfig == null || adsContext == null) {
            return null;
        }
        List<Single> allHolderSingles = new ArrayList<>();

        for (HolderWeight holderWeight : holderWeights) {
            Single holder = getHolderRecord(holderWeight, zone);
            if (holder != null) {
                allHolderSingles.add(holder);
            }
        }
        if (allHolderSingles.isEmpty()) {
            // A zone with no usable provider still gets an empty choice, so it appears in the map
            // but yields no holder.
            return Single.just(new WeighRandomChoice<HolderRecord>(new ArrayList<>()));
        }

        SingleZipIterable records = new SingleZipIterable(allHolderSingles, it -> parseRecords((Object[]) it));
        return new io.reactivex.internal.operators.single.SingleMap(records, list -> new WeighRandomChoice<HolderRecord>((List<HolderRecord>) list));
    }

    private ArrayList<HolderRecord> parseRecords(Object[] it) {
        ArrayList<HolderRecord> records = new ArrayList<>();
        for (Object item : it) {
            records.add((HolderRecord) item);
        }
        return records;
    }

    /**
     * Reuses a registered holder when there is one; otherwise it creates and registers a holder,
     * and then takes whatever the map holds for that name.
     */
    private Single getHolderRecord(HolderWeight holderWeight, String zone) {
        String holderName = holderWeight.name;

        if (!isProviderAvailable(zone, holderName)) return null;

        AdHolder adHolder = holders.get(holderName);
        if (adHolder != null) {
            HolderRecord holderRecord = new HolderRecord(adHolder, holderWeight.weight);
            return Single.just(holderRecord);
        } else {
            Single createHolder = createHolder(holderName);
            if (createHolder != null) {
                io.reactivex.internal.operators.single.SingleDoOnSuccess registered = new io.reactivex.internal.operators.single.SingleDoOnSuccess(createHolder,
                        holder -> registerHolder(this, holderName, (AdHolder) holder));
                // Reading the holder back from the map points the record at the holder that won
                // registration. For example, if two zones both create "Internal" on the first
                // build, both records share the first holder.
                return new io.reactivex.internal.operators.single.SingleMap(registered,
                        holder -> createRecord(this, holderWeight, holders.get(holderName)));
            }
        }
        return null;
    }

    private static void registerHolder(AdsComponent adsComponent, String holderName, AdHolder holder) {
        AdHolder existing = adsComponent.holders.putIfAbsent(holderName, holder);
        // A duplicate created in a race is destroyed right away, so only the registered holder
        // stays alive.
        if (existing != null && existing != holder) {
            holder.destroy();
        }
    }

    private static HolderRecord createRecord(AdsComponent adsComponent, HolderWeight holderWeight, AdHolder holder) {
        return new HolderRecord(holder, holderWeight.weight);
    }

    /**
     * Whether the provider may be used at all, as for a request outside any zone: only the
     * provider-wide rules and the user's mediation group decide.
     */
    public Boolean isProviderAvailable(String holderName) {
        return isProviderAvailable(AdHolder.NO_ZONE, holderName);
    }

    /**
     * Passes only when all of these hold: a user is known, the provider is "Internal" or sponsored
     * ads are not hidden, the block config allows the SDK level, zone and provider, and the user's
     * mediation group lists the provider.
     */
    private Boolean isProviderAvailable(String zone, String holderName) {

        if (cui == null) {
            return Boolean.FALSE;
        }

        if (hideSponsored && !"Internal".equals(holderName)) {
            return Boolean.FALSE;
        }

        // Without an ads config, a default block config decides.
        boolean isRequestAllowed = (adsConfig != null ? adsConfig.getBlock() : new AdsBlockConfig())
                .requestAllowed(Build.VERSION.SDK_INT, zone, holderName);

        AdsMediationAbTest abTest = configUseCases.getJson(Config.ADS_MEDIATION_AB_TEST, AdsMediationAbTest.class);

        if (abTest != null && abTest.getEnabled() && isRequestAllowed) {
            AdsMediationGroupConfig mediationGroupConfig = abTest.getConfig(cui.getId());
            return (mediationGroupConfig != null ? mediationGroupConfig : new AdsMediationGroupConfig()).getAvailableProviders().contains(holderName);
        }

        // With the mediation test config missing or disabled, every provider is refused,
        // "Internal" included.
        return Boolean.FALSE;
    }

    /**
     * Only two provider names are known; any other name, or an exception while building, yields
     * null, and the provider is left out of the zone.
     */
    private Single createHolder(String provider) {
        try {
            switch (provider) {
                case "YandexMediation":
                    // The mediation holder is built only after its slot ids have loaded as a map.
                    return new io.reactivex.internal.operators.single.SingleMap(yandexMediationUseCases.getSlotsIdsAsMap().toSingle(),
                            it -> createYandexHolder(this, (Map) it));
                case "Internal":
                    InternalAdHolder internalHolder = new InternalAdHolder(context, innerAdvertisingUseCases, linkNavigator);
                    return Single.just(internalHolder);
                default:
            }
        } catch (Throwable ex) {
            CrashCollector.logException(ex);
        }

        return null;
    }

    private static AdHolder createYandexHolder(AdsComponent adsComponent, Map map) {
        return adsComponent.newYandexHolder(map);
    }

    private AdHolder newYandexHolder(Map map) {
        // Takes bannerConfig and the provider section of adsConfig as they are when the slot ids
        // arrive.
        return new YandexAdHolder(context, bannerConfig, adsConfig.getYandex(), map, yandexMediationUseCases.getNativeAdsConfig());
    }

    private boolean checkRecordAvailable(String zone, boolean canFallbackToCompensational, HolderRecord record) {
        return record.holder.isAvailable(zone, canFallbackToCompensational);
    }

    /**
     * Adapts the holder's Publisher to an Observable so getAd can concatMap over it.
     */
    private static ObservableSource requestFromRecord(String zone, HolderRecord record) {
        return new ObservableFromPublisher(record.holder.request(zone));
    }

    @NonNull
    private Predicate createFilter(String zone, Context context) {
        // Internal ads and ads without an app name always pass. Other ads are dropped when the
        // lowercased app name contains any configured filter; for example, the filter "Casino"
        // rejects an app named "Super casino 3".
        return item -> {
            IAd ad = (IAd) item;
            if (ad.isInternal()) return true;

            String appName = ad.getAppName();
            if (appName == null) return true;

            appName = appName.toLowerCase();
            for (String filter : adsConfig.getFilter()) {
                if (appName.contains(filter.toLowerCase())) return false;
            }

            return true;
        };
    }

    private void applyZoneHelper(Map<String, WeighRandomChoice<HolderRecord>> zonesHelper) {

        if (zonesHelper == null) return;

        // Replaces the whole map at once, so readers see either the old map or the new one.
        this.zonesHelper = zonesHelper;
        WeighRandomChoice<HolderRecord> profileInterstitialZone = zonesHelper.get("fullscreen");
        if (profileInterstitialZone == null) return;

        // Only a "fullscreen" zone makes a profile interstitial loader; without one,
        // onNewProfileShown never uses interstitials.
        profileInterstitialLoader = new InterstitialAdsLoader(profileInterstitialZone, "Profile");
    }

    private static void setShowInterstitial(AdsComponent adsComponent, Boolean show) {
        adsComponent.applyShowInterstitial(show);
    }

    private void applyShowInterstitial(Boolean show) {
        // Called from the io scheduler thread by the constructor's subscription.
        showInterstitial = show;
    }

    private void handleProfileAdShown(InterstitialAd interstitialAd) {
        countProfileAdShown(interstitialAd);
    }

    private void countProfileAdShown(InterstitialAd interstitialAd) {
        // Restarting the count means the next interstitial needs another full profileFrequency of
        // views.
        profileCounter = 0;
        profileAdShownCounter++;
    }

    private void destroyHolders() {
        // Each registered holder is destroyed exactly once, because the map holds a single holder
        // per name.
        for (AdHolder holder : holders.values()) {
            holder.destroy();
        }
        holders.clear();

        if (zonesHelper != null) {
            // An emptied map makes every zone lookup return null until init builds a new one.
            zonesHelper.clear();
        }
    }
}
