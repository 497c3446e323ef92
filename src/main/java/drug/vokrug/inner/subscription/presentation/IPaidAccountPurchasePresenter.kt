/*
 * Callbacks the paid account purchase view sends to its presenter.
 */
package drug.vokrug.inner.subscription.presentation

interface IPaidAccountPurchasePresenter {

    fun adapterCreated()

    fun clickOnPurchaseOption(purchaseOption: PurchaseOption)

    fun clickOnSupport()

    fun clickOnFinishBtn()
}
