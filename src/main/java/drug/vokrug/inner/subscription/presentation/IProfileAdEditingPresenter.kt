/*
 * User actions on the profile ad editing screen, sent to its presenter.
 */
package drug.vokrug.inner.subscription.presentation

interface IProfileAdEditingPresenter {

    fun clickOnPhone()

    fun clickOnText()

    fun clickOnFinishBtn()

    fun clickOnProlongBtn()
}
