/*
 * Fills the view-model field of a subscriptions bottom-sheet fragment. injectMembers asks the held
 * provider for a value, casts it, and hands it to injectViewModel, which writes the field
 * directly.
 */
package com.lannetia.subscriptions.presentation;

public final class SubscriptionsBottomSheetFragment_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider viewModelProvider;

    public SubscriptionsBottomSheetFragment_MembersInjector(javax.inject.Provider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider viewModelProvider) {
        return new SubscriptionsBottomSheetFragment_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(SubscriptionsBottomSheetFragment instance, ISubscriptionsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(Object instance) {
        // The untyped entry point casts and delegates, so passing any object that is not a
        // SubscriptionsBottomSheetFragment throws ClassCastException.
        injectMembers((SubscriptionsBottomSheetFragment) instance);
    }

    public void injectMembers(SubscriptionsBottomSheetFragment instance) {
        injectViewModel(instance, (ISubscriptionsViewModel) viewModelProvider.get());
    }
}
