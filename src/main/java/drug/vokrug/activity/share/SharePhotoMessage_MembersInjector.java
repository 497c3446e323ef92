package drug.vokrug.activity.share;

import dn.a_2;

import drug.vokrug.deeplink.IDeepLinkUseCases;

import yc.b;

public final class SharePhotoMessage_MembersInjector implements b<SharePhotoMessage> {
  private final a_2<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public SharePhotoMessage_MembersInjector(a_2<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  public static b<SharePhotoMessage> create(
      a_2<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new SharePhotoMessage_MembersInjector(deepLinkUseCasesProvider);
  }

  @Override
  public void injectMembers(SharePhotoMessage instance) {
    // Every injection fetches a value from the provider again, so each SharePhotoMessage gets
    // whatever it supplies at that call.
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the value is written as given,
   * null included.
   */
  public static void injectDeepLinkUseCases(SharePhotoMessage instance,
      IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
