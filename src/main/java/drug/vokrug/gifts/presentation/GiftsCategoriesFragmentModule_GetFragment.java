package drug.vokrug.gifts.presentation;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android module that ties GiftsCategoriesFragment to its injecting subcomponent. It has a
 * private constructor and is never instantiated.
 */
public abstract class GiftsCategoriesFragmentModule_GetFragment {
  private GiftsCategoriesFragmentModule_GetFragment() {}

  /** Binds the {@link AndroidInjector.Factory} for {@link GiftsCategoriesFragment}. */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      GiftsCategoriesFragmentSubcomponent.Factory builder);

  /** Subcomponent which performs injection of {@link GiftsCategoriesFragment}. */
  public interface GiftsCategoriesFragmentSubcomponent
      extends AndroidInjector<GiftsCategoriesFragment> {
    interface Factory extends AndroidInjector.Factory<GiftsCategoriesFragment> {}
  }
}
