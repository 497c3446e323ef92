/*
 * Builds PostDelegate instances from date-time, user and content list providers. get calls each
 * provider once, casts the values and passes them to newInstance, so every get returns a new
 * PostDelegate, while create and the constructor only store the providers.
 */
package drug.vokrug.contentlist.presentation.delegateadapter;

import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.user.IUserUseCases;

public final class PostDelegate_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider dateTimeUseCasesProvider;

  private final javax.inject.Provider userUseCasesProvider;

  private final javax.inject.Provider contentListUseCasesProvider;

  public PostDelegate_Factory(javax.inject.Provider dateTimeUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider contentListUseCasesProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.contentListUseCasesProvider = contentListUseCasesProvider;
  }

  @Override
  public PostDelegate get() {
    // The stored providers are raw, so a provider that returns the wrong type fails here with
    // ClassCastException and no PostDelegate is built.
    return newInstance((IDateTimeUseCases) dateTimeUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IContentListUseCases) contentListUseCasesProvider.get());
  }

  public static PostDelegate_Factory create(javax.inject.Provider dateTimeUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider contentListUseCasesProvider) {
    return new PostDelegate_Factory(dateTimeUseCasesProvider, userUseCasesProvider, contentListUseCasesProvider);
  }

  /**
   * Skips the providers and calls the PostDelegate constructor with the given objects in the same
   * order.
   */
  public static PostDelegate newInstance(IDateTimeUseCases dateTimeUseCases,
      IUserUseCases userUseCases, IContentListUseCases contentListUseCases) {
    return new PostDelegate(dateTimeUseCases, userUseCases, contentListUseCases);
  }
}
