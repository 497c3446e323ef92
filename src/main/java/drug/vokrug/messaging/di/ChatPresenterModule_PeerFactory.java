/*
 * Dagger factory that supplies the ChatPeer from ChatPresenterModule. get takes a ChatFragment
 * from the provider, and peer asks the module for that fragment's peer. checkNotNullFromProvides
 * rejects a null peer. Each get repeats the lookup, so the factory stores no peer.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.presentation.ChatFragment;

public final class ChatPresenterModule_PeerFactory implements Factory {
  private final ChatPresenterModule module;

  private final Provider chatFragmentProvider;

  public ChatPresenterModule_PeerFactory(ChatPresenterModule module,
      Provider chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public ChatPeer get() {
    // The provider's untyped result is cast to ChatFragment before peer is called.
    return peer(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatPresenterModule_PeerFactory create(ChatPresenterModule module,
      Provider chatFragmentProvider) {
    return new ChatPresenterModule_PeerFactory(module, chatFragmentProvider);
  }

  public static ChatPeer peer(ChatPresenterModule instance, ChatFragment chatFragment) {
    // The module derives the peer from the fragment, so the peer depends on which fragment the
    // provider returns.
    ChatPeer peer = instance.peer(chatFragment);
    dagger.internal.Preconditions.checkNotNullFromProvides(peer);
    return peer;
  }
}
