/*
 * Creates VideoStreamCompetitionServerDataSourceImpl objects on top of an IServerDataSource. get()
 * resolves the server source from its provider and forwards it to newInstance, which calls the
 * constructor, giving a new data source per call.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class VideoStreamCompetitionServerDataSourceImpl_Factory implements Factory<VideoStreamCompetitionServerDataSourceImpl> {
    private final Provider<IServerDataSource> serverDataSourceProvider;

    public VideoStreamCompetitionServerDataSourceImpl_Factory(Provider<IServerDataSource> provider) {
        this.serverDataSourceProvider = provider;
    }

    public static VideoStreamCompetitionServerDataSourceImpl_Factory create(Provider<IServerDataSource> provider) {
        return new VideoStreamCompetitionServerDataSourceImpl_Factory(provider);
    }

    @Override
    public VideoStreamCompetitionServerDataSourceImpl get() {
        return newInstance(this.serverDataSourceProvider.get());
    }

    /**
     * A direct construction path for callers that already hold an IServerDataSource and do not
     * need the provider layer.
     */
    public static VideoStreamCompetitionServerDataSourceImpl newInstance(IServerDataSource iServerDataSource) {
        return new VideoStreamCompetitionServerDataSourceImpl(iServerDataSource);
    }
}
