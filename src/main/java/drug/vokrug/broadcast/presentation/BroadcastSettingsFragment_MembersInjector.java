/*
 * Injects dependencies into an already created BroadcastSettingsFragment. injectMembers resolves
 * each of five providers once per call and sets the view-model factory through the base-class
 * injector first. It then assigns broadcast, user, region and location use cases straight into the
 * fragment's fields. The static inject methods repeat each single assignment for callers that
 * already hold the value.
 */
package drug.vokrug.broadcast.presentation;

import dagger.MembersInjector;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class BroadcastSettingsFragment_MembersInjector implements MembersInjector<BroadcastSettingsFragment> {
    /**
     * Goes to the setter inherited from the base clean fragment rather than to a field of this
     * fragment.
     */
    private final Provider<DaggerViewModelFactory> valueProvider;

    private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

    private final Provider<IUserUseCases> userUseCasesProvider;

    private final Provider<IRegionUseCases> regionUseCasesProvider;

    private final Provider<ILocationUseCases> locationUseCasesProvider;

    public BroadcastSettingsFragment_MembersInjector(Provider<DaggerViewModelFactory> valueProvider,
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<IRegionUseCases> regionUseCasesProvider,
            Provider<ILocationUseCases> locationUseCasesProvider) {
        this.valueProvider = valueProvider;
        this.broadcastUseCasesProvider = broadcastUseCasesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.regionUseCasesProvider = regionUseCasesProvider;
        this.locationUseCasesProvider = locationUseCasesProvider;
    }

    public static MembersInjector<BroadcastSettingsFragment> create(
            Provider<DaggerViewModelFactory> valueProvider,
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<IRegionUseCases> regionUseCasesProvider,
            Provider<ILocationUseCases> locationUseCasesProvider) {
        return new BroadcastSettingsFragment_MembersInjector(valueProvider, broadcastUseCasesProvider, userUseCasesProvider, regionUseCasesProvider, locationUseCasesProvider);
    }

    @Override
    public void injectMembers(BroadcastSettingsFragment instance) {
        // Base-class injection runs before the fragment's own fields are set, so the view-model
        // factory is in place first.
        DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
        // Providers are queried at this moment, not when the injector was built; a second
        // injectMembers call replaces every field with newly resolved values.
        injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
        injectUserUseCases(instance, userUseCasesProvider.get());
        injectRegionUseCases(instance, regionUseCasesProvider.get());
        injectLocationUseCases(instance, locationUseCasesProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be visible from this package; a null argument
     * is stored without any check.
     */
    public static void injectBroadcastUseCases(BroadcastSettingsFragment instance,
            IBroadcastUseCases broadcastUseCases) {
        instance.broadcastUseCases = broadcastUseCases;
    }

    public static void injectUserUseCases(BroadcastSettingsFragment instance,
            IUserUseCases userUseCases) {
        instance.userUseCases = userUseCases;
    }

    /**
     * Region and location use cases come from independent providers; neither is derived from the
     * other here.
     */
    public static void injectRegionUseCases(BroadcastSettingsFragment instance,
            IRegionUseCases regionUseCases) {
        instance.regionUseCases = regionUseCases;
    }

    public static void injectLocationUseCases(BroadcastSettingsFragment instance,
            ILocationUseCases locationUseCases) {
        instance.locationUseCases = locationUseCases;
    }
}
