/*
 * Registers a Dagger subcomponent that injects ChatFragment with ChatPresenterModule installed,
 * and maps the ChatFragment class to that subcomponent's builder so dagger.android can find the
 * right injector.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.class})
public abstract class ChatFragmentModule_ContributeChatFragment {

  // The private constructor means the module is used only through its abstract declarations.
  private ChatFragmentModule_ContributeChatFragment() {}

  // The builder is bound as the injector factory for the ChatFragment key.
  @Binds
  @IntoMap
  @ClassKey(ChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ChatPresenterModule.class)
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatFragment> {}
  }
}
