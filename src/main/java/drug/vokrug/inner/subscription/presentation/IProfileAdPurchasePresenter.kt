/*
 * Callbacks the profile ad purchase view sends to its presenter.
 */
package drug.vokrug.inner.subscription.presentation

interface IProfileAdPurchasePresenter {

    fun adapterCreated()

    fun clickOnPurchaseOption(purchaseOption: PurchaseOption)

    fun clickOnFinishBtn()
}
