/*
 * Sets three dependency fields of a SelectTemplateFragment: broadcast use cases, billing navigator
 * and templates repository. The values come from providers held since construction. The injector
 * is built once through create or the constructor, and injectMembers then draws one value per
 * provider for each fragment. It assigns each value through a static setter that writes the field
 * directly.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category;

import dagger.MembersInjector;

import javax.inject.Provider;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastTemplatesRepository;
import drug.vokrug.broadcast.IBroadcastUseCases;

public final class SelectTemplateFragment_MembersInjector implements MembersInjector<SelectTemplateFragment> {
  /**
   * Stored as passed, without null checks, so a null provider fails only when injectMembers calls
   * get.
   */
  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IBroadcastTemplatesRepository> broadcastTemplatesRepositoryProvider;

  public SelectTemplateFragment_MembersInjector(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBroadcastTemplatesRepository> broadcastTemplatesRepositoryProvider) {
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.broadcastTemplatesRepositoryProvider = broadcastTemplatesRepositoryProvider;
  }

  public static MembersInjector<SelectTemplateFragment> create(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBroadcastTemplatesRepository> broadcastTemplatesRepositoryProvider) {
    // Only delegates to the constructor, so every call yields a separate injector sharing these
    // providers.
    return new SelectTemplateFragment_MembersInjector(
        broadcastUseCasesProvider,
        billingNavigatorProvider,
        broadcastTemplatesRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectTemplateFragment instance) {
    // The order is fixed. Each provider's get() runs before its assignment, so a null fragment
    // still causes the first get() before the first assignment throws.
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectBroadcastTemplatesRepository(instance, broadcastTemplatesRepositoryProvider.get());
  }

  /**
   * Callable without an injector instance. It assigns the value as given, null included.
   */
  public static void injectBroadcastUseCases(SelectTemplateFragment instance, IBroadcastUseCases broadcastUseCases) {
    instance.broadcastUseCases = broadcastUseCases;
  }

  public static void injectBillingNavigator(SelectTemplateFragment instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectBroadcastTemplatesRepository(SelectTemplateFragment instance, IBroadcastTemplatesRepository broadcastTemplatesRepository) {
    instance.broadcastTemplatesRepository = broadcastTemplatesRepository;
  }
}
