package drug.vokrug.activity.profile.di;

import ad.c_2;

import android.content.Context;

import dn.a_2;

import drug.vokrug.activity.profile.ProfileDataFragment;

/**
 * Supplies a Context for the open-stream navigator, derived from a ProfileDataFragment by the
 * module. The fragment is read from its provider on each get().
 */
public final class ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory implements c_2 {
  private final ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule module;

  private final a_2 fragmentProvider;

  public ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory(
      ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // The provider must yield a ProfileDataFragment, or this cast throws.
    return getContext(module, (ProfileDataFragment) fragmentProvider.get());
  }

  public static ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory create(
      ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule module,
      a_2 fragmentProvider) {
    return new ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory(module, fragmentProvider);
  }

  public static Context getContext(ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule instance,
      ProfileDataFragment fragment) {
    Context context = instance.getContext(fragment);
    // The context passes through a.a_2.h before it is returned.
    a.a_2.h(context);
    return context;
  }
}
