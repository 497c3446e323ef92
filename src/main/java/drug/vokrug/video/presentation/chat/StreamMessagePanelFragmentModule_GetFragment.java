/*
 * Defines the Dagger Android subcomponent and its Factory for injecting
 * StreamMessagePanelFragment, and an abstract method that binds that Factory as an
 * AndroidInjector.Factory. Nothing here runs at runtime.
 */
package drug.vokrug.video.presentation.chat;

import dagger.android.AndroidInjector;

public abstract class StreamMessagePanelFragmentModule_GetFragment {
  /**
   * The private constructor keeps this holder from being created or subclassed outside itself.
   */
  private StreamMessagePanelFragmentModule_GetFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(StreamMessagePanelFragmentSubcomponent.Factory builder);

  public interface StreamMessagePanelFragmentSubcomponent extends dagger.android.AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      dagger.android.AndroidInjector create(Object instance);
    }
  }
}
