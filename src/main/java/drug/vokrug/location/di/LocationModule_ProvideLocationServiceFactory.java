/*
 * Dagger factory that obtains an ILocationServiceUseCases from
 * LocationModule.provideLocationService, giving it the Context from contextProvider. Each get call
 * fetches the context and calls the module again, and a null result is rejected.
 */
package drug.vokrug.location.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.services.location.domain.ILocationServiceUseCases;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LocationModule_ProvideLocationServiceFactory implements Factory<ILocationServiceUseCases> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationServiceFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationServiceUseCases get() {
    // The context is resolved before the module method runs.
    return provideLocationService(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationServiceFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationServiceFactory(module, contextProvider);
  }

  public static ILocationServiceUseCases provideLocationService(LocationModule instance,
      Context context) {
    ILocationServiceUseCases cases = instance.provideLocationService(context);
    // Throws NullPointerException if the module returns null, so injection fails at this binding
    // instead of later where the service is used.
    Preconditions.checkNotNull(cases);
    return cases;
  }
}
