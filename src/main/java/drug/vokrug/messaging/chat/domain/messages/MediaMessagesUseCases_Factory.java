/*
 * Creates MediaMessagesUseCases for Dagger from eight Providers covering sending repo,
 * conversation, chats, messages, user, image, audio and Android Context. Each get() asks every
 * provider once in field order, casts the results, and forwards them through newInstance to the
 * MediaMessagesUseCases constructor, so every call yields a new object. create wraps the
 * constructor, and newInstance lets code build the use cases directly from ready dependencies.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.messaging.chat.data.messages.remote.ISendingMediaMessagesRepo;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class MediaMessagesUseCases_Factory implements Factory {
  private final Provider sendingMediaMessagesRepoProvider;

  private final Provider conversationUseCasesProvider;

  private final Provider chatsUseCasesProvider;

  private final Provider messagesUseCasesProvider;

  private final Provider userUseCasesProvider;

  /**
   * The image dependency is cast to the concrete ImageUseCases class rather than an interface. The
   * binding must therefore supply that class or a subclass.
   */
  private final Provider imageUseCasesProvider;

  private final Provider audioMessagesProvider;

  /**
   * The Context comes last in both the constructor and newInstance, matching
   * MediaMessagesUseCases' own parameter order.
   */
  private final Provider contextProvider;

  public MediaMessagesUseCases_Factory(Provider sendingMediaMessagesRepoProvider, Provider conversationUseCasesProvider, Provider chatsUseCasesProvider, Provider messagesUseCasesProvider, Provider userUseCasesProvider, Provider imageUseCasesProvider, Provider audioMessagesProvider, Provider contextProvider) {
    this.sendingMediaMessagesRepoProvider = sendingMediaMessagesRepoProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.audioMessagesProvider = audioMessagesProvider;
    this.contextProvider = contextProvider;
  }

  public static MediaMessagesUseCases_Factory create(Provider sendingMediaMessagesRepoProvider, Provider conversationUseCasesProvider, Provider chatsUseCasesProvider, Provider messagesUseCasesProvider, Provider userUseCasesProvider, Provider imageUseCasesProvider, Provider audioMessagesProvider, Provider contextProvider) {
    return new MediaMessagesUseCases_Factory(sendingMediaMessagesRepoProvider, conversationUseCasesProvider, chatsUseCasesProvider, messagesUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, audioMessagesProvider, contextProvider);
  }

  /**
   * The parameter order mirrors the MediaMessagesUseCases constructor. All eight types differ, so
   * a misordered call would not compile.
   */
  public static MediaMessagesUseCases newInstance(ISendingMediaMessagesRepo sendingMediaMessagesRepo, IConversationUseCases conversationUseCases, IChatsUseCases chatsUseCases, IMessagesUseCases messagesUseCases, IUserUseCases userUseCases, ImageUseCases imageUseCases, IAudioMessages audioMessages, Context context) {
    return new MediaMessagesUseCases(sendingMediaMessagesRepo, conversationUseCases, chatsUseCases, messagesUseCases, userUseCases, imageUseCases, audioMessages, context);
  }

  @Override
  public MediaMessagesUseCases get() {
    // Each raw Provider yields Object and is cast to the expected type. A wrong binding raises
    // ClassCastException at this call. Providers after the failing one are then never queried.
    return newInstance((ISendingMediaMessagesRepo) sendingMediaMessagesRepoProvider.get(), (IConversationUseCases) conversationUseCasesProvider.get(), (IChatsUseCases) chatsUseCasesProvider.get(), (IMessagesUseCases) messagesUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (ImageUseCases) imageUseCasesProvider.get(), (IAudioMessages) audioMessagesProvider.get(), (Context) contextProvider.get());
  }
}
