/*
 * Fills the injected fields of an EventDetailsActivity from two providers, with create as the
 * static way to build the injector. Each injectMembers call asks each provider for one instance,
 * then assigns them in a fixed order: the Android injector inherited from UpdateableActivity
 * first, then the view-model factory.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class EventDetailsActivity_MembersInjector implements MembersInjector<EventDetailsActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    private final Provider<DaggerViewModelFactory<EventDetailsViewModel>> viewModelFactoryProvider;

    public EventDetailsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> provider, Provider<DaggerViewModelFactory<EventDetailsViewModel>> provider2) {
        this.injectorProvider = provider;
        this.viewModelFactoryProvider = provider2;
    }

    public static MembersInjector<EventDetailsActivity> create(Provider<DispatchingAndroidInjector<Object>> provider, Provider<DaggerViewModelFactory<EventDetailsViewModel>> provider2) {
        return new EventDetailsActivity_MembersInjector(provider, provider2);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(EventDetailsActivity eventDetailsActivity) {
        // Inherited fields are filled through the superclass's own injector helper before this
        // activity's field, so the supertype part of the injection stays in one place.
        UpdateableActivity_MembersInjector.injectInjector(eventDetailsActivity, this.injectorProvider.get());
        injectViewModelFactory(eventDetailsActivity, this.viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(EventDetailsActivity eventDetailsActivity, DaggerViewModelFactory<EventDetailsViewModel> daggerViewModelFactory) {
        // Assigns the field directly, so viewModelFactory must stay visible to this package; no
        // null check is made on the factory.
        eventDetailsActivity.viewModelFactory = daggerViewModelFactory;
    }
}
