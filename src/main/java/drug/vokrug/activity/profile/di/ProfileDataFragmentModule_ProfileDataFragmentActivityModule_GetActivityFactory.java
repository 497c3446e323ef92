package drug.vokrug.activity.profile.di;

import ad.c_2;

import androidx.fragment.app.FragmentActivity;

import dn.a_2;

import drug.vokrug.activity.profile.ProfileDataFragment;

/**
 * Supplies the FragmentActivity of a ProfileDataFragment by delegating to the module. The fragment
 * is read from its provider on each get().
 */
public final class ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory implements c_2 {
  private final ProfileDataFragmentModule.ProfileDataFragmentActivityModule module;

  private final a_2 fragmentProvider;

  public ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory(
      ProfileDataFragmentModule.ProfileDataFragmentActivityModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // The provider must yield a ProfileDataFragment, or this cast throws.
    return getActivity(module, (ProfileDataFragment) fragmentProvider.get());
  }

  public static ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory create(
      ProfileDataFragmentModule.ProfileDataFragmentActivityModule module,
      a_2 fragmentProvider) {
    return new ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity getActivity(ProfileDataFragmentModule.ProfileDataFragmentActivityModule instance,
      ProfileDataFragment fragment) {
    FragmentActivity activity = instance.getActivity(fragment);
    // The activity passes through a.a_2.h before it is returned.
    a.a_2.h(activity);
    return activity;
  }
}
