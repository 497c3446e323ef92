/*
 * Exposes the application name String from MessagingNetworkModule to Dagger. The module needs no
 * other dependencies, so the factory only holds the module instance and calls it on each get.
 */
package drug.vokrug.messaging.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MessagingNetworkModule_ProvideAppNameFactory implements Factory<String> {
  private final MessagingNetworkModule module;

  public MessagingNetworkModule_ProvideAppNameFactory(MessagingNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAppName(module);
  }

  public static MessagingNetworkModule_ProvideAppNameFactory create(
      MessagingNetworkModule module) {
    return new MessagingNetworkModule_ProvideAppNameFactory(module);
  }

  public static String provideAppName(MessagingNetworkModule instance) {
    String appName = instance.provideAppName();
    // A null name from the module throws a NullPointerException here, so injected String values
    // are never null.
    Preconditions.checkNotNullFromProvides(appName);
    return appName;
  }
}
