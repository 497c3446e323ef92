package drug.vokrug.notifications.inapp.presentation;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the in-app notification fragment's subcomponent.
 */
public abstract class InAppNotificationFragmentModule_ContributeFragment {
  /**
   * The private constructor means this class cannot be instantiated or subclassed from outside. It
   * only carries the subcomponent declarations and the abstract binding.
   */
  private InAppNotificationFragmentModule_ContributeFragment() {}

  public interface InAppNotificationFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }

  /**
   * Exposes the subcomponent's Factory as the AndroidInjector.Factory type it extends.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(InAppNotificationFragmentSubcomponent.Factory factory);
}
