package drug.vokrug.notifications.inapp.presentation;

import zc.a_2;
import zc.b;

/**
 * Binds the injector factory of the in-app notification fragment's subcomponent.
 */
public abstract class InAppNotificationFragmentModule_ContributeFragment {
  /**
   * The private constructor means this class cannot be instantiated or subclassed from outside. It
   * only carries the subcomponent declarations and the abstract binding.
   */
  private InAppNotificationFragmentModule_ContributeFragment() {}

  public interface InAppNotificationFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }

  /**
   * Exposes the subcomponent's Factory as the a_2 type it extends.
   */
  public abstract a_2 bindAndroidInjectorFactory(InAppNotificationFragmentSubcomponent.Factory factory);
}
