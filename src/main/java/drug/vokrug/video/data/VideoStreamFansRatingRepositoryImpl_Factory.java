/*
 * Assembles VideoStreamFansRatingRepositoryImpl from a server data source and a local data source.
 * get() asks both providers, server first, then local, and passes the results to newInstance.
 * newInstance calls the constructor in that same order, so each call yields a new repository.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamFansLocalDataSource;
import drug.vokrug.video.data.server.StreamFansServerDataSource;

public final class VideoStreamFansRatingRepositoryImpl_Factory implements Factory<VideoStreamFansRatingRepositoryImpl> {
    private final Provider<StreamFansLocalDataSource> localDataSourceProvider;
    private final Provider<StreamFansServerDataSource> serverDataSourceProvider;

    /**
     * The constructor takes the server provider first and the local provider second, even though
     * the fields are declared in the opposite order. Callers of create must follow the parameter
     * order. Mixing the two up is caught at compile time because the provider types differ.
     */
    public VideoStreamFansRatingRepositoryImpl_Factory(Provider<StreamFansServerDataSource> provider, Provider<StreamFansLocalDataSource> provider2) {
        this.serverDataSourceProvider = provider;
        this.localDataSourceProvider = provider2;
    }

    public static VideoStreamFansRatingRepositoryImpl_Factory create(Provider<StreamFansServerDataSource> provider, Provider<StreamFansLocalDataSource> provider2) {
        return new VideoStreamFansRatingRepositoryImpl_Factory(provider, provider2);
    }

    @Override
    public VideoStreamFansRatingRepositoryImpl get() {
        // Both dependencies are resolved on every call, so a new repository never shares the local
        // or server source with an earlier one unless the providers return the same object.
        return newInstance(this.serverDataSourceProvider.get(), this.localDataSourceProvider.get());
    }

    public static VideoStreamFansRatingRepositoryImpl newInstance(StreamFansServerDataSource streamFansServerDataSource, StreamFansLocalDataSource streamFansLocalDataSource) {
        return new VideoStreamFansRatingRepositoryImpl(streamFansServerDataSource, streamFansLocalDataSource);
    }
}
