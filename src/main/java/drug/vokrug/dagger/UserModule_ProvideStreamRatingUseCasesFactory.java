/*
 * Provides the IStreamRatingUseCases binding. A StreamRatingUseCasesImpl taken from
 * useCasesProvider goes through UserModule's provideStreamRatingUseCases, and the returned value
 * is checked for null. The factory holds only the module and provider fields, both set once in the
 * constructor, and keeps no result, so each get repeats the provider read and the module call.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.video.domain.StreamRatingUseCasesImpl;
import drug.vokrug.videostreams.IStreamRatingUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideStreamRatingUseCasesFactory implements Factory<IStreamRatingUseCases> {
  private final UserModule module;

  private final Provider<StreamRatingUseCasesImpl> useCasesProvider;

  public UserModule_ProvideStreamRatingUseCasesFactory(UserModule module,
      Provider<StreamRatingUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IStreamRatingUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IStreamRatingUseCases provideInstance(UserModule module,
      Provider<StreamRatingUseCasesImpl> useCasesProvider) {
    return proxyProvideStreamRatingUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideStreamRatingUseCasesFactory create(UserModule module,
      Provider<StreamRatingUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideStreamRatingUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Because this method is static, callers that already hold a StreamRatingUseCasesImpl can skip
   * the provider. A null from the module still fails here with a NullPointerException.
   */
  public static IStreamRatingUseCases proxyProvideStreamRatingUseCases(UserModule instance,
      StreamRatingUseCasesImpl useCases) {
    return Preconditions.checkNotNull(instance.provideStreamRatingUseCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
