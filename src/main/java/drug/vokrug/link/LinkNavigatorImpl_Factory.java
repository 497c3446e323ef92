/*
 * Dagger factory that creates a LinkNavigatorImpl wrapping an IDeepLinkNavigator; get asks the
 * provider for a navigator on each call and passes it to newInstance.
 */
package drug.vokrug.link;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.deeplink.IDeepLinkNavigator;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LinkNavigatorImpl_Factory implements Factory<LinkNavigatorImpl> {
  private final Provider<IDeepLinkNavigator> deepLinkNavigatorProvider;

  public LinkNavigatorImpl_Factory(Provider<IDeepLinkNavigator> deepLinkNavigatorProvider) {
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
  }

  @Override
  public LinkNavigatorImpl get() {
    return newInstance(deepLinkNavigatorProvider.get());
  }

  // Only stores the provider; no navigator is fetched until get runs.
  public static LinkNavigatorImpl_Factory create(
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider) {
    return new LinkNavigatorImpl_Factory(deepLinkNavigatorProvider);
  }

  // Builds the navigator from an IDeepLinkNavigator that is already at hand, with no provider
  // lookup.
  public static LinkNavigatorImpl newInstance(IDeepLinkNavigator deepLinkNavigator) {
    return new LinkNavigatorImpl(deepLinkNavigator);
  }
}
