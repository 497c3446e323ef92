/*
 * Supplies IRichTextInteractor by resolving a RichTextInteractor from its provider and passing it
 * to UserModule.provideIRichTextInteractor. get() and the static provideInstance follow the same
 * path. proxyProvideIRichTextInteractor turns a null module result into a NullPointerException, so
 * the binding never yields null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.RichTextInteractor;

import javax.inject.Provider;

public final class UserModule_ProvideIRichTextInteractorFactory implements Factory<IRichTextInteractor> {
  private final UserModule module;

  private final Provider<RichTextInteractor> richTextInteractorProvider;

  public UserModule_ProvideIRichTextInteractorFactory(UserModule module,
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
    // The provider is asked again on each call, so whether the interactor is shared depends on its
    // scope.
    return proxyProvideIRichTextInteractor(module, richTextInteractorProvider.get());
  }

  public static UserModule_ProvideIRichTextInteractorFactory create(UserModule module,
      Provider<RichTextInteractor> richTextInteractorProvider) {
    return new UserModule_ProvideIRichTextInteractorFactory(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor proxyProvideIRichTextInteractor(UserModule instance,
      RichTextInteractor richTextInteractor) {
    return Preconditions.checkNotNull(instance.provideIRichTextInteractor(richTextInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
