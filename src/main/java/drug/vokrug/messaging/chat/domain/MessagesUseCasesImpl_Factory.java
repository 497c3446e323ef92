/*
 * Supplies MessagesUseCasesImpl to Dagger from eight providers: the messages repository, the
 * chats, date-time, image, user, fake-id and config use cases, and an RxSchedulersDataSource. The
 * factory is built once through create, and each get passes the stored providers to
 * provideInstance, which resolves all eight and constructs a new MessagesUseCasesImpl.
 * newMessagesUseCasesImpl runs the same constructor with instances the caller supplies and
 * bypasses the providers.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersDataSource;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class MessagesUseCasesImpl_Factory implements Factory<MessagesUseCasesImpl> {
  private final Provider<IMessagesRepository> messagesRepositoryProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  /**
   * Names and types are paired as they stand: dateRepositoryProvider holds IDateTimeUseCases and
   * configRepositoryProvider holds IConfigUseCases. Renaming either means updating the constructor
   * and all three static methods.
   */
  private final Provider<IDateTimeUseCases> dateRepositoryProvider;

  private final Provider<ImageUseCases> imageUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFakeIdUseCases> fakeIdUseCasesProvider;

  private final Provider<IConfigUseCases> configRepositoryProvider;

  /**
   * RxSchedulersDataSource is also passed to ChatsListUseCasesImpl; here it is the last of the
   * eight arguments.
   */
  private final Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider;

  public MessagesUseCasesImpl_Factory(Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> dateRepositoryProvider, Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.dateRepositoryProvider = dateRepositoryProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.fakeIdUseCasesProvider = fakeIdUseCasesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxSchedulersDataSourceProvider = rxSchedulersDataSourceProvider;
  }

  @Override
  public MessagesUseCasesImpl get() {
    // The eight fields go to provideInstance in constructor order, since it matches them by
    // position.
    return provideInstance(messagesRepositoryProvider, chatsUseCasesProvider, dateRepositoryProvider, imageUseCasesProvider, userUseCasesProvider, fakeIdUseCasesProvider, configRepositoryProvider, rxSchedulersDataSourceProvider);
  }

  public static MessagesUseCasesImpl provideInstance(
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> dateRepositoryProvider, Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    // Java resolves these eight providers left to right before the constructor runs. For example,
    // a failure in the fake-id provider means the config and scheduler providers are never asked
    // and no instance is made. Each call resolves afresh, so two results share a dependency only
    // if that provider returns a shared object.
    return new MessagesUseCasesImpl(messagesRepositoryProvider.get(), chatsUseCasesProvider.get(), dateRepositoryProvider.get(), imageUseCasesProvider.get(), userUseCasesProvider.get(), fakeIdUseCasesProvider.get(), configRepositoryProvider.get(), rxSchedulersDataSourceProvider.get());
  }

  public static MessagesUseCasesImpl_Factory create(
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> dateRepositoryProvider, Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    // Stores the eight providers without calling any of them, so building the factory cannot fail
    // on a dependency.
    return new MessagesUseCasesImpl_Factory(messagesRepositoryProvider, chatsUseCasesProvider, dateRepositoryProvider, imageUseCasesProvider, userUseCasesProvider, fakeIdUseCasesProvider, configRepositoryProvider, rxSchedulersDataSourceProvider);
  }

  public static MessagesUseCasesImpl newMessagesUseCasesImpl(
      IMessagesRepository messagesRepository, IChatsUseCases chatsUseCases,
      IDateTimeUseCases dateRepository, ImageUseCases imageUseCases, IUserUseCases userUseCases,
      IFakeIdUseCases fakeIdUseCases, IConfigUseCases configRepository,
      RxSchedulersDataSource rxSchedulersDataSource) {
    // Takes the eight dependencies directly, in the same order as provideInstance, and no provider
    // is involved.
    return new MessagesUseCasesImpl(messagesRepository, chatsUseCases, dateRepository, imageUseCases, userUseCases, fakeIdUseCases, configRepository, rxSchedulersDataSource);
  }
}
