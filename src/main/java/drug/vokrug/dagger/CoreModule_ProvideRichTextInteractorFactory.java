package drug.vokrug.dagger;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.RichTextInteractor;

/**
 * Supplies IRichTextInteractor by passing the RichTextInteractor from richTextInteractorProvider
 * through CoreModule.provideRichTextInteractor.
 */
public final class CoreModule_ProvideRichTextInteractorFactory implements ad.c_2 {
  private final CoreModule module;

  private final dn.a_2 richTextInteractorProvider;

  public CoreModule_ProvideRichTextInteractorFactory(
      CoreModule module, dn.a_2 richTextInteractorProvider) {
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
      CoreModule module, dn.a_2 richTextInteractorProvider) {
    return new CoreModule_ProvideRichTextInteractorFactory(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor provideRichTextInteractor(CoreModule instance,
      RichTextInteractor richTextInteractor) {
    IRichTextInteractor provided = instance.provideRichTextInteractor(richTextInteractor);
    // rejects a null result from the module
    a.a_2.h(provided);
    return provided;
  }
}
