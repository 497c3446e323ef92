/*
 * Sets the deepLinkUseCases field on SharePhotoMessage through Dagger's MembersInjector.
 * injectMembers reads the provider once per call and passes the value to the static setter, which
 * can also be called alone.
 */
package drug.vokrug.activity.share;

import javax.inject.Provider;

import drug.vokrug.deeplink.IDeepLinkUseCases;

import dagger.MembersInjector;

public final class SharePhotoMessage_MembersInjector implements MembersInjector<SharePhotoMessage> {
  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public SharePhotoMessage_MembersInjector(Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  public static MembersInjector<SharePhotoMessage> create(
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new SharePhotoMessage_MembersInjector(deepLinkUseCasesProvider);
  }

  @Override
  public void injectMembers(SharePhotoMessage instance) {
    // The provider is resolved on each injection, so its scope decides whether separate activities
    // get the same use-case object.
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  public static void injectDeepLinkUseCases(SharePhotoMessage instance,
      IDeepLinkUseCases deepLinkUseCases) {
    // Direct field write: the field must stay non-private and reachable from this package.
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
