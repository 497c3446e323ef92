/*
 * Sets the one dependency of AddToPhotoLineSuccessFragment, its user use cases, by reading the
 * provider and assigning the userUseCases field through injectUserUseCases.
 */
package drug.vokrug.search.presentation.view;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddToPhotoLineSuccessFragment_MembersInjector implements MembersInjector<AddToPhotoLineSuccessFragment> {
    private final Provider<IUserUseCases> userUseCasesProvider;

    public AddToPhotoLineSuccessFragment_MembersInjector(Provider<IUserUseCases> userUseCasesProvider) {
        this.userUseCasesProvider = userUseCasesProvider;
    }

    public static MembersInjector<AddToPhotoLineSuccessFragment> create(Provider<IUserUseCases> userUseCasesProvider) {
        return new AddToPhotoLineSuccessFragment_MembersInjector(userUseCasesProvider);
    }

    @Override
    public void injectMembers(AddToPhotoLineSuccessFragment instance) {
        // The provider is read on every injection. The field is written directly, so it must stay
        // visible to this package.
        injectUserUseCases(instance, userUseCasesProvider.get());
    }

    public static void injectUserUseCases(AddToPhotoLineSuccessFragment addToPhotoLineSuccessFragment, IUserUseCases userUseCases) {
        addToPhotoLineSuccessFragment.userUseCases = userUseCases;
    }
}
