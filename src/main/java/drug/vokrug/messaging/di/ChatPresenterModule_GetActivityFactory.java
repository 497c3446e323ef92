package drug.vokrug.messaging.di;

import ad.c_2;

import androidx.fragment.app.FragmentActivity;

import dn.a_2;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

/**
 * Gets the activity for the chat presenter from ChatPresenterModule and the current ChatFragment.
 */
public final class ChatPresenterModule_GetActivityFactory implements c_2 {
  private final ChatPresenterModule module;

  private final a_2 chatFragmentProvider;

  public ChatPresenterModule_GetActivityFactory(ChatPresenterModule module,
      a_2 chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // chatFragmentProvider must return a ChatFragment, or the cast throws ClassCastException.
    return getActivity(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatPresenterModule_GetActivityFactory create(ChatPresenterModule module,
      a_2 chatFragmentProvider) {
    return new ChatPresenterModule_GetActivityFactory(module, chatFragmentProvider);
  }

  /**
   * Nothing is cached here, so each call reaches the module.
   */
  public static FragmentActivity getActivity(ChatPresenterModule instance,
      ChatFragment chatFragment) {
    FragmentActivity activity = instance.getActivity(chatFragment);
    a.a_2.h(activity);
    return activity;
  }
}
