/*
 * Binds IRichTextInteractor to whatever UserModule.provideRichTextInteractor returns for a
 * RichTextInteractor drawn from the injected provider. get delegates to the static
 * provideInstance, and the static proxy method finishes the work, so the module method can be
 * driven with or without a factory instance.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.RichTextInteractor;

import javax.inject.Provider;

public final class UserModule_ProvideRichTextInteractorFactory implements Factory<IRichTextInteractor> {
  private final UserModule module;

  private final Provider<RichTextInteractor> richTextInteractorProvider;

  public UserModule_ProvideRichTextInteractorFactory(UserModule module,
      Provider<RichTextInteractor> richTextInteractorProvider) {
    this.module = module;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public IRichTextInteractor get() {
    return provideInstance(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor provideInstance(UserModule module,
      Provider<RichTextInteractor> richTextInteractorProvider) {
    // The provider is asked on every call and this factory keeps no instance between calls, so any
    // sharing depends on the provider passed in.
    return proxyProvideRichTextInteractor(module, richTextInteractorProvider.get());
  }

  public static UserModule_ProvideRichTextInteractorFactory create(UserModule module,
      Provider<RichTextInteractor> richTextInteractorProvider) {
    return new UserModule_ProvideRichTextInteractorFactory(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor proxyProvideRichTextInteractor(UserModule instance,
      RichTextInteractor richTextInteractor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(instance.provideRichTextInteractor(richTextInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
