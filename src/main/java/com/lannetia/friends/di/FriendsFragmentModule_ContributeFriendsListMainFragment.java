/*
 * Declares the dagger-android subcomponent for the main friends list fragment; its factory is
 * bound as an AndroidInjector.Factory, so create() on a fragment returns the injector that fills
 * it.
 */
package com.lannetia.friends.di;

import dagger.android.AndroidInjector;

public abstract class FriendsFragmentModule_ContributeFriendsListMainFragment {
  private FriendsFragmentModule_ContributeFriendsListMainFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FriendsListMainFragmentSubcomponent.Factory builder);

  public interface FriendsListMainFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
