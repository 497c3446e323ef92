/*
 * Dialog fragment whose dialog is a Material BottomSheetDialog built from the fragment's context
 * and theme, so its content shows as a bottom sheet.
 */
package drug.vokrug.clean.base.presentation.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CustomBottomSheetDialogFragment extends AppCompatDialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new BottomSheetDialog(requireContext(), getTheme());
	}
}
