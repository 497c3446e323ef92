/*
 * Produces SendingMediaMessagesRepoImpl from a single MediaDataSource dependency. The provider is
 * held until get(), which pulls the data source and passes it to newInstance, so each get() yields
 * a freshly constructed repository.
 */
package drug.vokrug.messaging.chat.data.messages.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.MediaDataSource;

public final class SendingMediaMessagesRepoImpl_Factory implements Factory<SendingMediaMessagesRepoImpl> {
    private final Provider<MediaDataSource> mediaDataSourceProvider;

    public SendingMediaMessagesRepoImpl_Factory(Provider<MediaDataSource> mediaDataSourceProvider) {
        this.mediaDataSourceProvider = mediaDataSourceProvider;
    }

    public static SendingMediaMessagesRepoImpl_Factory create(Provider<MediaDataSource> mediaDataSourceProvider) {
        return new SendingMediaMessagesRepoImpl_Factory(mediaDataSourceProvider);
    }

    /**
     * Use this when a MediaDataSource is already at hand and no provider is needed.
     */
    public static SendingMediaMessagesRepoImpl newInstance(MediaDataSource mediaDataSource) {
        return new SendingMediaMessagesRepoImpl(mediaDataSource);
    }

    @Override
    public SendingMediaMessagesRepoImpl get() {
        return newInstance(mediaDataSourceProvider.get());
    }
}
