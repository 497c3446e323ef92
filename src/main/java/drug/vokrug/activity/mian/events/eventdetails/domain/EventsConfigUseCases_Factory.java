/*
 * Builds EventsConfigUseCases instances for Dagger from two raw providers. get() reads both
 * providers and casts their values before calling the constructor through newInstance, so each
 * call yields a new object.
 */
package drug.vokrug.activity.mian.events.eventdetails.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class EventsConfigUseCases_Factory implements Factory {
	private final Provider userUseCasesProvider;
	private final Provider configUseCasesProvider;

	/**
	 * The order of the arguments matters: the first provider must supply IUserUseCases and the
	 * second IConfigUseCases. The raw types let a swap compile, and it would then fail on the cast
	 * in get().
	 */
	public EventsConfigUseCases_Factory(Provider provider, Provider provider2) {
		this.userUseCasesProvider = provider;
		this.configUseCasesProvider = provider2;
	}

	public static EventsConfigUseCases_Factory create(Provider provider, Provider provider2) {
		return new EventsConfigUseCases_Factory(provider, provider2);
	}

	public static EventsConfigUseCases newInstance(IUserUseCases iUserUseCases, IConfigUseCases iConfigUseCases) {
		return new EventsConfigUseCases(iUserUseCases, iConfigUseCases);
	}

	@Override
	public EventsConfigUseCases get() {
		return newInstance((IUserUseCases) this.userUseCasesProvider.get(), (IConfigUseCases) this.configUseCasesProvider.get());
	}
}
