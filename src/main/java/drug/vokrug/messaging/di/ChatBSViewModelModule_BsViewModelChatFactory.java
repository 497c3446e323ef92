/*
 * Dagger factory that supplies the ModalActionsViewModel from ChatBSViewModelModule. get takes a
 * ChatFragment from the provider and passes it to bsViewModelChat. That method calls the module
 * and rejects a null result with checkNotNullFromProvides. No instance is kept between calls, so
 * each get asks the module for a view model again.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.presentation.ChatFragment;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;

public final class ChatBSViewModelModule_BsViewModelChatFactory implements Factory {
  private final ChatBSViewModelModule module;

  private final Provider chatFragmentProvider;

  public ChatBSViewModelModule_BsViewModelChatFactory(ChatBSViewModelModule module,
      Provider chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public ModalActionsViewModel get() {
    // The provider's untyped result is cast to ChatFragment before the module is called.
    return bsViewModelChat(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatBSViewModelModule_BsViewModelChatFactory create(ChatBSViewModelModule module,
      Provider chatFragmentProvider) {
    return new ChatBSViewModelModule_BsViewModelChatFactory(module, chatFragmentProvider);
  }

  /**
   * The static form lets callers that already hold a module and fragment get the checked view
   * model without building a factory.
   */
  public static ModalActionsViewModel bsViewModelChat(ChatBSViewModelModule instance,
      ChatFragment chatFragment) {
    ModalActionsViewModel viewModel = instance.bsViewModelChat(chatFragment);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
