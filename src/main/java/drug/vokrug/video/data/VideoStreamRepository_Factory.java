/*
 * Creates VideoStreamRepository from a VideoStreamServerDataSource and a
 * VideoStreamsLocalDataSource. get() resolves the server source, then the local one, from their
 * providers and forwards both to newInstance. newInstance constructs a new repository on each
 * call.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.VideoStreamsLocalDataSource;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;

public final class VideoStreamRepository_Factory implements Factory<VideoStreamRepository> {
    private final Provider<VideoStreamsLocalDataSource> localDataSourceProvider;
    private final Provider<VideoStreamServerDataSource> serverDataSourceProvider;

    /**
     * The parameter order is server provider, then local provider, while the fields list local
     * first. create and the constructor must agree with the order that newInstance and the
     * repository constructor use.
     */
    public VideoStreamRepository_Factory(Provider<VideoStreamServerDataSource> provider, Provider<VideoStreamsLocalDataSource> provider2) {
        this.serverDataSourceProvider = provider;
        this.localDataSourceProvider = provider2;
    }

    public static VideoStreamRepository_Factory create(Provider<VideoStreamServerDataSource> provider, Provider<VideoStreamsLocalDataSource> provider2) {
        return new VideoStreamRepository_Factory(provider, provider2);
    }

    @Override
    public VideoStreamRepository get() {
        // The providers are called in argument order, server then local, on every invocation.
        return newInstance(this.serverDataSourceProvider.get(), this.localDataSourceProvider.get());
    }

    public static VideoStreamRepository newInstance(VideoStreamServerDataSource videoStreamServerDataSource, VideoStreamsLocalDataSource videoStreamsLocalDataSource) {
        return new VideoStreamRepository(videoStreamServerDataSource, videoStreamsLocalDataSource);
    }
}
