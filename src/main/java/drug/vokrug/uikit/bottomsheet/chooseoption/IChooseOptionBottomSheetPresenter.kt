/*
 * Receives the id of the option row the user tapped.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption

interface IChooseOptionBottomSheetPresenter {
    fun selectItem(id: Long)
}
