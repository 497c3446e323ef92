/*
 * Supplies ServiceComponent instances to the dependency graph. It pulls a Context and the
 * notification use cases from their providers and passes both to the constructor.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.notifications.push.domain.INotificationsUseCases;

import javax.inject.Provider;

public final class ServiceComponent_Factory implements Factory<ServiceComponent> {
  private final Provider<Context> ctxProvider;

  private final Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider;

  /**
   * Only stores the providers; nothing is resolved until get or provideInstance runs.
   */
  public ServiceComponent_Factory(
      Provider<Context> ctxProvider,
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    this.ctxProvider = ctxProvider;
    this.notificationsAppScopeUseCasesProvider = notificationsAppScopeUseCasesProvider;
  }

  @Override
  public ServiceComponent get() {
    return provideInstance(ctxProvider, notificationsAppScopeUseCasesProvider);
  }

  public static ServiceComponent provideInstance(
      Provider<Context> ctxProvider,
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    return new ServiceComponent(ctxProvider.get(), notificationsAppScopeUseCasesProvider.get());
  }

  public static ServiceComponent_Factory create(
      Provider<Context> ctxProvider,
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    return new ServiceComponent_Factory(ctxProvider, notificationsAppScopeUseCasesProvider);
  }

  /**
   * Builds the component directly from ready values, bypassing the providers entirely.
   */
  public static ServiceComponent newServiceComponent(
      Context ctx, INotificationsUseCases notificationsAppScopeUseCases) {
    return new ServiceComponent(ctx, notificationsAppScopeUseCases);
  }
}
