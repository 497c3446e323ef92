/*
 * Dagger factory for DeepLinkContainer, which needs no dependencies. create returns one shared
 * stateless factory, while get, provideInstance and newDeepLinkContainer each build a new
 * container on every call.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

public final class DeepLinkContainer_Factory implements Factory<DeepLinkContainer> {
  private static final DeepLinkContainer_Factory INSTANCE = new DeepLinkContainer_Factory();

  @Override
  public DeepLinkContainer get() {
    return provideInstance();
  }

  public static DeepLinkContainer provideInstance() {
    return new DeepLinkContainer();
  }

  public static DeepLinkContainer_Factory create() {
    return INSTANCE;
  }

  public static DeepLinkContainer newDeepLinkContainer() {
    return new DeepLinkContainer();
  }
}
