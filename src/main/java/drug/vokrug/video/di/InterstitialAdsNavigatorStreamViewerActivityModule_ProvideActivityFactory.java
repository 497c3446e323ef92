package drug.vokrug.video.di;

import ad.c_2;

import androidx.activity.ComponentActivity;

import dn.a_2;

import drug.vokrug.video.StreamViewerActivity;

/**
 * Holds no cached value: every get() asks activityProvider again, so whether callers share an
 * activity depends only on that provider.
 */
public final class InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory implements c_2 {
  private final InterstitialAdsNavigatorStreamViewerActivityModule module;

  private final a_2 activityProvider;

  public InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory(
      InterstitialAdsNavigatorStreamViewerActivityModule module,
      a_2 activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ComponentActivity get() {
    // Throws ClassCastException if activityProvider yields anything other than a
    // StreamViewerActivity.
    return provideActivity(module, (StreamViewerActivity) activityProvider.get());
  }

  public static InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory create(
      InterstitialAdsNavigatorStreamViewerActivityModule module,
      a_2 activityProvider) {
    return new InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static ComponentActivity provideActivity(
      InterstitialAdsNavigatorStreamViewerActivityModule instance, StreamViewerActivity activity) {
    ComponentActivity result = instance.provideActivity(activity);
    a.a_2.h(result);
    return result;
  }
}
