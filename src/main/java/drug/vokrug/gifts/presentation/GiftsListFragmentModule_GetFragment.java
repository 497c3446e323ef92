package drug.vokrug.gifts.presentation;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android module that ties GiftsListFragment to its injecting subcomponent. It has a
 * private constructor and is never instantiated.
 */
public abstract class GiftsListFragmentModule_GetFragment {
  private GiftsListFragmentModule_GetFragment() {}

  /** Binds the {@link AndroidInjector.Factory} for {@link GiftsListFragment}. */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      GiftsListFragmentSubcomponent.Factory builder);

  /** Subcomponent which performs injection of {@link GiftsListFragment}. */
  public interface GiftsListFragmentSubcomponent
      extends AndroidInjector<GiftsListFragment> {
    interface Factory extends AndroidInjector.Factory<GiftsListFragment> {}
  }
}
