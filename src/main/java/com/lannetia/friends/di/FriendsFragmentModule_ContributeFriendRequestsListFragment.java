/*
 * Declares the dagger-android subcomponent for the friend requests list fragment; its factory is
 * bound as an AndroidInjector.Factory, so create() on a fragment yields the injector that fills
 * it.
 */
package com.lannetia.friends.di;

import dagger.android.AndroidInjector;

public abstract class FriendsFragmentModule_ContributeFriendRequestsListFragment {
  private FriendsFragmentModule_ContributeFriendRequestsListFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FriendRequestsListFragmentSubcomponent.Factory builder);

  public interface FriendRequestsListFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
