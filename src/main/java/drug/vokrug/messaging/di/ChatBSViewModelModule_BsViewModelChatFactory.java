package drug.vokrug.messaging.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.messaging.chat.presentation.ChatFragment;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;

/**
 * Builds the ModalActionsViewModel by handing the ChatFragment to ChatBSViewModelModule.
 */
public final class ChatBSViewModelModule_BsViewModelChatFactory implements c_2 {
  private final ChatBSViewModelModule module;

  private final a_2 chatFragmentProvider;

  public ChatBSViewModelModule_BsViewModelChatFactory(ChatBSViewModelModule module,
      a_2 chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public ModalActionsViewModel get() {
    // The cast to ChatFragment throws ClassCastException if chatFragmentProvider returns another
    // type.
    return bsViewModelChat(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatBSViewModelModule_BsViewModelChatFactory create(ChatBSViewModelModule module,
      a_2 chatFragmentProvider) {
    return new ChatBSViewModelModule_BsViewModelChatFactory(module, chatFragmentProvider);
  }

  /**
   * Each call asks the module again. Whether it returns one shared instance is up to the module.
   */
  public static ModalActionsViewModel bsViewModelChat(ChatBSViewModelModule instance,
      ChatFragment chatFragment) {
    ModalActionsViewModel viewModel = instance.bsViewModelChat(chatFragment);
    a.a_2.h(viewModel);
    return viewModel;
  }
}
