/*
 * Dagger factory for IRichTextInteractor that obtains a RichTextInteractor from its provider and
 * passes it through NetworkModule.provideRichTextInteractor. Control runs from get to
 * provideInstance to proxyProvideRichTextInteractor, and the last step rejects a null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.RichTextInteractor;

import javax.inject.Provider;

public final class NetworkModule_ProvideRichTextInteractorFactory implements Factory<IRichTextInteractor> {
  private final NetworkModule module;

  private final Provider<RichTextInteractor> richTextInteractorProvider;

  public NetworkModule_ProvideRichTextInteractorFactory(
      NetworkModule module, Provider<RichTextInteractor> richTextInteractorProvider) {
    this.module = module;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public IRichTextInteractor get() {
    return provideInstance(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor provideInstance(
      NetworkModule module, Provider<RichTextInteractor> richTextInteractorProvider) {
    // The provider is queried on every call, so whether repeated get calls share one
    // RichTextInteractor depends on that provider's binding.
    return proxyProvideRichTextInteractor(module, richTextInteractorProvider.get());
  }

  public static NetworkModule_ProvideRichTextInteractorFactory create(
      NetworkModule module, Provider<RichTextInteractor> richTextInteractorProvider) {
    // Static entry point that wraps the two arguments in a new factory; it performs no lookups
    // itself.
    return new NetworkModule_ProvideRichTextInteractorFactory(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor proxyProvideRichTextInteractor(NetworkModule instance,
      RichTextInteractor richTextInteractor) {
    return Preconditions.checkNotNull(
        instance.provideRichTextInteractor(richTextInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
