/*
 * Builds EventDetailsRepository instances for Dagger. create only stores the provider. Each get()
 * takes an EventDetailsServerDataSource from that raw provider, casts it and passes it to
 * newInstance, which calls the constructor, so every call yields a new repository.
 */
package drug.vokrug.activity.mian.events.eventdetails.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsRepository_Factory implements Factory {
	private final Provider eventDetailsServerDataSourceProvider;

	public EventDetailsRepository_Factory(Provider provider) {
		this.eventDetailsServerDataSourceProvider = provider;
	}

	public static EventDetailsRepository_Factory create(Provider provider) {
		return new EventDetailsRepository_Factory(provider);
	}

	public static EventDetailsRepository newInstance(EventDetailsServerDataSource eventDetailsServerDataSource) {
		return new EventDetailsRepository(eventDetailsServerDataSource);
	}

	@Override
	public EventDetailsRepository get() {
		return newInstance((EventDetailsServerDataSource) this.eventDetailsServerDataSourceProvider.get());
	}
}
