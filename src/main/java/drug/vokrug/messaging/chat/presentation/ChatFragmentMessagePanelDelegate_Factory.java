package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Dagger factory for ChatFragmentMessagePanelDelegate. Every get() yields a separate delegate
 * built from five freshly fetched dependencies.
 */
public final class ChatFragmentMessagePanelDelegate_Factory implements Factory<ChatFragmentMessagePanelDelegate> {
  private final a_2<IUserUseCases> userUseCasesProvider;

  private final a_2<IStickersUseCases> stickerUseCasesProvider;

  private final a_2<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final a_2<IConfigUseCases> configUseCasesProvider;

  /**
   * Holds the holder for IKeyboardOverlayPurchaseActionsProvider. Because the interface name
   * already ends in Provider, the field and the parameter share the same name.
   */
  private final a_2<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider;

  public ChatFragmentMessagePanelDelegate_Factory(a_2<IUserUseCases> userUseCasesProvider,
      a_2<IStickersUseCases> stickerUseCasesProvider,
      a_2<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.stickerUseCasesProvider = stickerUseCasesProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider;
  }

  @Override
  public ChatFragmentMessagePanelDelegate get() {
    // Fetched in this order: user, stickers, symbol filter, config, keyboard overlay purchase
    // actions.
    return newInstance(userUseCasesProvider.get(), stickerUseCasesProvider.get(), symbolFilterUseCasesProvider.get(), configUseCasesProvider.get(), keyboardOverlayPurchaseActionsProvider.get());
  }

  public static ChatFragmentMessagePanelDelegate_Factory create(
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<IStickersUseCases> stickerUseCasesProvider,
      a_2<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider) {
    return new ChatFragmentMessagePanelDelegate_Factory(userUseCasesProvider, stickerUseCasesProvider, symbolFilterUseCasesProvider, configUseCasesProvider, keyboardOverlayPurchaseActionsProvider);
  }

  /**
   * Builds from resolved instances. The parameter order must match the
   * ChatFragmentMessagePanelDelegate constructor.
   */
  public static ChatFragmentMessagePanelDelegate newInstance(IUserUseCases userUseCases,
      IStickersUseCases stickersUseCases, ISymbolFilterUseCases symbolFilterUseCases,
      IConfigUseCases configUseCases,
      IKeyboardOverlayPurchaseActionsProvider keyboardOverlayPurchaseActionsProvider) {
    return new ChatFragmentMessagePanelDelegate(userUseCases, stickersUseCases, symbolFilterUseCases, configUseCases, keyboardOverlayPurchaseActionsProvider);
  }
}
