/*
 * Supplies an IVipRepository to Dagger by taking a VipRepositoryImpl from the injected provider on
 * each get() and passing it through UserModule.provideVipRepository. The static create and
 * provideVipRepository methods let callers build the factory or call the module method directly,
 * without an instance.
 */
package drug.vokrug.dagger;

import drug.vokrug.activity.vip.data.VipRepositoryImpl;
import drug.vokrug.activity.vip.domain.IVipRepository;

import java.util.Objects;

public final class UserModule_ProvideVipRepositoryFactory implements dagger.internal.Factory<IVipRepository> {
    private final UserModule module;
    private final javax.inject.Provider<VipRepositoryImpl> repoProvider;

    public UserModule_ProvideVipRepositoryFactory(UserModule userModule, javax.inject.Provider<VipRepositoryImpl> repoProvider) {
        this.module = userModule;
        this.repoProvider = repoProvider;
    }

    public static UserModule_ProvideVipRepositoryFactory create(UserModule userModule, javax.inject.Provider<VipRepositoryImpl> repoProvider) {
        return new UserModule_ProvideVipRepositoryFactory(userModule, repoProvider);
    }

    public static IVipRepository provideVipRepository(UserModule userModule, VipRepositoryImpl vipRepositoryImpl) {
        // Fails fast with a NullPointerException if the module method returns null, because this
        // provision is not marked nullable.
        return Objects.requireNonNull(userModule.provideVipRepository(vipRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public IVipRepository get() {
        return provideVipRepository(this.module, this.repoProvider.get());
    }
}
