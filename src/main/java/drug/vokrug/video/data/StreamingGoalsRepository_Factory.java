/*
 * Produces StreamingGoalsRepository instances, each wrapping a StreamingGoalsServerDataSource.
 * get() pulls that source from its provider and hands it to newInstance, which constructs a new
 * repository per call.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.server.StreamingGoalsServerDataSource;

public final class StreamingGoalsRepository_Factory implements Factory<StreamingGoalsRepository> {
    private final Provider<StreamingGoalsServerDataSource> streamingGoalServerDataSourceProvider;

    public StreamingGoalsRepository_Factory(Provider<StreamingGoalsServerDataSource> provider) {
        this.streamingGoalServerDataSourceProvider = provider;
    }

    public static StreamingGoalsRepository_Factory create(Provider<StreamingGoalsServerDataSource> provider) {
        return new StreamingGoalsRepository_Factory(provider);
    }

    @Override
    public StreamingGoalsRepository get() {
        // No instance is kept between calls. Two injections through this factory receive two
        // separate repositories unless the provider or the caller shares them.
        return newInstance(this.streamingGoalServerDataSourceProvider.get());
    }

    public static StreamingGoalsRepository newInstance(StreamingGoalsServerDataSource streamingGoalsServerDataSource) {
        return new StreamingGoalsRepository(streamingGoalsServerDataSource);
    }
}
