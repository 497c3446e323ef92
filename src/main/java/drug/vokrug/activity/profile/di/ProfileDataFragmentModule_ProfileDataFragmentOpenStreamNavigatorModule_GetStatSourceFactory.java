package drug.vokrug.activity.profile.di;

import a.a_2;

import ad.c_2;

import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource;

/**
 * Supplies the YandexInterstitialSource from the module alone. No provider is involved, so every
 * get() asks the same module instance.
 */
public final class ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory implements c_2 {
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
    YandexInterstitialSource statSource = instance.getStatSource();
    // The source passes through a_2.h before it is returned.
    a_2.h(statSource);
    return statSource;
  }
}
