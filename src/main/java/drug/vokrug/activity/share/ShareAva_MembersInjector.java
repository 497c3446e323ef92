package drug.vokrug.activity.share;

import dn.a_2;

import drug.vokrug.deeplink.IDeepLinkUseCases;

import yc.b;

public final class ShareAva_MembersInjector implements b<ShareAva> {
  private final a_2<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public ShareAva_MembersInjector(a_2<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  public static b<ShareAva> create(
      a_2<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new ShareAva_MembersInjector(deepLinkUseCasesProvider);
  }

  @Override
  public void injectMembers(ShareAva instance) {
    // Every injection fetches a value from the provider again, so each ShareAva gets whatever it
    // supplies at that moment.
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the value is written as given,
   * null included.
   */
  public static void injectDeepLinkUseCases(ShareAva instance,
      IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
