package drug.vokrug.dagger;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.RichTextInteractor;

/**
 * Supplies IRichTextInteractor by passing the RichTextInteractor from richTextInteractorProvider
 * through CoreModule.provideRichTextInteractor.
 */
public final class CoreModule_ProvideRichTextInteractorFactory implements dagger.internal.Factory {
  private final CoreModule module;

  private final javax.inject.Provider richTextInteractorProvider;

  public CoreModule_ProvideRichTextInteractorFactory(
      CoreModule module, javax.inject.Provider richTextInteractorProvider) {
    this.module = module;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public IRichTextInteractor get() {
    // The cast throws ClassCastException unless richTextInteractorProvider.get() returns a
    // RichTextInteractor.
    return provideRichTextInteractor(module, (RichTextInteractor) richTextInteractorProvider.get());
  }

  public static CoreModule_ProvideRichTextInteractorFactory create(
      CoreModule module, javax.inject.Provider richTextInteractorProvider) {
    return new CoreModule_ProvideRichTextInteractorFactory(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor provideRichTextInteractor(CoreModule instance,
      RichTextInteractor richTextInteractor) {
    IRichTextInteractor provided = instance.provideRichTextInteractor(richTextInteractor);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
