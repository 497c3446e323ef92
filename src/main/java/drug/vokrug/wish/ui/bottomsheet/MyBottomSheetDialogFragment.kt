package drug.vokrug.wish.ui.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The bottom-sheet dialog the wish screens are shown in.
 */
open class MyBottomSheetDialogFragment : BottomSheetDialogFragment()
