/*
 * Declares a dagger-android subcomponent whose factory is bound as an AndroidInjector.Factory, so
 * a favorites fragment can be passed to create() and the returned injector then fills its members.
 */
package com.lannetia.friends.di;

import dagger.android.AndroidInjector;

public abstract class FavoritesFragmentModule_GetFragment {
  private FavoritesFragmentModule_GetFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FavoritesListFragmentSubcomponent.Factory builder);

  public interface FavoritesListFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
