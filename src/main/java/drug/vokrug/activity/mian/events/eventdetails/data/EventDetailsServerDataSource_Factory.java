/*
 * Builds EventDetailsServerDataSource instances for Dagger. create only keeps the provider. Each
 * get() pulls an IServerDataSource from the raw provider, casts it and hands it to newInstance, so
 * every call constructs a new data source around whatever the provider returns.
 */
package drug.vokrug.activity.mian.events.eventdetails.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class EventDetailsServerDataSource_Factory implements Factory {
	private final Provider serverDataSourceProvider;

	public EventDetailsServerDataSource_Factory(Provider provider) {
		this.serverDataSourceProvider = provider;
	}

	public static EventDetailsServerDataSource_Factory create(Provider provider) {
		return new EventDetailsServerDataSource_Factory(provider);
	}

	public static EventDetailsServerDataSource newInstance(IServerDataSource iServerDataSource) {
		return new EventDetailsServerDataSource(iServerDataSource);
	}

	@Override
	public EventDetailsServerDataSource get() {
		return newInstance((IServerDataSource) this.serverDataSourceProvider.get());
	}
}
