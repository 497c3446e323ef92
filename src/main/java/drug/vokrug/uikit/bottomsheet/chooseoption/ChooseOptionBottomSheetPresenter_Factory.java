/*
 * Builds ChooseOptionBottomSheetPresenter objects from a Bundle. get pulls a Bundle from
 * argumentsProvider and calls the presenter constructor, so each call yields a new presenter.
 * create wraps a provider in the factory, and newChooseOptionBottomSheetPresenter skips the
 * provider when the caller already has the Bundle.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseOptionBottomSheetPresenter_Factory implements Factory<ChooseOptionBottomSheetPresenter> {
    private final Provider<Bundle> argumentsProvider;

    public ChooseOptionBottomSheetPresenter_Factory(Provider<Bundle> argumentsProvider) {
        this.argumentsProvider = argumentsProvider;
    }

    @Override
    public ChooseOptionBottomSheetPresenter get() {
        return provideInstance(argumentsProvider);
    }

    public static ChooseOptionBottomSheetPresenter provideInstance(Provider<Bundle> argumentsProvider) {
        return new ChooseOptionBottomSheetPresenter(argumentsProvider.get());
    }

    public static ChooseOptionBottomSheetPresenter_Factory create(Provider<Bundle> argumentsProvider) {
        return new ChooseOptionBottomSheetPresenter_Factory(argumentsProvider);
    }

    public static ChooseOptionBottomSheetPresenter newChooseOptionBottomSheetPresenter(Bundle arguments) {
        return new ChooseOptionBottomSheetPresenter(arguments);
    }
}
