/*
 * Material-styled info dialog that closes on an outside tap and, when no caption was set, shows
 * the message as the caption. Static helpers build one from a localization key with an "ok" button
 * and show it on an activity.
 */
package drug.vokrug.utils.dialog;

import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import drug.vokrug.R;

@Deprecated
public class InfoDialogMaterial extends InfoDialog {

	@Override
	protected int getRootLayout() {
		return R.layout.dialog_info_material;
	}
	
	@Override
	protected boolean isCanceledOnTouchOutside() {
		return true;
	}
	
	@Override
	protected void onViewCreated(View root) {
		super.onViewCreated(root);
		
		// The message moves into the caption and the body text is hidden, so it is not shown
		// twice.
		if (TextUtils.isEmpty(captionValue)) {
			captionValue = textValue;
			text.setVisibility(View.GONE);
			invalidateCaption();
		}
	}
	
	private static InfoDialogMaterial createInfoDialog(String l10nKey) {
		InfoDialogMaterial dialog = new InfoDialogMaterial();
		dialog.setText(l10nKey);
		dialog.setBtnText("ok");
		return dialog;
	}
	private static void showDialog(InfoDialogMaterial dialog, FragmentActivity activity) {
		dialog.show(activity);
	}
	
	public static void showTextWithOkButton(String l10nKey, FragmentActivity activity) {
		InfoDialogMaterial dialog = createInfoDialog(l10nKey);
		showDialog(dialog, activity);
	}

	public static void showTextWithFinishButton(String l10nKey, final FragmentActivity activity) {
		InfoDialogMaterial dialog = createInfoDialog(l10nKey);
		// Finishing is wired both to the button and to the dismiss listener, so the activity
		// closes on either path.
		dialog.setOnBtnClick(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
		dialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				activity.finish();
			}
		});
		showDialog(dialog, activity);
	}
	
}
