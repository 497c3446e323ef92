/*
 * Supplies PostPhotoNavigator objects to Dagger from four providers: statistics, config, users
 * repository and date-time use cases. create stores the providers. get resolves each one and
 * passes the values to newInstance, which calls the constructor with the arguments in that same
 * order.
 */
package drug.vokrug.contentpost.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lannetia.stat.domain.IStatUseCases;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.system.component.UsersRepository;

public final class PostPhotoNavigator_Factory implements Factory<PostPhotoNavigator> {
    /**
     * Providers are held rather than values, so resolution is deferred until get runs.
     */
    private final Provider<IStatUseCases> statUseCasesProvider;
    private final Provider<IConfigUseCases> configUseCasesProvider;
    private final Provider<UsersRepository> usersRepositoryProvider;
    private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

    public PostPhotoNavigator_Factory(Provider<IStatUseCases> statUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
        this.statUseCasesProvider = statUseCasesProvider;
        this.configUseCasesProvider = configUseCasesProvider;
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    }

    public static PostPhotoNavigator_Factory create(Provider<IStatUseCases> statUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
        return new PostPhotoNavigator_Factory(statUseCasesProvider, configUseCasesProvider, usersRepositoryProvider, dateTimeUseCasesProvider);
    }

    /**
     * Static entry point for building the navigator from ready dependencies, skipping the
     * providers entirely; the argument order must match the constructor.
     */
    public static PostPhotoNavigator newInstance(IStatUseCases statUseCases, IConfigUseCases configUseCases, UsersRepository usersRepository, IDateTimeUseCases dateTimeUseCases) {
        return new PostPhotoNavigator(statUseCases, configUseCases, usersRepository, dateTimeUseCases);
    }

    @Override
    public PostPhotoNavigator get() {
        // Each call queries all four providers afresh and caches nothing, so every get returns a
        // new navigator and any provider failure propagates to the caller.
        return newInstance(statUseCasesProvider.get(), configUseCasesProvider.get(), usersRepositoryProvider.get(), dateTimeUseCasesProvider.get());
    }
}
