package drug.vokrug.messaging.di;

import zc.a_2;
import zc.b;

/**
 * Abstract with a private constructor, so it is never instantiated. It only carries the
 * declarations below.
 */
public abstract class ChatFragmentModule_ContributeChatFragment {
  private ChatFragmentModule_ContributeChatFragment() {
  }

  public abstract a_2 bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory builder);

  public interface ChatFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
