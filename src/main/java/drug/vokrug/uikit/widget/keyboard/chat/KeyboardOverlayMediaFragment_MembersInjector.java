/*
 * Gives a KeyboardOverlayMediaFragment its text use cases, user use cases and navigator. The
 * injector stores three Provider objects, and each injectMembers call resolves all of them and
 * assigns the results to the fragment's fields. The static inject methods each set one field from
 * a supplied value, bypassing the providers.
 */
package drug.vokrug.uikit.widget.keyboard.chat;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.user.IUserUseCases;
import dagger.MembersInjector;

public final class KeyboardOverlayMediaFragment_MembersInjector implements MembersInjector<KeyboardOverlayMediaFragment> {
  /**
   * The fields keep the providers themselves, not their values, so each injection asks for fresh
   * values.
   */
  private final Provider<ITextUseCases> textUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public KeyboardOverlayMediaFragment_MembersInjector(
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.textUseCasesProvider = textUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  public static MembersInjector<KeyboardOverlayMediaFragment> create(
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new KeyboardOverlayMediaFragment_MembersInjector(textUseCasesProvider, userUseCasesProvider, commonNavigatorProvider);
  }

  /**
   * Runs in the order text, user, navigator and replaces any values already in those fields. If
   * one get() throws, only the fields before it are updated.
   */
  @Override
  public void injectMembers(KeyboardOverlayMediaFragment instance) {
    instance.textUseCases = textUseCasesProvider.get();
    instance.userUseCases = userUseCasesProvider.get();
    instance.commonNavigator = commonNavigatorProvider.get();
  }

  public static void injectTextUseCases(KeyboardOverlayMediaFragment instance, ITextUseCases textUseCases) {
    instance.textUseCases = textUseCases;
  }

  public static void injectUserUseCases(KeyboardOverlayMediaFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectCommonNavigator(KeyboardOverlayMediaFragment instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }
}
