/*
 * Builds MediaMessagesUseCases for Dagger from six providers: the sending-media-messages repo, the
 * conversation, user and image use cases, audio messages, and a Context. create stores them, and
 * get delegates to provideInstance, which resolves each provider in turn and calls the
 * constructor. newMediaMessagesUseCases builds an instance from objects already in hand. Each get
 * creates a new MediaMessagesUseCases instead of returning a stored one.
 */
package drug.vokrug.messaging.chat.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class MediaMessagesUseCases_Factory implements Factory<MediaMessagesUseCases> {
  private final Provider<ISendingMediaMessagesRepo> sendingMediaMessagesRepoProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ImageUseCases> imageUseCasesProvider;

  private final Provider<IAudioMessages> audioMessagesProvider;

  /**
   * The Context comes last here, while ChatNotificationsUseCases_Factory takes it first; each
   * factory follows its own constructor's parameter order.
   */
  private final Provider<Context> contextProvider;

  public MediaMessagesUseCases_Factory(
      Provider<ISendingMediaMessagesRepo> sendingMediaMessagesRepoProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IAudioMessages> audioMessagesProvider, Provider<Context> contextProvider) {
    this.sendingMediaMessagesRepoProvider = sendingMediaMessagesRepoProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.audioMessagesProvider = audioMessagesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaMessagesUseCases get() {
    // Forwards all six fields in constructor order, because provideInstance matches them by
    // position.
    return provideInstance(sendingMediaMessagesRepoProvider, conversationUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, audioMessagesProvider, contextProvider);
  }

  public static MediaMessagesUseCases provideInstance(
      Provider<ISendingMediaMessagesRepo> sendingMediaMessagesRepoProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IAudioMessages> audioMessagesProvider, Provider<Context> contextProvider) {
    // Providers are queried left to right, ending with the Context. If the image provider throws,
    // for example, audio messages and the Context are never requested and no object is built.
    return new MediaMessagesUseCases(sendingMediaMessagesRepoProvider.get(), conversationUseCasesProvider.get(), userUseCasesProvider.get(), imageUseCasesProvider.get(), audioMessagesProvider.get(), contextProvider.get());
  }

  public static MediaMessagesUseCases_Factory create(
      Provider<ISendingMediaMessagesRepo> sendingMediaMessagesRepoProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IAudioMessages> audioMessagesProvider, Provider<Context> contextProvider) {
    // Wraps the providers without calling them, so creating the factory cannot fail on a
    // dependency.
    return new MediaMessagesUseCases_Factory(sendingMediaMessagesRepoProvider, conversationUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, audioMessagesProvider, contextProvider);
  }

  public static MediaMessagesUseCases newMediaMessagesUseCases(
      ISendingMediaMessagesRepo sendingMediaMessagesRepo,
      IConversationUseCases conversationUseCases, IUserUseCases userUseCases,
      ImageUseCases imageUseCases, IAudioMessages iAudioMessages, Context context) {
    // The audio parameter is named iAudioMessages here, but it fills the same fifth constructor
    // slot that audioMessagesProvider fills in provideInstance.
    return new MediaMessagesUseCases(sendingMediaMessagesRepo, conversationUseCases, userUseCases, imageUseCases, iAudioMessages, context);
  }
}
