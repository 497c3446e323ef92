/*
 * Builds a StreamRatingRepository from a StreamerWithdrawalServerDataSource for the Dagger graph.
 * get() fetches the data source from its provider and passes it to newInstance, so every call
 * constructs a new repository.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamRatingRepository_Factory implements Factory<StreamRatingRepository> {
    private final Provider<StreamerWithdrawalServerDataSource> serverDataSourceProvider;

    public StreamRatingRepository_Factory(Provider<StreamerWithdrawalServerDataSource> provider) {
        this.serverDataSourceProvider = provider;
    }

    public static StreamRatingRepository_Factory create(Provider<StreamerWithdrawalServerDataSource> provider) {
        return new StreamRatingRepository_Factory(provider);
    }

    @Override
    public StreamRatingRepository get() {
        return newInstance(this.serverDataSourceProvider.get());
    }

    /**
     * Lets a caller that already has the data source build the repository without going through a
     * provider.
     */
    public static StreamRatingRepository newInstance(StreamerWithdrawalServerDataSource streamerWithdrawalServerDataSource) {
        return new StreamRatingRepository(streamerWithdrawalServerDataSource);
    }
}
