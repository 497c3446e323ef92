/*
 * Wraps UserModule.getLinkNavigator as a Factory. Its get method takes a LinkNavigatorImpl from
 * the Provider, passes it through the module and returns the non-null result as ILinkNavigator.
 */
package drug.vokrug.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.link.LinkNavigatorImpl;

public final class UserModule_GetLinkNavigatorFactory implements Factory<ILinkNavigator> {
  private final UserModule module;

  private final Provider<LinkNavigatorImpl> linkNavigatorProvider;

  public UserModule_GetLinkNavigatorFactory(UserModule module,
      Provider<LinkNavigatorImpl> linkNavigatorProvider) {
    this.module = module;
    this.linkNavigatorProvider = linkNavigatorProvider;
  }

  @Override
  public ILinkNavigator get() {
    // A new lookup on the provider happens on every call. No value is cached here.
    return getLinkNavigator(module, linkNavigatorProvider.get());
  }

  public static UserModule_GetLinkNavigatorFactory create(UserModule module,
      Provider<LinkNavigatorImpl> linkNavigatorProvider) {
    return new UserModule_GetLinkNavigatorFactory(module, linkNavigatorProvider);
  }

  /**
   * Static helper that both get and outside callers use. A null from the module throws instead of
   * being returned.
   */
  public static ILinkNavigator getLinkNavigator(UserModule instance,
      LinkNavigatorImpl linkNavigator) {
    ILinkNavigator provided = instance.getLinkNavigator(linkNavigator);
    // rejects a null result from the module
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
