/*
 * Supplies ContentPostListUseCaseImpl objects to Dagger from two providers. create only stores the
 * providers. get resolves both and passes them to newInstance, which calls the constructor
 * directly and can also be used without providers.
 */
package drug.vokrug.contentpost.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases;

public final class ContentPostListUseCaseImpl_Factory implements Factory<ContentPostListUseCaseImpl> {
    private final Provider<UsersRepository> usersRepositoryProvider;
    private final Provider<UserPostsNotificationsUseCases> notificationsUseCaseProvider;

    public ContentPostListUseCaseImpl_Factory(Provider<UsersRepository> usersRepositoryProvider, Provider<UserPostsNotificationsUseCases> notificationsUseCaseProvider) {
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    }

    public static ContentPostListUseCaseImpl_Factory create(Provider<UsersRepository> usersRepositoryProvider, Provider<UserPostsNotificationsUseCases> notificationsUseCaseProvider) {
        return new ContentPostListUseCaseImpl_Factory(usersRepositoryProvider, notificationsUseCaseProvider);
    }

    /**
     * Static, so the object can be built from ready dependencies without going through the
     * providers.
     */
    public static ContentPostListUseCaseImpl newInstance(UsersRepository usersRepository, UserPostsNotificationsUseCases notificationsUseCase) {
        return new ContentPostListUseCaseImpl(usersRepository, notificationsUseCase);
    }

    @Override
    public ContentPostListUseCaseImpl get() {
        // The providers are read in constructor-argument order on every call and nothing is
        // cached, so each get yields a new instance.
        return newInstance(usersRepositoryProvider.get(), notificationsUseCaseProvider.get());
    }
}
