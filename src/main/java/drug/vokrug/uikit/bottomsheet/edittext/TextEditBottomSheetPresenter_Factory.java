/*
 * Builds TextEditBottomSheetPresenter instances for injection. get takes the argument Bundle and
 * the IRichTextInteractor from their providers and passes both to the static newInstance, which
 * calls the presenter constructor. create and the public constructor are two equivalent ways to
 * wire the providers.
 */
package drug.vokrug.uikit.bottomsheet.edittext;

import dagger.internal.Factory;

import android.os.Bundle;

import javax.inject.Provider;

import drug.vokrug.IRichTextInteractor;

public final class TextEditBottomSheetPresenter_Factory
    implements Factory<TextEditBottomSheetPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  public TextEditBottomSheetPresenter_Factory(
      Provider<Bundle> argumentsProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  public static TextEditBottomSheetPresenter_Factory create(
      Provider<Bundle> argumentsProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    return new TextEditBottomSheetPresenter_Factory(
        argumentsProvider, richTextInteractorProvider);
  }

  /**
   * The static form lets callers that already hold both values build a presenter without going
   * through providers.
   */
  public static TextEditBottomSheetPresenter newInstance(Bundle arguments,
      IRichTextInteractor richTextInteractor) {
    return new TextEditBottomSheetPresenter(arguments, richTextInteractor);
  }

  @Override
  public TextEditBottomSheetPresenter get() {
    // The arguments Bundle is resolved before the interactor, matching the constructor order, and
    // each call builds a new presenter.
    return newInstance(argumentsProvider.get(), richTextInteractorProvider.get());
  }
}
