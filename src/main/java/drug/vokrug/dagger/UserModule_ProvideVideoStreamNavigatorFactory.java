/*
 * Produces an IVideoStreamNavigator by handing the VideoStreamNavigatorImpl from navigatorProvider
 * to UserModule's provideVideoStreamNavigator. The constructor and create only store the two
 * references. The provider is not consulted until get, which delegates to provideInstance and then
 * to the static proxy, where the null check lives.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.video.VideoStreamNavigatorImpl;
import drug.vokrug.videostreams.IVideoStreamNavigator;

import javax.inject.Provider;

public final class UserModule_ProvideVideoStreamNavigatorFactory implements Factory<IVideoStreamNavigator> {
  private final UserModule module;

  /**
   * Read on every call to get and never cached by this factory.
   */
  private final Provider<VideoStreamNavigatorImpl> navigatorProvider;

  public UserModule_ProvideVideoStreamNavigatorFactory(UserModule module,
      Provider<VideoStreamNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IVideoStreamNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IVideoStreamNavigator provideInstance(UserModule module,
      Provider<VideoStreamNavigatorImpl> navigatorProvider) {
    return proxyProvideVideoStreamNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideVideoStreamNavigatorFactory create(UserModule module,
      Provider<VideoStreamNavigatorImpl> navigatorProvider) {
    return new UserModule_ProvideVideoStreamNavigatorFactory(module, navigatorProvider);
  }

  /**
   * A null from provideVideoStreamNavigator raises a NullPointerException with the message below
   * rather than being returned.
   */
  public static IVideoStreamNavigator proxyProvideVideoStreamNavigator(UserModule instance,
      VideoStreamNavigatorImpl navigator) {
    return Preconditions.checkNotNull(instance.provideVideoStreamNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
