/*
 * Single callback a payment view gets when it becomes visible.
 */
package drug.vokrug.activity.billing;

public interface IPaymentView {

    void onBecameVisible();
}
