/*
 * Supplies a Context for ProfileDataFragment's open-stream navigator graph. get() takes the
 * fragment from its provider, casts it and hands it to the static getContext, which asks
 * ProfileDataFragmentOpenStreamNavigatorModule and rejects null. Every get() repeats the call, so
 * no context is held by this factory.
 */
package drug.vokrug.activity.profile.di;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.activity.profile.ProfileDataFragment;

public final class ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory implements Factory {
  private final ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule module;

  /**
   * Raw provider; get() casts its value, so anything other than a ProfileDataFragment fails there
   * with ClassCastException.
   */
  private final Provider fragmentProvider;

  public ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory(
      ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return getContext(module, (ProfileDataFragment) fragmentProvider.get());
  }

  public static ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory create(
      ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule module,
      Provider fragmentProvider) {
    return new ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory(module, fragmentProvider);
  }

  public static Context getContext(ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule instance,
      ProfileDataFragment fragment) {
    // If the module returns null, the check below throws NullPointerException and no context is
    // provided.
    Context context = instance.getContext(fragment);
    // The context passes through dagger.internal.Preconditions.h before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
