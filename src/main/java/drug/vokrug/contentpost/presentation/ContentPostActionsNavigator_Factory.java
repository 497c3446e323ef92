/*
 * Supplies ContentPostActionsNavigator objects to Dagger from a user use-case provider and a
 * content post list use-case provider. create stores the providers, and get resolves them and
 * hands the values to newInstance, which calls the constructor.
 */
package drug.vokrug.contentpost.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lannetia.contentpost.domain.IContentPostListUseCase;

import drug.vokrug.user.IUserUseCases;

public final class ContentPostActionsNavigator_Factory implements Factory<ContentPostActionsNavigator> {
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<IContentPostListUseCase> contentPostListUseCaseProvider;

    public ContentPostActionsNavigator_Factory(Provider<IUserUseCases> userUseCasesProvider, Provider<IContentPostListUseCase> contentPostListUseCaseProvider) {
        this.userUseCasesProvider = userUseCasesProvider;
        this.contentPostListUseCaseProvider = contentPostListUseCaseProvider;
    }

    public static ContentPostActionsNavigator_Factory create(Provider<IUserUseCases> userUseCasesProvider, Provider<IContentPostListUseCase> contentPostListUseCaseProvider) {
        return new ContentPostActionsNavigator_Factory(userUseCasesProvider, contentPostListUseCaseProvider);
    }

    /**
     * Static, so callers holding ready dependencies can build the navigator without going through
     * providers.
     */
    public static ContentPostActionsNavigator newInstance(IUserUseCases userUseCases, IContentPostListUseCase contentPostListUseCase) {
        return new ContentPostActionsNavigator(userUseCases, contentPostListUseCase);
    }

    @Override
    public ContentPostActionsNavigator get() {
        // Both providers are queried on every call and no result is kept, so each get builds a
        // fresh navigator.
        return newInstance(userUseCasesProvider.get(), contentPostListUseCaseProvider.get());
    }
}
