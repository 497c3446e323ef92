/*
 * Fills the injected fields of ContentPostSetupActivity for Dagger. injectMembers reads one value
 * from each of four providers and writes them into the activity. It sets the inherited injector
 * through UpdateableActivity_MembersInjector, then the view model factory, the prefs use cases and
 * the photo navigator through this class's static setters. The setters assign the activity's
 * fields directly, so the activity must already exist before injection. Those fields must also
 * stay visible to this package, and keep their names, or this class must change with them.
 */
package drug.vokrug.contentpost.presentation;

import com.lannetia.contentpost.presentation.ContentPostViewModelImpl;
import com.lannetia.contentpost.presentation.IPostPhotoNavigator;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.prefs.domain.IPrefsUseCases;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

public final class ContentPostSetupActivity_MembersInjector implements MembersInjector<ContentPostSetupActivity> {
    private final Provider<DispatchingAndroidInjector> injectorProvider;
    private final Provider<DaggerViewModelFactory<ContentPostViewModelImpl>> viewModelFactoryProvider;
    private final Provider<IPrefsUseCases> prefsUSeCasesProvider;
    private final Provider<IPostPhotoNavigator> postPhotoNavigatorProvider;

    public ContentPostSetupActivity_MembersInjector(Provider<DispatchingAndroidInjector> injectorProvider, Provider<DaggerViewModelFactory<ContentPostViewModelImpl>> viewModelFactoryProvider, Provider<IPrefsUseCases> prefsUSeCasesProvider, Provider<IPostPhotoNavigator> postPhotoNavigatorProvider) {
        this.injectorProvider = injectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.prefsUSeCasesProvider = prefsUSeCasesProvider;
        this.postPhotoNavigatorProvider = postPhotoNavigatorProvider;
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector.
     */
    public static MembersInjector<ContentPostSetupActivity> create(Provider<DispatchingAndroidInjector> injectorProvider, Provider<DaggerViewModelFactory<ContentPostViewModelImpl>> viewModelFactoryProvider, Provider<IPrefsUseCases> prefsUSeCasesProvider, Provider<IPostPhotoNavigator> postPhotoNavigatorProvider) {
        return new ContentPostSetupActivity_MembersInjector(injectorProvider, viewModelFactoryProvider, prefsUSeCasesProvider, postPhotoNavigatorProvider);
    }

    @Override
    public void injectMembers(ContentPostSetupActivity instance) {
        // The superclass field is set first, through its own injector, so the inherited member is
        // filled before the ones declared by this activity.
        UpdateableActivity_MembersInjector.injectInjector(instance, this.injectorProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectPrefsUSeCases(instance, this.prefsUSeCasesProvider.get());
        injectPostPhotoNavigator(instance, this.postPhotoNavigatorProvider.get());
    }

    /**
     * Static, like injectInjector used above, so another injector can reuse the assignment; it
     * simply overwrites whatever the field held.
     */
    public static void injectViewModelFactory(ContentPostSetupActivity instance, DaggerViewModelFactory<ContentPostViewModelImpl> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPrefsUSeCases(ContentPostSetupActivity instance, IPrefsUseCases prefsUSeCases) {
        instance.prefsUSeCases = prefsUSeCases;
    }

    public static void injectPostPhotoNavigator(ContentPostSetupActivity instance, IPostPhotoNavigator postPhotoNavigator) {
        instance.postPhotoNavigator = postPhotoNavigator;
    }
}
