/*
 * Supplies the stat source for ProfileDataFragment's open-stream navigator graph. It needs no
 * inputs, so get() simply calls the static getStatSource, which asks the module and rejects null;
 * each get() asks the module again.
 */
package drug.vokrug.activity.profile.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource;

public final class ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory implements Factory {
  private final ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule module;

  public ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory(
      ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule module) {
    this.module = module;
  }

  @Override
  public YandexInterstitialSource get() {
    return getStatSource(module);
  }

  public static ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory create(
      ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule module) {
    return new ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory(module);
  }

  public static YandexInterstitialSource getStatSource(ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule instance) {
    // A null here becomes a NullPointerException from the check below rather than a null binding.
    YandexInterstitialSource statSource = instance.getStatSource();
    // The source passes through Preconditions.h before it is returned.
    Preconditions.checkNotNullFromProvides(statSource);
    return statSource;
  }
}
