/*
 * Connects AppLovin MAX mediation to the SolriviaMobile ad SDK for banner, interstitial and
 * rewarded ads. The host app must call setInitParams first; initialize then starts the SDK, reads
 * two remote flags, and reports success to MAX only once the optimistic-load flag is stored. Each
 * public load or show call logs an event and defers its real work to UIThread.runOnUiThread, where
 * the run methods create, replace, look up or destroy SDK ad objects kept per placement in three
 * maps. A load yields two events, a bid result and a creative-loaded signal, and both hand the
 * same win action and flag snapshot to OptimisticMediationLoad, which decides whether and when MAX
 * hears of the load. onDestroy tears down every stored ad.
 */
package com.solrivia.ads.adapter.applovin;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.solrivia.mobile.SolriviaMobile;
import com.solrivia.mobile.InitFailure;
import com.solrivia.mobile.InitParams;
import com.solrivia.mobile.InitResult;
import com.solrivia.mobile.InitSuccess;
import com.solrivia.mobile.LoadParams;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.SdkPlugin;
import com.solrivia.mobile.ads.AdSize;
import com.solrivia.mobile.bannerads.BannerLoadFailure;
import com.solrivia.mobile.bannerads.BannerLoadResult;
import com.solrivia.mobile.bannerads.BannerLoadSuccess;
import com.solrivia.mobile.bannerads.BannerView;
import com.solrivia.mobile.interstitialads.InterstitialAd;
import com.solrivia.mobile.interstitialads.InterstitialLoadFailure;
import com.solrivia.mobile.interstitialads.InterstitialLoadResult;
import com.solrivia.mobile.interstitialads.InterstitialLoadSuccess;
import com.solrivia.mobile.logger.LogSource;
import com.solrivia.mobile.rewardedads.RewardedAd;

import java.util.HashMap;
import java.util.Map;

