/*
 * Declares how ChatsListFragment instances get injected: a subcomponent using
 * ChatListBSViewModelModule is declared, and its builder is bound into a map keyed by the fragment
 * class.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.class)
public abstract class ChatsListFragmentModule_ContributeChatsListFragment {
  private ChatsListFragmentModule_ContributeChatsListFragment() {}

  /**
   * Keying by ChatsListFragment.class lets the dagger.android injector find this builder when that
   * exact fragment class asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatsListFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ChatListBSViewModelModule.class)
  public interface ChatsListFragmentSubcomponent extends AndroidInjector<ChatsListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatsListFragment> {}
  }
}
