/*
 * Supplies the FragmentActivity for ProfileDataFragment's graph. get() takes the fragment from its
 * provider, casts it and passes it to the static getActivity, which asks
 * ProfileDataFragmentActivityModule for the activity and rejects null. The module is asked again
 * on each get(), so nothing is cached here.
 */
package drug.vokrug.activity.profile.di;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import drug.vokrug.activity.profile.ProfileDataFragment;

public final class ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory implements Factory {
  private final ProfileDataFragmentModule.ProfileDataFragmentActivityModule module;

  /**
   * Raw provider; a value that is not a ProfileDataFragment makes get() throw ClassCastException.
   */
  private final Provider fragmentProvider;

  public ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory(
      ProfileDataFragmentModule.ProfileDataFragmentActivityModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    return getActivity(module, (ProfileDataFragment) fragmentProvider.get());
  }

  public static ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory create(
      ProfileDataFragmentModule.ProfileDataFragmentActivityModule module,
      Provider fragmentProvider) {
    return new ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity getActivity(ProfileDataFragmentModule.ProfileDataFragmentActivityModule instance,
      ProfileDataFragment fragment) {
    // A null activity from the module stops here with a NullPointerException instead of being
    // injected.
    FragmentActivity activity = instance.getActivity(fragment);
    // The activity passes through dagger.internal.Preconditions.h before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }
}
