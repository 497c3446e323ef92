/*
 * Supplies the Bundle that the ChooseOptionBottomSheet presenter needs. get asks the fragment
 * provider for a fragment and passes it to ChooseOptionBottomSheetPresenterModule.getBundle, and a
 * null result is rejected. The static create and provideInstance let callers build the factory or
 * resolve a value without holding an instance.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseOptionBottomSheetPresenterModule_GetBundleFactory implements Factory<Bundle> {
    private final ChooseOptionBottomSheetPresenterModule module;

    private final Provider<ChooseOptionBottomSheet> fragmentProvider;

    public ChooseOptionBottomSheetPresenterModule_GetBundleFactory(
        ChooseOptionBottomSheetPresenterModule module, Provider<ChooseOptionBottomSheet> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        return provideInstance(
            module,
            fragmentProvider
        );
    }

    /**
     * The fragment is fetched from the provider on each call, so each request reads the Bundle
     * from whatever fragment the provider yields at that moment.
     */
    public static Bundle provideInstance(
        ChooseOptionBottomSheetPresenterModule module,
        Provider<ChooseOptionBottomSheet> fragmentProvider) {
        return proxyGetBundle(
            module,
            fragmentProvider.get()
        );
    }

    public static ChooseOptionBottomSheetPresenterModule_GetBundleFactory create(
        ChooseOptionBottomSheetPresenterModule module, Provider<ChooseOptionBottomSheet> fragmentProvider) {
        return new ChooseOptionBottomSheetPresenterModule_GetBundleFactory(module, fragmentProvider);
    }

    public static Bundle proxyGetBundle(
        ChooseOptionBottomSheetPresenterModule instance,
        ChooseOptionBottomSheet fragment) {
        return Preconditions.checkNotNull(
            instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
