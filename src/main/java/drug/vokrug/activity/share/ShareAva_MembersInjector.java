/*
 * Sets the deepLinkUseCases field on ShareAva through Dagger's MembersInjector. injectMembers
 * takes one value from the provider on each call and hands it to the static setter.
 */
package drug.vokrug.activity.share;

import javax.inject.Provider;

import drug.vokrug.deeplink.IDeepLinkUseCases;

import dagger.MembersInjector;

public final class ShareAva_MembersInjector implements MembersInjector<ShareAva> {
  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public ShareAva_MembersInjector(Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  public static MembersInjector<ShareAva> create(
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new ShareAva_MembersInjector(deepLinkUseCasesProvider);
  }

  @Override
  public void injectMembers(ShareAva instance) {
    // The provider is read at injection time, not at construction, so its scope decides whether
    // instances share one value.
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  public static void injectDeepLinkUseCases(ShareAva instance,
      IDeepLinkUseCases deepLinkUseCases) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
