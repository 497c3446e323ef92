/*
 * Builds SendingMediaMessagesRepoImpl around a MediaDataSource obtained from a provider. The
 * provider stays unresolved until get, which goes through provideInstance and returns a new
 * repository on every call.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendingMediaMessagesRepoImpl_Factory implements Factory<SendingMediaMessagesRepoImpl> {
  private final Provider<MediaDataSource> mediaDataSourceProvider;

  public SendingMediaMessagesRepoImpl_Factory(Provider<MediaDataSource> mediaDataSourceProvider) {
    this.mediaDataSourceProvider = mediaDataSourceProvider;
  }

  @Override
  public SendingMediaMessagesRepoImpl get() {
    return provideInstance(mediaDataSourceProvider);
  }

  public static SendingMediaMessagesRepoImpl provideInstance(
      Provider<MediaDataSource> mediaDataSourceProvider) {
    // The media data source is fetched from the provider here, once for each repository built.
    return new SendingMediaMessagesRepoImpl(mediaDataSourceProvider.get());
  }

  public static SendingMediaMessagesRepoImpl_Factory create(
      Provider<MediaDataSource> mediaDataSourceProvider) {
    return new SendingMediaMessagesRepoImpl_Factory(mediaDataSourceProvider);
  }

  /**
   * For callers that already hold a MediaDataSource.
   */
  public static SendingMediaMessagesRepoImpl newSendingMediaMessagesRepoImpl(
      MediaDataSource mediaDataSource) {
    return new SendingMediaMessagesRepoImpl(mediaDataSource);
  }
}
