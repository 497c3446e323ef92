/*
 * Fills the three dependency fields of a KeyboardOverlayChatAudioFragment under Dagger's
 * MembersInjector contract. The constructor or create stores three Provider objects, and
 * injectMembers later takes one value from each and assigns it to the matching field. The static
 * inject methods each set one field from a value passed in, without using any provider.
 */
package drug.vokrug.uikit.widget.keyboard.chat;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.text.domain.ITextUseCases;
import dagger.MembersInjector;

public final class KeyboardOverlayChatAudioFragment_MembersInjector implements MembersInjector<KeyboardOverlayChatAudioFragment> {
  /**
   * Providers are stored as given and never checked for null, so a null provider fails with a
   * NullPointerException only when injectMembers runs.
   */
  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ITextUseCases> textUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public KeyboardOverlayChatAudioFragment_MembersInjector(
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.textUseCasesProvider = textUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static MembersInjector<KeyboardOverlayChatAudioFragment> create(
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new KeyboardOverlayChatAudioFragment_MembersInjector(commonNavigatorProvider, textUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Every call asks each provider again, in the order navigator, text, config. If one get()
   * throws, fields assigned before it keep their new values and later fields stay unchanged.
   */
  @Override
  public void injectMembers(KeyboardOverlayChatAudioFragment instance) {
    instance.commonNavigator = commonNavigatorProvider.get();
    instance.textUseCases = textUseCasesProvider.get();
    instance.configUseCases = configUseCasesProvider.get();
  }

  /**
   * Writing the fragment's field from this class means that field cannot be private.
   */
  public static void injectCommonNavigator(KeyboardOverlayChatAudioFragment instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectTextUseCases(KeyboardOverlayChatAudioFragment instance, ITextUseCases textUseCases) {
    instance.textUseCases = textUseCases;
  }

  public static void injectConfigUseCases(KeyboardOverlayChatAudioFragment instance, IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }
}
