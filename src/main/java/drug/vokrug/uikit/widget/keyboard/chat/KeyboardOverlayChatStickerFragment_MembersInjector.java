/*
 * Injects the two dependencies of a KeyboardOverlayChatStickerFragment: sticker use cases and the
 * purchase-actions provider. The injector keeps both Provider objects, and injectMembers resolves
 * them and assigns the results to the fragment. Either field can also be set alone through its
 * static inject method.
 */
package drug.vokrug.uikit.widget.keyboard.chat;

import javax.inject.Provider;

import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.sticker.IStickersUseCases;
import dagger.MembersInjector;

public final class KeyboardOverlayChatStickerFragment_MembersInjector implements MembersInjector<KeyboardOverlayChatStickerFragment> {
  private final Provider<IStickersUseCases> stickerUseCasesProvider;

  private final Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider;

  /**
   * Only stores the two providers, without resolving them; create is a static shortcut that calls
   * this constructor.
   */
  public KeyboardOverlayChatStickerFragment_MembersInjector(
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider) {
    this.stickerUseCasesProvider = stickerUseCasesProvider;
    this.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider;
  }

  public static MembersInjector<KeyboardOverlayChatStickerFragment> create(
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider) {
    return new KeyboardOverlayChatStickerFragment_MembersInjector(stickerUseCasesProvider, keyboardOverlayPurchaseActionsProvider);
  }

  /**
   * Stickers come first, then purchase actions. If the first get() throws, neither field changes,
   * and a later call overwrites both.
   */
  @Override
  public void injectMembers(KeyboardOverlayChatStickerFragment instance) {
    instance.stickerUseCases = stickerUseCasesProvider.get();
    instance.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider.get();
  }

  public static void injectStickerUseCases(KeyboardOverlayChatStickerFragment instance, IStickersUseCases stickerUseCases) {
    instance.stickerUseCases = stickerUseCases;
  }

  public static void injectKeyboardOverlayPurchaseActionsProvider(KeyboardOverlayChatStickerFragment instance, IKeyboardOverlayPurchaseActionsProvider keyboardOverlayPurchaseActionsProvider) {
    instance.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider;
  }
}
