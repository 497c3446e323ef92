/*
 * Injects a DrugVokrugService. injectMembers fetches an INotificationsUseCases from the provider
 * and assigns it to the service's package-visible notificationsAppScopeUseCases field. The static
 * setter also lets other code perform that single assignment directly.
 */
package drug.vokrug.system;

import dagger.MembersInjector;

import drug.vokrug.notifications.push.domain.INotificationsUseCases;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrugVokrugService_MembersInjector implements MembersInjector<DrugVokrugService> {
  private final Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider;

  public DrugVokrugService_MembersInjector(
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    this.notificationsAppScopeUseCasesProvider = notificationsAppScopeUseCasesProvider;
  }

  public static MembersInjector<DrugVokrugService> create(
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    return new DrugVokrugService_MembersInjector(notificationsAppScopeUseCasesProvider);
  }

  @Override
  public void injectMembers(DrugVokrugService instance) {
    // The provider is asked once per injection, before the assignment.
    injectNotificationsAppScopeUseCases(instance, notificationsAppScopeUseCasesProvider.get());
  }

  // Writes the field directly, which works because the field is package-private and this class
  // shares its package.
  public static void injectNotificationsAppScopeUseCases(DrugVokrugService instance,
      INotificationsUseCases notificationsAppScopeUseCases) {
    instance.notificationsAppScopeUseCases = notificationsAppScopeUseCases;
  }
}
