package drug.vokrug.video.presentation.chat;

import zc.a_2;

public abstract class StreamChatFragmentModule_GetFragment {
  /**
   * The constructor is private on an abstract class, so the class can be neither instantiated nor
   * subclassed from outside.
   */
  private StreamChatFragmentModule_GetFragment() {
  }

  public abstract a_2 bindAndroidInjectorFactory(StreamChatFragmentSubcomponent.Factory builder);

  public interface StreamChatFragmentSubcomponent extends zc.b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      zc.b create(Object instance);
    }
  }
}
