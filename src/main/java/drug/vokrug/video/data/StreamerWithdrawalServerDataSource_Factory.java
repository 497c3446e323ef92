/*
 * Creates StreamerWithdrawalServerDataSource objects around an IServerDataSource. get() resolves
 * that dependency from its provider at call time and forwards it to newInstance, which calls the
 * constructor directly.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class StreamerWithdrawalServerDataSource_Factory implements Factory<StreamerWithdrawalServerDataSource> {
    private final Provider<IServerDataSource> serverDataSourceProvider;

    public StreamerWithdrawalServerDataSource_Factory(Provider<IServerDataSource> provider) {
        this.serverDataSourceProvider = provider;
    }

    public static StreamerWithdrawalServerDataSource_Factory create(Provider<IServerDataSource> provider) {
        return new StreamerWithdrawalServerDataSource_Factory(provider);
    }

    @Override
    public StreamerWithdrawalServerDataSource get() {
        // The provider is asked on every call, so each new data source gets whatever
        // IServerDataSource the provider supplies at that moment.
        return newInstance(this.serverDataSourceProvider.get());
    }

    public static StreamerWithdrawalServerDataSource newInstance(IServerDataSource iServerDataSource) {
        return new StreamerWithdrawalServerDataSource(iServerDataSource);
    }
}
