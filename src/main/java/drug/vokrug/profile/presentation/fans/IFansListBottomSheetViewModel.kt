/*
 * Contract for the fans list bottom sheet's view model; it declares no members.
 */
package drug.vokrug.profile.presentation.fans

interface IFansListBottomSheetViewModel {
}
