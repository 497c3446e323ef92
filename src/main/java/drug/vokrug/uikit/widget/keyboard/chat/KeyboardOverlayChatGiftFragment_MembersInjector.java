/*
 * Injects four dependencies into a KeyboardOverlayChatGiftFragment: user use cases, billing, gift
 * use cases and the purchase-actions provider. The four Provider objects are passed to the
 * constructor or create and then stored. injectMembers reads them in that same order and assigns
 * each result to the fragment field of the same role. The static inject methods assign one field
 * from a given value and use no provider.
 */
package drug.vokrug.uikit.widget.keyboard.chat;

import javax.inject.Provider;

import drug.vokrug.billing.IBilling;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.user.IUserUseCases;
import dagger.MembersInjector;

public final class KeyboardOverlayChatGiftFragment_MembersInjector implements MembersInjector<KeyboardOverlayChatGiftFragment> {
  /**
   * No provider is resolved at construction. Creating the injector costs nothing until
   * injectMembers is called, and a null provider goes unnoticed until then.
   */
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBilling> billingProvider;

  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  private final Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider;

  public KeyboardOverlayChatGiftFragment_MembersInjector(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBilling> billingProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.billingProvider = billingProvider;
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider;
  }

  public static MembersInjector<KeyboardOverlayChatGiftFragment> create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBilling> billingProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IKeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProvider) {
    return new KeyboardOverlayChatGiftFragment_MembersInjector(userUseCasesProvider, billingProvider, giftsUseCasesProvider, keyboardOverlayPurchaseActionsProvider);
  }

  /**
   * Writes all four fields on every call, overwriting any value set earlier, such as one set by a
   * static inject method. If get() throws partway, for example on gifts, the user and billing
   * fields are already set and the purchase-actions field is not.
   */
  @Override
  public void injectMembers(KeyboardOverlayChatGiftFragment instance) {
    instance.userUseCases = userUseCasesProvider.get();
    instance.billing = billingProvider.get();
    instance.giftsUseCases = giftsUseCasesProvider.get();
    instance.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider.get();
  }

  /**
   * A null instance causes a NullPointerException. The fragment field must be visible to this
   * class in the same package.
   */
  public static void injectUserUseCases(KeyboardOverlayChatGiftFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectBilling(KeyboardOverlayChatGiftFragment instance, IBilling billing) {
    instance.billing = billing;
  }

  public static void injectGiftsUseCases(KeyboardOverlayChatGiftFragment instance, IGiftsUseCases giftsUseCases) {
    instance.giftsUseCases = giftsUseCases;
  }

  /**
   * Sets only the purchase-actions field; the other three fragment fields stay as they were.
   */
  public static void injectKeyboardOverlayPurchaseActionsProvider(KeyboardOverlayChatGiftFragment instance, IKeyboardOverlayPurchaseActionsProvider keyboardOverlayPurchaseActionsProvider) {
    instance.keyboardOverlayPurchaseActionsProvider = keyboardOverlayPurchaseActionsProvider;
  }
}
