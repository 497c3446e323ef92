package drug.vokrug.messaging.chatlist.presentation;

/**
 * The private constructor means this class is never instantiated; it only declares the binding and
 * the subcomponent.
 */
public abstract class ChatListFragmentModule_ContributeChatsListFragment {
  private ChatListFragmentModule_ContributeChatsListFragment() {}

  public abstract zc.a_2 bindAndroidInjectorFactory(ChatListFragmentSubcomponent.Factory builder);

  public interface ChatListFragmentSubcomponent extends zc.b {
    @Override
    void inject(Object instance);

    public abstract interface Factory extends zc.a_2 {
      @Override
      zc.b create(Object instance);
    }
  }
}
