package drug.vokrug.activity.mian.guests;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory for {@link GuestListFragment}.
 */
public abstract class GuestListFragmentModule_GetGuestListFragment {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestListFragmentSubcomponent.Factory builder);

  /**
   * The private constructor means this class is never instantiated or subclassed outside itself.
   */
  private GuestListFragmentModule_GetGuestListFragment() {}

  /** Subcomponent that injects {@link GuestListFragment}. */
  public interface GuestListFragmentSubcomponent extends AndroidInjector<GuestListFragment> {
    interface Factory extends AndroidInjector.Factory<GuestListFragment> {}
  }
}
