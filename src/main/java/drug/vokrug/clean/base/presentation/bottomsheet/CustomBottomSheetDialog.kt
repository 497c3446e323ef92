package drug.vokrug.clean.base.presentation.bottomsheet

import android.content.Context
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom-sheet dialog of the app's sheets, open for subclasses that handle back presses
 * themselves.
 */
open class CustomBottomSheetDialog(context: Context, @StyleRes theme: Int) : BottomSheetDialog(context, theme)
