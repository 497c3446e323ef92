/*
 * Builds VideoStreamCompetitionRepositoryImpl from whatever
 * IVideoStreamCompetitionServerDataSource the graph binds. get() asks the provider for that source
 * and passes it to newInstance, so each call yields a new repository.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStreamCompetitionRepositoryImpl_Factory implements Factory<VideoStreamCompetitionRepositoryImpl> {
    private final Provider<IVideoStreamCompetitionServerDataSource> serverDataSourceProvider;

    public VideoStreamCompetitionRepositoryImpl_Factory(Provider<IVideoStreamCompetitionServerDataSource> provider) {
        this.serverDataSourceProvider = provider;
    }

    public static VideoStreamCompetitionRepositoryImpl_Factory create(Provider<IVideoStreamCompetitionServerDataSource> provider) {
        return new VideoStreamCompetitionRepositoryImpl_Factory(provider);
    }

    @Override
    public VideoStreamCompetitionRepositoryImpl get() {
        return newInstance(this.serverDataSourceProvider.get());
    }

    /**
     * The parameter is the interface type, so any implementation bound for
     * IVideoStreamCompetitionServerDataSource can be passed here, not only one concrete class.
     */
    public static VideoStreamCompetitionRepositoryImpl newInstance(IVideoStreamCompetitionServerDataSource iVideoStreamCompetitionServerDataSource) {
        return new VideoStreamCompetitionRepositoryImpl(iVideoStreamCompetitionServerDataSource);
    }
}