public class SolriviaMediationAdapter extends MediationAdapterBase implements MaxAdViewAdapter, MaxInterstitialAdapter,
    MaxRewardedAdapter {

  private static final String TAG = "SolriviaMediationAdapter";
  /**
   * Returned as-is by getAdapterVersion.
   */
  public static final String ADAPTER_VERSION = "2.2.3";
  /**
   * Map key used when MAX gives no placement id, so all placement-less loads of one format share a
   * single slot and replace each other.
   */
  private static final String DEFAULT_KEY = "<default>";
  /**
   * Written by setInitParams and read by initialize and getLoadParams, which may run on different
   * threads; volatile makes a value set from one thread visible to the others.
   */
  @Nullable
  private static volatile InitParams initParams = null;

  /**
   * Remote flag names passed to SolriviaMobile.getFlag once initialization succeeds.
   */
  static final String FLAG_ALCS_LOG_ENABLED = "alcs_log_enabled";
  static final String FLAG_APPLOVIN_OPTIMISTIC_LOAD = "applovin_optimistic_load";
  /**
   * Set only in initFlagApplovin. Each load copies it into a local once, so a flag update during a
   * load cannot switch that load's mode halfway through.
   */
  private static volatile boolean applovinOptimisticLoad = false;

  /**
   * Latest ad object per map key for each format. These plain HashMaps are only read or changed
   * inside work passed to UIThread.runOnUiThread, so any new access should go through it too.
   */
  @NonNull
  private final Map<String, BannerView> bannerViewMap = new HashMap<>();
  @NonNull
  private final Map<String, InterstitialAd> interstitialAdMap = new HashMap<>();
  @NonNull
  private final Map<String, RewardedAd> rewardedAdMap = new HashMap<>();


  /**
   * Reports a load or show call as a SolriviaMobile event tagged with the AppLovin plugin name and
   * the format string, for example eventType "adapter-show" with format "rewarded".
   */
  private static void logAdapterCall(final String eventType, final String adFormatKey) {
    final HashMap<String, String> props  = new HashMap<>();
    props.put("mediation", SdkPlugin.APPLOVIN.getPluginName());
    props.put("format", adFormatKey);
    SolriviaMobile.sendEvent(eventType, props, LogSource.APPLOVIN_ADAPTER);
  }

  /**
   * <p>Call this method before AppLovin mediation setup.</p>
   *
   * @param params SDK initialization params. Must be set with a non empty app_key
   * */
  public static void setInitParams(@NonNull InitParams params) {
    Log.i(TAG, "SolriviaMediationAdapter setInitParams");
    // Surrounding whitespace is removed before the check, so "  abc " is stored as "abc" and a key
    // of only spaces counts as empty.
    final String trimmedKey = params.getKey().trim();
    // Fails fast with IllegalArgumentException so a missing key shows up at setup rather than as a
    // later initialization failure.
    if (trimmedKey.isEmpty()) {
      throw new IllegalArgumentException("App key is missing or empty. Provide it via InitParams(key, ...)."
          + " You can find your app_key in your seller account at portal.example.");
    }
    // A new InitParams is stored holding the trimmed key; the privacy and custom props are carried
    // over from the caller's object.
    initParams = new InitParams(trimmedKey, params.getPrivacyParams(), params.getCustomProps());
  }

  /**
   * With an activity the result is that activity's application context; without one the given
   * fallback is returned, so the result is never the activity itself.
   */
  public static Context contextFrom(@Nullable final Activity activity, @NonNull final Context appContext) {
    return activity != null ? activity.getApplicationContext() : appContext;
  }

  public SolriviaMediationAdapter(AppLovinSdk appLovinSdk) {
    super(appLovinSdk);
  }

  @Override
  public String getAdapterVersion(){
    return ADAPTER_VERSION;
  }

  @Override
  public String getSdkVersion() {
    return SolriviaMobile.getVERSION();
  }

  @Override
  public void initialize(
    final MaxAdapterInitializationParameters parameters,
    final Activity activity,
    final MaxAdapter.OnCompletionListener onCompletionListener
  ) {
    Log.i(TAG, "SolriviaMediationAdapter initialize");

    // The volatile field is read once into a local so the null check and the later use see the
    // same value.
    final InitParams params = initParams;
    if (params == null) {
      final String message = "InitParams are missing. Set them via SolriviaMediationAdapter.setInitParams(InitParams(...))"
        + " before AppLovin mediation setup.";
      Log.w(TAG, message);
      // Without InitParams the SDK is never started and MAX gets INITIALIZED_FAILURE with the
      // setup hint as message.
      onCompletionListener.onCompletion(
        MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, message
      );
      return;
    }

    // The plugin is set before SolriviaMobile.initialize so it is already in place when
    // initialization starts.
    SolriviaMobile.setSdkPlugin(SdkPlugin.APPLOVIN);

    final Context context = contextFrom(activity, getApplicationContext());
    // Completion is not reported here; onInitResult gets the result and, on success, the
    // completion listener fires later from the flag callback.
    SolriviaMobile.initialize(
      context,
      params,
      result -> onInitResult(context, onCompletionListener, result)
    );
  }

  @Override
  public void onDestroy() {
    Log.i(TAG, "SolriviaMediationAdapter onDestroy");
    // Clearing the maps is deferred like loads and shows, keeping all map access inside
    // UIThread.runOnUiThread work.
    UIThread.runOnUiThread(() -> runDestroyAll());
  }

  /**
   * Builds the extra info MAX gets with a loaded ad. With responseData holding request id "r1" and
   * bid id "b7" the bundle has request_id "r1", bid_id "b7" and creative_id "r1|b7"; with null
   * responseData only placement_id is set.
   */
  private Bundle createExtraInfo(@Nullable final ResponseData responseData, final String placementId) {
    final Bundle bundle = new Bundle();
    if (responseData != null) {
      final String requestId = responseData.getRequestId();
      final String bidId = responseData.getBidId();
      bundle.putString("request_id", requestId);
      bundle.putString("bid_id", bidId);
      bundle.putString("creative_id", requestId + "|" + bidId);
    }
    // Always set, even when placementId is null.
    bundle.putString("placement_id", placementId);
    return bundle;
  }

  // region Banner

  private LoadParams getLoadParams(final MaxAdapterResponseParameters parameters) {
    // Shared by all three load paths. If the SDK is up, privacy params built from the MAX request
    // are overlaid with those from setInitParams (overlay is null when none were set) and pushed
    // to the SDK before the load params are built.
    if (SolriviaMobile.isInitialized()) {
      final InitParams paramsSnapshot = initParams;
      SolriviaMobile.setPrivacyParams(
        LoadParamsBuilder.buildPrivacyParams(parameters)
          .withOverlay(paramsSnapshot != null ? paramsSnapshot.getPrivacyParams() : null)
      );
    } else {
      Log.w(TAG, "AppLovin privacy update skipped: SolriviaMobile is not initialized.");
    }
    // Load params are built from the MAX parameters whether or not the privacy update ran.
    return LoadParamsBuilder.build(parameters);
  }

  @Override
  public void loadAdViewAd(
    final MaxAdapterResponseParameters parameters,
    final MaxAdFormat format,
    final Activity activity,
    final MaxAdViewAdapterListener listener
  ) {
    final String placementId = parameters.getThirdPartyAdPlacementId();
    Log.i(TAG, "SolriviaMediationAdapter loadAdViewAd");
    logAdapterCall("adapter-load", "banner");
    // The placement id is read before dispatch; the rest of the work runs inside the
    // UIThread.runOnUiThread call.
    UIThread.runOnUiThread(
        () -> runLoadAdView(placementId, format, activity, listener, parameters)
    );
  }

  /**
   * Loads one banner for a placement, replacing any earlier banner stored under the same key. The
   * new banner is stored under that key right after load is called, whatever the load outcome, and
   * stays until the next load for the key or onDestroy.
   */
  private void runLoadAdView(
    final String placementId,
    final MaxAdFormat format,
    final Activity activity,
    final MaxAdViewAdapterListener listener,
    final MaxAdapterResponseParameters parameters
  ) {
    // Destroy a previously loaded banner for this placement
    final String mapKey = placementId != null ? placementId : DEFAULT_KEY;
    // The old banner for this key is destroyed and removed before the new one is made, so at most
    // one banner per key is alive in the map.
    BannerView preparedAdView = bannerViewMap.get(mapKey);
    if (preparedAdView != null) {
      preparedAdView.destroy();
      bannerViewMap.remove(mapKey);
    }

    // The SDK banner size is copied from the size of the MAX format, for example a 320 by 50
    // format gives AdSize(320, 50).
    final AppLovinSdkUtils.Size adSize = format.getSize();
    final AdSize size = new AdSize(adSize.getWidth(), adSize.getHeight());
    final BannerView banner = new BannerView(contextFrom(activity, getApplicationContext()));
    // Alias of banner used in the lambdas below so they capture the same instance that is stored
    // in the map.
    BannerView finalBannerView = banner;
    // Setup banner
    banner.setOnClicked(() -> bannerClick(listener));
    banner.setOnClosed(() -> bannerClose(listener));
    banner.setOnFailed(error -> bannerFail(listener, error));
    // One flag value is used for both the creative-loaded and the bid-result path of this load.
    final boolean isOptimisticLoad = applovinOptimisticLoad;
    // A one-element array acts as a mutable holder, since a lambda may only capture effectively
    // final locals. The bid callback fills slot 0 and the win action reads it; if the win runs
    // before the bid result arrives, slot 0 is null and createExtraInfo leaves out the ids.
    final ResponseData[] responseData = new ResponseData[1];
    // The creative-loaded event and the bid result (handled in bannerBidSuccess) both pass the
    // same win action to OptimisticMediationLoad along with the flag snapshot.
    banner.setOnLoaded(() -> {
      OptimisticMediationLoad.onCreativeLoaded(
        isOptimisticLoad,
        () -> bannerWin(listener, finalBannerView, responseData, placementId)
      );
      return Unit.INSTANCE;
    });
    // Execute
    banner.load(size, getLoadParams(parameters), result -> bannerBidSuccess(
      responseData,
      isOptimisticLoad,
      listener,
      finalBannerView,
      placementId,
      result
    ));
    // Save preloaded
    bannerViewMap.put(mapKey, banner);
  }

  private static Unit bannerClick(final MaxAdViewAdapterListener listener) {
    listener.onAdViewAdClicked();
    return Unit.INSTANCE;
  }

  private static Unit bannerClose(final MaxAdViewAdapterListener listener) {
    listener.onAdViewAdHidden();
    return Unit.INSTANCE;
  }

  /**
   * Failures from the banner's onFailed are reported to MAX as display failures; load failures
   * come from the load result instead, through bannerBidSuccess.
   */
  private static Unit bannerFail(final MaxAdViewAdapterListener listener, final String error) {
    listener.onAdViewAdDisplayFailed(
      new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, 99002, error)
    );
    return Unit.INSTANCE;
  }

  /**
   * Tells MAX the banner loaded and hands over the view plus extra info from whatever response
   * data is held at this moment.
   */
  private void bannerWin(
    final MaxAdViewAdapterListener listener,
    final BannerView bannerView,
    final ResponseData[] responseData,
    final String placementId
  ) {
    listener.onAdViewAdLoaded(bannerView, createExtraInfo(responseData[0], placementId));
  }

  /**
   * Handles the bid result of a banner load. On success the response data is saved for the win
   * action before OptimisticMediationLoad.onBidSuccess is called with it.
   */
  private Unit bannerBidSuccess(
    final ResponseData[] responseData,
    final boolean isOptimisticLoad,
    final MaxAdViewAdapterListener listener,
    final BannerView bannerView,
    final String placementId,
    final BannerLoadResult result
  ) {
    if (result instanceof BannerLoadSuccess) {
      responseData[0] = ((BannerLoadSuccess) result).getResponseData();
      Log.i(TAG, "SolriviaMediationAdapter Banner bid success optimistic_load=" + isOptimisticLoad);
      OptimisticMediationLoad.onBidSuccess(isOptimisticLoad,
        () -> bannerWin(listener, bannerView, responseData, placementId));
    } else {
      // Any result that is neither a success nor a BannerLoadFailure is still reported, with the
      // generic message "Error on load".
      final String error = result instanceof BannerLoadFailure
        ? (((BannerLoadFailure) result).getError())
        : "Error on load";
      // Bid failures of any kind reach MAX as NO_FILL.
      listener.onAdViewAdLoadFailed(new MaxAdapterError(MaxAdapterError.NO_FILL, 99001, error));
    }
    return Unit.INSTANCE;
  }

  // endregion

  // region Interstitial

  @Override
  public void loadInterstitialAd(
      final MaxAdapterResponseParameters parameters,
      final Activity activity,
      final MaxInterstitialAdapterListener listener
  ) {
    Log.i(TAG, "SolriviaMediationAdapter loadInterstitialAd");
    logAdapterCall("adapter-load", "interstitial");
    UIThread.runOnUiThread(
        () -> runLoadInterstitialAd(parameters, activity, listener)
    );
  }

  /**
   * Registered while loading, so failures before show are reported as load failures;
   * runShowInterstitialAd replaces this callback with a display-failure one.
   */
  private static Unit interstitialFail(final MaxInterstitialAdapterListener listener, final String error) {
    listener.onInterstitialAdLoadFailed(
      new MaxAdapterError(MaxAdapterError.INVALID_LOAD_STATE, 99000, error)
    );
    return Unit.INSTANCE;
  }

  /**
   * Reached through the creative-loaded path; interstitialWinFlag has the same body and is reached
   * through the bid-result path.
   */
  private void interstitialWin(
    final MaxInterstitialAdapterListener listener,
    final ResponseData[] responseData,
    final String placementId
  ) {
    listener.onInterstitialAdLoaded(createExtraInfo(responseData[0], placementId));
  }

  /**
   * Forwards the creative-loaded event to OptimisticMediationLoad with this load's flag snapshot
   * and win action, and returns Unit as the Kotlin callback expects.
   */
  private Unit interstitialCreativeLoaded(
    final boolean isOptimisticLoad,
    final MaxInterstitialAdapterListener listener,
    final ResponseData[] responseData,
    final String placementId
  ) {
    OptimisticMediationLoad.onCreativeLoaded(
      isOptimisticLoad,
      () -> interstitialWin(listener, responseData, placementId)
    );
    return Unit.INSTANCE;
  }

  private void interstitialWinFlag(
    final MaxInterstitialAdapterListener listener,
    final ResponseData[] responseData,
    final String placementId
  ) {
    listener.onInterstitialAdLoaded(createExtraInfo(responseData[0], placementId));
  }

  /**
   * Same steps as bannerBidSuccess, but success and failure are matched against the interstitial
   * result types and reported through the interstitial listener.
   */
  private Unit interstitialBidSuccess(
    final ResponseData[] responseData,
    final boolean isOptimisticLoad,
    final MaxInterstitialAdapterListener listener,
    final String placementId,
    final InterstitialLoadResult result
  ) {

    if (result instanceof InterstitialLoadSuccess) {
      responseData[0] = ((InterstitialLoadSuccess) result).getResponseData();
      Log.i(TAG, "SolriviaMediationAdapter Interstitial bid success optimistic_load=" + isOptimisticLoad);
      OptimisticMediationLoad.onBidSuccess(isOptimisticLoad,
        () -> interstitialWinFlag(listener, responseData, placementId));
    } else {
      final String error = result instanceof InterstitialLoadFailure
        ? (((InterstitialLoadFailure) result).getError())
        : "Error on load";
      listener.onInterstitialAdLoadFailed(new MaxAdapterError(MaxAdapterError.NO_FILL, 99001, error));
    }
    return Unit.INSTANCE;
  }

  /**
   * Replaces any interstitial stored under the placement's key, builds a new one on an application
   * context, wires the load callbacks and stores it. It stays in the map after being shown, until
   * the next load for that key or onDestroy.
   */
  private void runLoadInterstitialAd(
      final MaxAdapterResponseParameters parameters,
      final Activity activity,
      final MaxInterstitialAdapterListener listener
  ) {
    final String placementId = parameters.getThirdPartyAdPlacementId();
    final String mapKey = placementId != null ? placementId : DEFAULT_KEY;
    // Destroying and removing the earlier ad first keeps one interstitial per key.
    InterstitialAd preparedInterstitialAd = interstitialAdMap.get(mapKey);
    if (preparedInterstitialAd != null) {
      preparedInterstitialAd.destroy();
      interstitialAdMap.remove(mapKey);
    }
    final InterstitialAd interstitialAd = new InterstitialAd(contextFrom(activity, getApplicationContext()));
    interstitialAd.setOnFailed(error -> interstitialFail(listener, error));
    final boolean isOptimisticLoad = applovinOptimisticLoad;
    // Holder filled by the bid callback and read by whichever win action runs; see the banner load
    // for the null case.
    final ResponseData[] responseData = new ResponseData[1];
    interstitialAd.setOnLoaded(() -> interstitialCreativeLoaded(isOptimisticLoad, listener, responseData, placementId));
    interstitialAd.load(
      getLoadParams(parameters),
      result -> interstitialBidSuccess(responseData, isOptimisticLoad, listener, placementId, result)
    );
    // Stored right after load is called, before either callback has come back.
    interstitialAdMap.put(mapKey, interstitialAd);
  }

  private static Unit interstitialShow(final MaxInterstitialAdapterListener listener) {
    listener.onInterstitialAdDisplayed();
    return Unit.INSTANCE;
  }

  private static Unit interstitialShowFail(final MaxInterstitialAdapterListener listener, final String error) {
    listener.onInterstitialAdDisplayFailed(new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, 99002, error));
    return Unit.INSTANCE;
  }

  private static Unit interstitialClick(final MaxInterstitialAdapterListener listener) {
    listener.onInterstitialAdClicked();
    return Unit.INSTANCE;
  }

  private static Unit interstitialClose(final MaxInterstitialAdapterListener listener) {
    listener.onInterstitialAdHidden();
    return Unit.INSTANCE;
  }

  /**
   * Shows the interstitial stored for the placement's key. The display, failure, click and close
   * callbacks are set here, just before show, so they report to the listener of this show call.
   */
  private void runShowInterstitialAd(
    final MaxAdapterResponseParameters parameters,
    final MaxInterstitialAdapterListener listener
  ) {
    final String placementId = parameters.getThirdPartyAdPlacementId();
    final String mapKey = placementId != null ? placementId : DEFAULT_KEY;
    final InterstitialAd interstitialAd = interstitialAdMap.get(mapKey);
    // No ad stored for this key, for example no load yet or the ad was cleared by onDestroy, gives
    // AD_NOT_READY at once.
    if (interstitialAd == null) {
      listener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
    } else {
      interstitialAd.setOnDisplayed(() -> interstitialShow(listener));
      // Overwrites the load-time failure callback, so errors from here on reach MAX as display
      // failures, not load failures.
      interstitialAd.setOnFailed(error -> interstitialShowFail(listener, error));
      interstitialAd.setOnClicked(() -> interstitialClick(listener));
      interstitialAd.setOnClosed(() -> interstitialClose(listener));
      interstitialAd.show();
    }
  }

  @Override
  public void showInterstitialAd(
      final MaxAdapterResponseParameters parameters,
      final Activity activity,
      final MaxInterstitialAdapterListener listener
  ) {
    Log.i(TAG, "SolriviaMediationAdapter showInterstitialAd");
    logAdapterCall("adapter-show", "interstitial");
    UIThread.runOnUiThread(
        () -> runShowInterstitialAd(parameters, listener)
    );
  }

  // endregion

  // region Rewarded

  @Override
  public void loadRewardedAd(
      final MaxAdapterResponseParameters parameters,
      final Activity activity,
      final MaxRewardedAdapterListener listener
  ) {
    Log.i(TAG, "SolriviaMediationAdapter loadRewardedAd");
    logAdapterCall("adapter-load", "rewarded");
    UIThread.runOnUiThread(
        () -> runLoadRewardedAd(parameters, activity, listener)
    );
  }

  /**
   * Load-time failure callback of a rewarded ad, replaced in runShowRewardedAd as for
   * interstitials.
   */
  private static Unit rewardFail(final MaxRewardedAdapterListener listener, final String error) {
    listener.onRewardedAdLoadFailed(new MaxAdapterError(MaxAdapterError.INVALID_LOAD_STATE, 99000, error));
    return Unit.INSTANCE;
  }

  private void rewardWin(
    final MaxRewardedAdapterListener listener,
    final ResponseData[] responseData,
    final String placementId
  ) {
    listener.onRewardedAdLoaded(createExtraInfo(responseData[0], placementId));
  }

  /**
   * isDirectLoad receives the isOptimisticLoad snapshot of the load and is passed through
   * unchanged.
   */
  private Unit rewardCreativeLoaded(
    final boolean isDirectLoad,
    final MaxRewardedAdapterListener listener,
    final ResponseData[] responseData,
    final String placementId
  ) {
    OptimisticMediationLoad.onCreativeLoaded(
      isDirectLoad,
      () -> rewardWin(listener, responseData, placementId)
    );
    return Unit.INSTANCE;
  }

  private void rewardWinFlag(
    final MaxRewardedAdapterListener listener,
    final ResponseData[] responseData,
    final String placementId
  ) {
    listener.onRewardedAdLoaded(createExtraInfo(responseData[0], placementId));
  }

  /**
   * The rewarded load result is tested against the interstitial result types
   * InterstitialLoadSuccess and InterstitialLoadFailure; any other type falls through to the
   * generic "Error on load" NO_FILL.
   */
  private Unit rewardBidSuccess(
    final ResponseData[] responseData,
    final boolean isDirectLoad,
    final MaxRewardedAdapterListener listener,
    final String placementId,
    final InterstitialLoadResult result
  ) {
    if (result instanceof InterstitialLoadSuccess) {
      responseData[0] = ((InterstitialLoadSuccess) result).getResponseData();
      Log.i(TAG, "SolriviaMediationAdapter Rewarded bid success optimistic_load=" + isDirectLoad);
      OptimisticMediationLoad.onBidSuccess(isDirectLoad, () -> rewardWinFlag(listener, responseData, placementId));
    } else {
      final String error = result instanceof InterstitialLoadFailure
        ? (((InterstitialLoadFailure) result).getError())
        : "Error on load";
      listener.onRewardedAdLoadFailed(new MaxAdapterError(MaxAdapterError.NO_FILL, 99001, error));
    }
    return Unit.INSTANCE;
  }

  /**
   * Same replace, create, wire and store sequence as runLoadInterstitialAd, using the rewarded map
   * and callbacks.
   */
  private void runLoadRewardedAd(
      final MaxAdapterResponseParameters parameters,
      final Activity activity,
      final MaxRewardedAdapterListener listener
  ) {
    final String placementId = parameters.getThirdPartyAdPlacementId();
    final String mapKey = placementId != null ? placementId : DEFAULT_KEY;
    // Destroying and removing the earlier ad first keeps one rewarded ad per key.
    com.solrivia.mobile.rewardedads.RewardedAd preparedRewardedAd = rewardedAdMap.get(mapKey);
    if (preparedRewardedAd != null) {
      preparedRewardedAd.destroy();
      rewardedAdMap.remove(mapKey);
    }
    final com.solrivia.mobile.rewardedads.RewardedAd rewardedAd = new RewardedAd(contextFrom(activity, getApplicationContext()));
    rewardedAd.setOnFailed(error -> rewardFail(listener, error));
    final boolean isOptimisticLoad = applovinOptimisticLoad;
    final ResponseData[] responseData = new ResponseData[1];
    rewardedAd.setOnLoaded(() -> rewardCreativeLoaded(isOptimisticLoad, listener, responseData, placementId));
    rewardedAd.load(
      getLoadParams(parameters),
      result -> rewardBidSuccess(responseData, isOptimisticLoad, listener, placementId, result)
    );
    // Kept until the next load for this key or onDestroy, including after it has been shown.
    rewardedAdMap.put(mapKey, rewardedAd);
  }

  private static Unit rewardShow(final MaxRewardedAdapterListener listener) {
    listener.onRewardedAdDisplayed();
    return Unit.INSTANCE;
  }

  private static Unit rewardShowFail(final MaxRewardedAdapterListener listener, final String error) {
    listener.onRewardedAdDisplayFailed(new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, 99002, error));
    return Unit.INSTANCE;
  }

  private static Unit rewardClick(final MaxRewardedAdapterListener listener) {
    listener.onRewardedAdClicked();
    return Unit.INSTANCE;
  }

  private static Unit rewardClose(final MaxRewardedAdapterListener listener) {
    listener.onRewardedAdHidden();
    return Unit.INSTANCE;
  }

  /**
   * Each onRewarded event produces one onUserRewarded call whose reward has amount 0 and an empty
   * label; nothing from the ad's event is forwarded.
   */
  private Unit rewardReward(final MaxRewardedAdapterListener listener) {
    listener.onUserRewarded(new MaxReward() {
      @Override
      public int getAmount() {
        return 0;
      }

      @Override
      public String getLabel() {
        return "";
      }
    });
    return Unit.INSTANCE;
  }

  /**
   * Shows the rewarded ad stored for the key, or reports AD_NOT_READY when none is stored.
   */
  private void runShowRewardedAd(
    final MaxAdapterResponseParameters parameters,
    final MaxRewardedAdapterListener listener
  ) {
    final String placementId = parameters.getThirdPartyAdPlacementId();
    final String mapKey = placementId != null ? placementId : DEFAULT_KEY;
    final RewardedAd rewardedAd = rewardedAdMap.get(mapKey);
    if (rewardedAd == null) {
      listener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
    } else {
      // The show callbacks are set just before show so they report to this call's listener; the
      // failure callback replaces the load-time one.
      rewardedAd.setOnDisplayed(() -> rewardShow(listener));
      rewardedAd.setOnFailed(error -> rewardShowFail(listener, error));
      rewardedAd.setOnClicked(() -> rewardClick(listener));
      rewardedAd.setOnClosed(() -> rewardClose(listener));
      // Only the rewarded format forwards a reward event.
      rewardedAd.setOnRewarded(() -> rewardReward(listener));
      rewardedAd.show();
    }
  }

  @Override
  public void showRewardedAd(
      final MaxAdapterResponseParameters parameters,
      final Activity activity,
      final MaxRewardedAdapterListener listener
  ) {
    Log.i(TAG, "SolriviaMediationAdapter showRewardedAd");
    logAdapterCall("adapter-show", "rewarded");
    UIThread.runOnUiThread(
        () -> runShowRewardedAd(parameters, listener)
    );
  }

  /**
   * Destroys every stored ad of every format. Each destroy is in its own try/catch, so one
   * throwing ad is logged and the rest are still destroyed.
   */
  private void runDestroyAll() {
    // Destroy banners
    for (final Map.Entry<String, BannerView> entry : bannerViewMap.entrySet()) {
      try {
        entry.getValue().destroy();
      } catch (Throwable t) {
        Log.e(TAG, "BannerView destroy failed for key=" + entry.getKey(), t);
      }
    }
    // Each map is cleared after its loop, not inside it, since removing entries while iterating
    // the entry set would throw ConcurrentModificationException.
    bannerViewMap.clear();
    // Destroy interstitials
    for (final Map.Entry<String, InterstitialAd> entry : interstitialAdMap.entrySet()) {
      try {
        entry.getValue().destroy();
      } catch (Throwable t) {
        Log.e(TAG, "InterstitialAd destroy failed for key=" + entry.getKey(), t);
      }
    }
    interstitialAdMap.clear();
    // Destroy rewarded
    for (final Map.Entry<String, RewardedAd> entry : rewardedAdMap.entrySet()) {
      try {
        entry.getValue().destroy();
      } catch (Throwable t) {
        Log.e(TAG, "RewardedAd destroy failed for key=" + entry.getKey(), t);
      }
    }
    rewardedAdMap.clear();
  }

  // endregion

  private static Unit onInitResult(
    final Context context,
    final MaxAdapter.OnCompletionListener onCompletionListener,
    final InitResult result
  ) {
    // On success both flags are requested. Only the optimistic-load callback reports completion,
    // so MAX learns of success only after applovinOptimisticLoad holds its remote value; the
    // logging flag does not hold up completion.
    if (result instanceof InitSuccess) {
      SolriviaMobile.getFlag(FLAG_ALCS_LOG_ENABLED, value -> initFlagAlcs(context, value));
      SolriviaMobile.getFlag(FLAG_APPLOVIN_OPTIMISTIC_LOAD, value -> initFlagApplovin(onCompletionListener, value));
    } else if (result instanceof InitFailure) {
      final InitFailure failure = (InitFailure) result;
      onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, failure.getError());
    } else {
      // Any result type other than success or failure is reported as INITIALIZED_UNKNOWN.
      onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_UNKNOWN, "unknown error");
    }
    return Unit.INSTANCE;
  }

  /**
   * Turns on the ALCS logger only when OptimisticMediationLoad.isFlagEnabled accepts the flag
   * value.
   */
  private static Unit initFlagAlcs(final Context context, final String key) {
    if (OptimisticMediationLoad.isFlagEnabled(key)) {
      // Throwables are caught so a logger error cannot escape this flag callback.
      try {
        BUnityALCSLogger.INSTANCE.activate(context);
      } catch (Throwable ignored) {
        // Logger activation failures are ignored
      }
    }
    return Unit.INSTANCE;
  }

  private static Unit initFlagApplovin(final MaxAdapter.OnCompletionListener onCompletionListener, final String key) {
    // The flag is stored before completion is reported, so loads started after MAX sees success
    // read the remote value.
    applovinOptimisticLoad = OptimisticMediationLoad.isFlagEnabled(key);
    Log.i(TAG, "applovin_optimistic_load=" + applovinOptimisticLoad);
    // Reports success with an empty message, whatever value the flag had.
    onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "");
    return Unit.INSTANCE;
  }

}
