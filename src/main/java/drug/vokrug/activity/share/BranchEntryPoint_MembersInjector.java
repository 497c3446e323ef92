/*
 * Fills the two use-case fields of a BranchEntryPoint: injectMembers fetches a BranchUseCases and
 * an IDeepLinkUseCases from their providers and writes each through its own static helper.
 */
package drug.vokrug.activity.share;

import dagger.MembersInjector;

import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.system.BranchUseCases;

import javax.inject.Provider;

public final class BranchEntryPoint_MembersInjector implements MembersInjector<BranchEntryPoint> {
  private final Provider<BranchUseCases> branchUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public BranchEntryPoint_MembersInjector(Provider<BranchUseCases> branchUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.branchUseCasesProvider = branchUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  public static MembersInjector<BranchEntryPoint> create(
      Provider<BranchUseCases> branchUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new BranchEntryPoint_MembersInjector(branchUseCasesProvider, deepLinkUseCasesProvider);
  }

  @Override
  public void injectMembers(BranchEntryPoint instance) {
    // Branch use cases are set before deep-link use cases; each provider's get() runs once per
    // injection.
    injectBranchUseCases(instance, branchUseCasesProvider.get());
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector; it assigns the argument as
   * given, null included, and needs branchUseCases to be non-private in this package.
   */
  public static void injectBranchUseCases(BranchEntryPoint instance,
      BranchUseCases branchUseCases) {
    instance.branchUseCases = branchUseCases;
  }

  public static void injectDeepLinkUseCases(BranchEntryPoint instance,
      IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
