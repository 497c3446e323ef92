/*
 * Declares a fragment injector subcomponent and its factory for ChatFragment injection.
 * bindAndroidInjectorFactory exposes the subcomponent factory as a plain AndroidInjector.Factory.
 * The private constructor blocks instantiation from outside.
 */
package drug.vokrug.messaging.di;

import dagger.android.AndroidInjector;

public abstract class ChatFragmentModule_ContributeChatFragment {
  private ChatFragmentModule_ContributeChatFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory builder);

  public interface ChatFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
