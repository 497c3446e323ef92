package drug.vokrug.messaging.di;

import ad.c_2;

import androidx.fragment.app.FragmentActivity;

import dn.a_2;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

/**
 * Gets the activity from ChatBSActivityModule for the ChatFragment that chatFragmentProvider
 * gives.
 */
public final class ChatBSActivityModule_GetActivityFactory implements c_2 {
  private final ChatBSActivityModule module;

  private final a_2 chatFragmentProvider;

  public ChatBSActivityModule_GetActivityFactory(ChatBSActivityModule module,
      a_2 chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // chatFragmentProvider must yield a ChatFragment, or this cast throws ClassCastException.
    return getActivity(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatBSActivityModule_GetActivityFactory create(ChatBSActivityModule module,
      a_2 chatFragmentProvider) {
    return new ChatBSActivityModule_GetActivityFactory(module, chatFragmentProvider);
  }

  /**
   * Asks the module anew on every call, and nothing is cached here.
   */
  public static FragmentActivity getActivity(ChatBSActivityModule instance,
      ChatFragment chatFragment) {
    FragmentActivity activity = instance.getActivity(chatFragment);
    a.a_2.h(activity);
    return activity;
  }
}
