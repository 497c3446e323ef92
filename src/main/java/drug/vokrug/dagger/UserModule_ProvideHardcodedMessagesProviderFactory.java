/*
 * Supplies IHardcodedMessagesProvider for injection: get takes a HardcodedMessagesProvider from
 * the stored provider and hands it to UserModule.provideHardcodedMessagesProvider, whose result is
 * returned under the interface type.
 */
package drug.vokrug.dagger;

import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessagesProvider;
import drug.vokrug.broadcast.IHardcodedMessagesProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class UserModule_ProvideHardcodedMessagesProviderFactory implements Provider<IHardcodedMessagesProvider> {
  private final UserModule module;

  private final Provider<HardcodedMessagesProvider> providerProvider;

  public UserModule_ProvideHardcodedMessagesProviderFactory(UserModule module,
      Provider<HardcodedMessagesProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IHardcodedMessagesProvider get() {
    // Each call fetches a fresh value from the provider and calls the module again; this class
    // keeps no instance.
    return provideHardcodedMessagesProvider(module, providerProvider.get());
  }

  public static UserModule_ProvideHardcodedMessagesProviderFactory create(UserModule module,
      Provider<HardcodedMessagesProvider> providerProvider) {
    return new UserModule_ProvideHardcodedMessagesProviderFactory(module, providerProvider);
  }

  public static IHardcodedMessagesProvider provideHardcodedMessagesProvider(
      UserModule instance, HardcodedMessagesProvider provider) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.provideHardcodedMessagesProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
