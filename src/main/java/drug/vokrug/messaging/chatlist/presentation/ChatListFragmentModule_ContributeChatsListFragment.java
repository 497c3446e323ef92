/*
 * Lets Dagger Android use a subcomponent Factory as an AndroidInjector.Factory, where both the
 * Factory's create and the subcomponent's inject take a plain Object.
 */
package drug.vokrug.messaging.chatlist.presentation;

public abstract class ChatListFragmentModule_ContributeChatsListFragment {
  /**
   * The private constructor blocks outside instantiation, since only the abstract binding and the
   * nested interfaces are meant to be used.
   */
  private ChatListFragmentModule_ContributeChatsListFragment() {}

  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(ChatListFragmentSubcomponent.Factory builder);

  public interface ChatListFragmentSubcomponent extends dagger.android.AndroidInjector {
    @Override
    void inject(Object instance);

    public abstract interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      dagger.android.AndroidInjector create(Object instance);
    }
  }
}
