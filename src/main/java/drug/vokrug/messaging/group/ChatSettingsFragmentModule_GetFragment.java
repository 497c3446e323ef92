/*
 * Declares the Dagger Android binding that maps ChatSettingsFragment to an AndroidInjector
 * factory, supplied through the nested subcomponent's Factory type.
 */
package drug.vokrug.messaging.group;

import dagger.android.AndroidInjector;

public abstract class ChatSettingsFragmentModule_GetFragment {
  private ChatSettingsFragmentModule_GetFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatSettingsFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent whose factory builds the injector for one ChatSettingsFragment instance.
   */
  public interface ChatSettingsFragmentSubcomponent extends AndroidInjector<ChatSettingsFragment> {
    public interface Factory extends AndroidInjector.Factory<ChatSettingsFragment> {}
  }
}
