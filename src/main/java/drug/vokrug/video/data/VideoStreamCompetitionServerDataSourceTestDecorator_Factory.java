/*
 * Builds VideoStreamCompetitionServerDataSourceTestDecorator around another
 * IVideoStreamCompetitionServerDataSource. get() fetches that inner source from its provider and
 * passes it to newInstance, so every call wraps a freshly resolved inner instance in a new
 * decorator object.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStreamCompetitionServerDataSourceTestDecorator_Factory implements Factory<VideoStreamCompetitionServerDataSourceTestDecorator> {
    private final Provider<IVideoStreamCompetitionServerDataSource> dataSourceProvider;

    public VideoStreamCompetitionServerDataSourceTestDecorator_Factory(Provider<IVideoStreamCompetitionServerDataSource> provider) {
        this.dataSourceProvider = provider;
    }

    public static VideoStreamCompetitionServerDataSourceTestDecorator_Factory create(Provider<IVideoStreamCompetitionServerDataSource> provider) {
        return new VideoStreamCompetitionServerDataSourceTestDecorator_Factory(provider);
    }

    @Override
    public VideoStreamCompetitionServerDataSourceTestDecorator get() {
        // The inner source is requested by interface type. The wrapped object is therefore
        // whatever the graph binds to IVideoStreamCompetitionServerDataSource at this point.
        return newInstance(this.dataSourceProvider.get());
    }

    public static VideoStreamCompetitionServerDataSourceTestDecorator newInstance(IVideoStreamCompetitionServerDataSource iVideoStreamCompetitionServerDataSource) {
        return new VideoStreamCompetitionServerDataSourceTestDecorator(iVideoStreamCompetitionServerDataSource);
    }
}
