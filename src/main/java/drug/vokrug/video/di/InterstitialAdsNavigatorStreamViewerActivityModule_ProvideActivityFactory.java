/*
 * Supplies Dagger's ComponentActivity binding: get() takes the StreamViewerActivity from its
 * provider, casts it, and passes it to the module's provideActivity. The provider is read again on
 * every get() call, so this factory caches nothing. The static provideActivity does the same work
 * for callers that already hold the module and the activity.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import androidx.activity.ComponentActivity;

import javax.inject.Provider;

import drug.vokrug.video.StreamViewerActivity;

public final class InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory implements Factory {
  private final InterstitialAdsNavigatorStreamViewerActivityModule module;

  private final Provider activityProvider;

  public InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory(
      InterstitialAdsNavigatorStreamViewerActivityModule module,
      Provider activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ComponentActivity get() {
    return provideActivity(module, (StreamViewerActivity) activityProvider.get());
  }

  public static InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory create(
      InterstitialAdsNavigatorStreamViewerActivityModule module,
      Provider activityProvider) {
    return new InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static ComponentActivity provideActivity(
      InterstitialAdsNavigatorStreamViewerActivityModule instance, StreamViewerActivity activity) {
    ComponentActivity result = instance.provideActivity(activity);
    // A null activity from the module fails here with an error, so a consumer never receives null
    // from this binding.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
