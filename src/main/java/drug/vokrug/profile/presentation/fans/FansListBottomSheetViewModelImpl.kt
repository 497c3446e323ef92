/*
 * Empty view model for the fans list bottom sheet.
 */
package drug.vokrug.profile.presentation.fans

import androidx.lifecycle.ViewModel

class FansListBottomSheetViewModelImpl : ViewModel(), IFansListBottomSheetViewModel
