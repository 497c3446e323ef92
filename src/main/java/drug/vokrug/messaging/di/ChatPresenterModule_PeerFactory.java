package drug.vokrug.messaging.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.presentation.ChatFragment;

/**
 * Obtains the ChatPeer from ChatPresenterModule, using the ChatFragment that chatFragmentProvider
 * gives.
 */
public final class ChatPresenterModule_PeerFactory implements c_2 {
  private final ChatPresenterModule module;

  private final a_2 chatFragmentProvider;

  public ChatPresenterModule_PeerFactory(ChatPresenterModule module,
      a_2 chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public ChatPeer get() {
    // The cast throws ClassCastException unless chatFragmentProvider returns a ChatFragment.
    return peer(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatPresenterModule_PeerFactory create(ChatPresenterModule module,
      a_2 chatFragmentProvider) {
    return new ChatPresenterModule_PeerFactory(module, chatFragmentProvider);
  }

  /**
   * Every call asks the module for the peer again.
   */
  public static ChatPeer peer(ChatPresenterModule instance, ChatFragment chatFragment) {
    ChatPeer peer = instance.peer(chatFragment);
    a.a_2.h(peer);
    return peer;
  }
}
