/*
 * Declares the Dagger Android subcomponent that injects a StreamChatFragment, plus an abstract
 * binding that exposes its Factory as an AndroidInjector.Factory. It holds only declarations, with
 * no runtime logic.
 */
package drug.vokrug.video.presentation.chat;

import dagger.android.AndroidInjector;

public abstract class StreamChatFragmentModule_GetFragment {
  /**
   * The private constructor stops outside code from creating or subclassing this holder.
   */
  private StreamChatFragmentModule_GetFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(StreamChatFragmentSubcomponent.Factory builder);

  public interface StreamChatFragmentSubcomponent extends dagger.android.AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      dagger.android.AndroidInjector create(Object instance);
    }
  }
}
