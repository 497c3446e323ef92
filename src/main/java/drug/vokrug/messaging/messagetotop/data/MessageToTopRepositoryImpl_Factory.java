/*
 * Builds MessageToTopRepositoryImpl objects for Dagger by passing the DAO from its provider to the
 * repository constructor.
 */
package drug.vokrug.messaging.messagetotop.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageToTopRepositoryImpl_Factory implements Factory<MessageToTopRepositoryImpl> {
  private final Provider<MessageToTopIntentDao> daoProvider;

  public MessageToTopRepositoryImpl_Factory(Provider<MessageToTopIntentDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MessageToTopRepositoryImpl get() {
    // The DAO provider is read again on each call, and each call returns a new repository.
    return newInstance(daoProvider.get());
  }

  public static MessageToTopRepositoryImpl_Factory create(
      Provider<MessageToTopIntentDao> daoProvider) {
    return new MessageToTopRepositoryImpl_Factory(daoProvider);
  }

  public static MessageToTopRepositoryImpl newInstance(MessageToTopIntentDao dao) {
    return new MessageToTopRepositoryImpl(dao);
  }
}
