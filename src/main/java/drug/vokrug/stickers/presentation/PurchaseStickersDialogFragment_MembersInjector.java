/*
 * Fills the injectable fields of a PurchaseStickersDialogFragment from two Providers. A
 * DaggerViewModelFactory is set through the base dialog fragment's injector, and an
 * IRichTextInteractor is assigned directly to the fragment's field.
 */
package drug.vokrug.stickers.presentation;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PurchaseStickersDialogFragment_MembersInjector implements MembersInjector<PurchaseStickersDialogFragment> {
  private final Provider<DaggerViewModelFactory> valueProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  public PurchaseStickersDialogFragment_MembersInjector(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    this.valueProvider = valueProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public void injectMembers(PurchaseStickersDialogFragment instance) {
    // The base-class member is set first and the class's own field second, keeping
    // superclass-before-subclass order. Each injectMembers call takes fresh values from both
    // Providers.
    DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectRichTextInteractor(instance, richTextInteractorProvider.get());
  }

  public static MembersInjector<PurchaseStickersDialogFragment> create(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    return new PurchaseStickersDialogFragment_MembersInjector(valueProvider, richTextInteractorProvider);
  }

  /**
   * Static and writes the field directly, so the field must be visible within this package. Other
   * injection code can use it to set just this one member.
   */
  public static void injectRichTextInteractor(PurchaseStickersDialogFragment instance,
      IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }
}
