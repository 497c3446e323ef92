package drug.vokrug.activity.mian.guests;

import zc.a_2;
import zc.b;

/**
 * Binds the injector factory for {@link GuestListFragment}.
 */
public abstract class GuestListFragmentModule_GetGuestListFragment {
  public abstract a_2<?> bindAndroidInjectorFactory(GuestListFragmentSubcomponent.Factory builder);

  /**
   * The private constructor means this class is never instantiated or subclassed outside itself.
   */
  private GuestListFragmentModule_GetGuestListFragment() {}

  /** Subcomponent that injects {@link GuestListFragment}. */
  public interface GuestListFragmentSubcomponent extends b<GuestListFragment> {
    interface Factory extends a_2<GuestListFragment> {}
  }
}
