/*
 * Supplies a KeyboardOverlayChatComplimentFragment with its compliment use cases, purchase-actions
 * provider and billing object. The injector holds one Provider per dependency, and injectMembers
 * resolves each one and stores the result on the fragment. The three static inject methods set one
 * field each from a caller-supplied value, which lets a single dependency be set without building
 * an injector.
 */
package drug.vokrug.uikit.widget.keyboard.chat;

import javax.inject.Provider;

import drug.vokrug.billing.IBilling;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.messaging.IComplimentsUseCases;
import dagger.MembersInjector;

public final class KeyboardOverlayChatComplimentFragment_MembersInjector implements MembersInjector<KeyboardOverlayChatComplimentFragment> {
  /**
   * The field order matches the constructor parameters and the order in which injectMembers
   * resolves them. This order decides which fields are already set if a later get() throws.
   */
  private final Provider<IComplimentsUseCases> complimentsUseCasesProvider;

  private final Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider;

  private final Provider<IBilling> billingProvider;

  public KeyboardOverlayChatComplimentFragment_MembersInjector(
      Provider<IComplimentsUseCases> complimentsUseCasesProvider,
      Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider,
      Provider<IBilling> billingProvider) {
    this.complimentsUseCasesProvider = complimentsUseCasesProvider;
    this.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider;
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<KeyboardOverlayChatComplimentFragment> create(
      Provider<IComplimentsUseCases> complimentsUseCasesProvider,
      Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider,
      Provider<IBilling> billingProvider) {
    return new KeyboardOverlayChatComplimentFragment_MembersInjector(complimentsUseCasesProvider, keyboardOverlayPurchaseActionsProvider, billingProvider);
  }

  /**
   * Calls get() on every provider each time it runs. Whether two fragments receive the same
   * billing or compliments object depends on how those providers are bound, not on this class.
   */
  @Override
  public void injectMembers(KeyboardOverlayChatComplimentFragment instance) {
    instance.complimentsUseCases = complimentsUseCasesProvider.get();
    instance.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider.get();
    instance.billing = billingProvider.get();
  }

  public static void injectComplimentsUseCases(KeyboardOverlayChatComplimentFragment instance, IComplimentsUseCases complimentsUseCases) {
    instance.complimentsUseCases = complimentsUseCases;
  }

  /**
   * The injector field and the fragment field both carry the name
   * keyboardOverlayPurchaseActionsProvider. In injectMembers, the fragment's copy receives the
   * resolved value rather than the Provider itself.
   */
  public static void injectKeyboardOverlayPurchaseActionsProvider(KeyboardOverlayChatComplimentFragment instance, IKeyboardOverlayPurchaseActionsProvider keyboardOverlayPurchaseActionsProvider) {
    instance.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider;
  }

  public static void injectBilling(KeyboardOverlayChatComplimentFragment instance, IBilling billing) {
    instance.billing = billing;
  }
}
