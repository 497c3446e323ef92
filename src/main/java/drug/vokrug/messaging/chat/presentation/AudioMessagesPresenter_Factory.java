/*
 * Dagger factory for AudioMessagesPresenter, built from the chat peer, a Scheduler used for view
 * subscriptions, and MediaMessagesUseCases. get() resolves the three providers on each call and
 * passes them in constructor order to newInstance. Every call therefore creates a new presenter.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;

import io.reactivex.Scheduler;

public final class AudioMessagesPresenter_Factory implements Factory<AudioMessagesPresenter> {
  /**
   * Supplies the ChatPeer that becomes the presenter's first constructor argument.
   */
  private final Provider<ChatPeer> peerProvider;

  /**
   * An RxJava Scheduler. This factory does not choose one; it passes on whatever the binding
   * provides.
   */
  private final Provider<Scheduler> viewSubsSchedulerProvider;

  private final Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider;

  public AudioMessagesPresenter_Factory(Provider<ChatPeer> peerProvider,
      Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider) {
    this.peerProvider = peerProvider;
    this.viewSubsSchedulerProvider = viewSubsSchedulerProvider;
    this.mediaMessagesUseCasesProvider = mediaMessagesUseCasesProvider;
  }

  @Override
  public AudioMessagesPresenter get() {
    // All three providers are resolved on every call, in order: peer, scheduler, media use cases.
    return newInstance(peerProvider.get(), viewSubsSchedulerProvider.get(), mediaMessagesUseCasesProvider.get());
  }

  public static AudioMessagesPresenter_Factory create(Provider<ChatPeer> peerProvider,
      Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider) {
    return new AudioMessagesPresenter_Factory(peerProvider, viewSubsSchedulerProvider, mediaMessagesUseCasesProvider);
  }

  public static AudioMessagesPresenter newInstance(ChatPeer peer, Scheduler viewSubsScheduler,
      MediaMessagesUseCases mediaMessagesUseCases) {
    return new AudioMessagesPresenter(peer, viewSubsScheduler, mediaMessagesUseCases);
  }
}
