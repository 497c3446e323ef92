package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;

import dn.a_2;

import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;

import yl.e0_2;

/**
 * Dagger factory for AudioMessagesPresenter. Each get() builds a new presenter from the chat peer,
 * the viewSubsScheduler value and the media message use cases.
 */
public final class AudioMessagesPresenter_Factory implements Factory<AudioMessagesPresenter> {
  private final a_2<ChatPeer> peerProvider;

  private final a_2<e0_2> viewSubsSchedulerProvider;

  private final a_2<MediaMessagesUseCases> mediaMessagesUseCasesProvider;

  public AudioMessagesPresenter_Factory(a_2<ChatPeer> peerProvider,
      a_2<e0_2> viewSubsSchedulerProvider,
      a_2<MediaMessagesUseCases> mediaMessagesUseCasesProvider) {
    this.peerProvider = peerProvider;
    this.viewSubsSchedulerProvider = viewSubsSchedulerProvider;
    this.mediaMessagesUseCasesProvider = mediaMessagesUseCasesProvider;
  }

  @Override
  public AudioMessagesPresenter get() {
    // All three values are fetched again on each call, so the peer is whatever its holder supplies
    // at that moment.
    return newInstance(peerProvider.get(), viewSubsSchedulerProvider.get(), mediaMessagesUseCasesProvider.get());
  }

  public static AudioMessagesPresenter_Factory create(a_2<ChatPeer> peerProvider,
      a_2<e0_2> viewSubsSchedulerProvider,
      a_2<MediaMessagesUseCases> mediaMessagesUseCasesProvider) {
    return new AudioMessagesPresenter_Factory(peerProvider, viewSubsSchedulerProvider, mediaMessagesUseCasesProvider);
  }

  public static AudioMessagesPresenter newInstance(ChatPeer peer, e0_2 viewSubsScheduler,
      MediaMessagesUseCases mediaMessagesUseCases) {
    return new AudioMessagesPresenter(peer, viewSubsScheduler, mediaMessagesUseCases);
  }
}
