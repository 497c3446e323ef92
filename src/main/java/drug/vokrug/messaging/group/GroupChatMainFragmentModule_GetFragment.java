/*
 * Declares the Dagger Android binding that maps GroupChatMainFragment to an AndroidInjector
 * factory, supplied through the nested subcomponent's Factory type.
 */
package drug.vokrug.messaging.group;

import dagger.android.AndroidInjector;

public abstract class GroupChatMainFragmentModule_GetFragment {
  private GroupChatMainFragmentModule_GetFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupChatMainFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent whose factory builds the injector for one GroupChatMainFragment instance.
   */
  public interface GroupChatMainFragmentSubcomponent extends AndroidInjector<GroupChatMainFragment> {
    public interface Factory extends AndroidInjector.Factory<GroupChatMainFragment> {}
  }
}
