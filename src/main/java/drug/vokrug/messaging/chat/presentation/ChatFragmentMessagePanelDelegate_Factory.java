/*
 * Dagger factory that creates ChatFragmentMessagePanelDelegate from five providers: user, sticker,
 * symbol filter and config use cases, plus the keyboard overlay purchase actions provider. The
 * constructor keeps the providers unresolved. get() resolves all five on each call and forwards
 * them through newInstance to the delegate's constructor in the same order. Every call therefore
 * produces a separate delegate object.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

public final class ChatFragmentMessagePanelDelegate_Factory implements Factory<ChatFragmentMessagePanelDelegate> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IStickersUseCases> stickerUseCasesProvider;

  private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * This dependency is itself a provider-style interface from the emoticon package, and the
   * factory wraps it in a javax Provider like the others.
   */
  private final Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider;

  public ChatFragmentMessagePanelDelegate_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.stickerUseCasesProvider = stickerUseCasesProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider;
  }

  @Override
  public ChatFragmentMessagePanelDelegate get() {
    // All five get() calls happen on each invocation, in constructor order: user, stickers, symbol
    // filter, config, keyboard overlay purchase actions.
    return newInstance(userUseCasesProvider.get(), stickerUseCasesProvider.get(), symbolFilterUseCasesProvider.get(), configUseCasesProvider.get(), keyboardOverlayPurchaseActionsProvider.get());
  }

  /**
   * Like the constructor, this only stores the providers; nothing is resolved until get() is
   * called.
   */
  public static ChatFragmentMessagePanelDelegate_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider) {
    return new ChatFragmentMessagePanelDelegate_Factory(userUseCasesProvider, stickerUseCasesProvider, symbolFilterUseCasesProvider, configUseCasesProvider, keyboardOverlayPurchaseActionsProvider);
  }

  /**
   * Static construction path that takes resolved dependencies directly and calls the constructor.
   */
  public static ChatFragmentMessagePanelDelegate newInstance(IUserUseCases userUseCases,
      IStickersUseCases stickersUseCases, ISymbolFilterUseCases symbolFilterUseCases,
      IConfigUseCases configUseCases,
      IKeyboardOverlayPurchaseActionsProvider keyboardOverlayPurchaseActionsProvider) {
    return new ChatFragmentMessagePanelDelegate(userUseCases, stickersUseCases, symbolFilterUseCases, configUseCases, keyboardOverlayPurchaseActionsProvider);
  }
}
