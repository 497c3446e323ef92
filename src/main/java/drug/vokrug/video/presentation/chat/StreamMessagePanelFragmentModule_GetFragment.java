package drug.vokrug.video.presentation.chat;

import zc.a_2;

public abstract class StreamMessagePanelFragmentModule_GetFragment {
  /**
   * The constructor is private, so this abstract holder can be neither instantiated nor subclassed
   * outside its own body.
   */
  private StreamMessagePanelFragmentModule_GetFragment() {
  }

  public abstract a_2 bindAndroidInjectorFactory(StreamMessagePanelFragmentSubcomponent.Factory builder);

  public interface StreamMessagePanelFragmentSubcomponent extends zc.b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      zc.b create(Object instance);
    }
  }
}
