/*
 * Declares the dagger-android subcomponent for the friends list fragment; binding its factory as
 * an AndroidInjector.Factory lets create() on a fragment return the injector for its members.
 */
package com.lannetia.friends.di;

import dagger.android.AndroidInjector;

public abstract class FriendsFragmentModule_ContributeFriendsListFragment {
  private FriendsFragmentModule_ContributeFriendsListFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FriendsListFragmentSubcomponent.Factory builder);

  public interface FriendsListFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
