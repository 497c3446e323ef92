/*
 * One-button message dialog. The chained setters only store text, colors, resources and a click
 * action in fields, and onViewCreated copies them onto the views when the view is built. So
 * setters must run before the view is created; a later call changes the field but not what is
 * shown. Tapping the button runs the stored action, then dismisses the dialog.
 */
package drug.vokrug.utils.dialog;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;

public class InfoDialog extends CustomDialog<InfoDialog> implements View.OnClickListener {

	protected TextView text;
	Button positiveBtn;

	protected CharSequence textValue;
	private CharSequence btnText;
	private Runnable onBtnClick;
	private int textColor;
	private int topDrawableResId;
	private int positiveBtnBgResid;
	private int positiveBtnTextColor;
	private int positiveBtnStyle;

	@Override
	protected void onViewCreated(View root) {
		super.onViewCreated(root);
		positiveBtn = (Button)root.findViewById(R.id.positive);
		text = (TextView)root.findViewById(R.id.text);

		// Zero counts as unset for this color and for the resource, color and style fields below,
		// so the layout's own look stays.
		if (textColor != 0) {
			text.setTextColor(textColor);
		}

		if (text != null) {
			text.setText(textValue);
			// Empty or null text hides the view with GONE, so no blank gap is left.
			if (TextUtils.isEmpty(textValue)) {
				text.setVisibility(View.GONE);
			} else {
				text.setVisibility(View.VISIBLE);
			}
		}
		positiveBtn.setOnClickListener(this);

		if (!TextUtils.isEmpty(btnText)) {
			positiveBtn.setText(btnText);
		}

		if (positiveBtnBgResid != 0) {
			positiveBtn.setBackgroundResource(positiveBtnBgResid);
		}
		if (positiveBtnTextColor != 0) {
			positiveBtn.setTextColor(positiveBtnTextColor);
		}
		// Typeface.NORMAL is 0, so only a nonzero style such as Typeface.BOLD is applied.
		if (positiveBtnStyle != 0) {
			positiveBtn.setTypeface(null, positiveBtnStyle);
		}
		if (topDrawableResId != 0) {
			Resources res = getResources();
			// Draws the image above the text and pads all four sides by the nice_padding
			// dimension.
			text.setCompoundDrawablesWithIntrinsicBounds(null, res.getDrawable(topDrawableResId), null, null);
			int padding = res.getDimensionPixelSize(R.dimen.nice_padding);
			text.setPadding(padding, padding, padding, padding);
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.dialog_info;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.positive:
			// The action runs before dismiss, and the dialog closes even when no action was set.
			if (onBtnClick != null) {
				onBtnClick.run();
			}
			dismiss();
			break;
		}
	}

	public InfoDialog setText(CharSequence text) {
		textValue = text;
		return this;
	}

	/**
	 * A String argument picks this overload over the CharSequence one, so a plain string is
	 * treated as a localization key; cast it to CharSequence to show it as literal text.
	 */
	public InfoDialog setText(String l10nKey) {
		textValue = L10n.localize(l10nKey);
		return this;
	}

	public InfoDialog setBtnText(CharSequence text) {
		btnText = text;
		return this;
	}

	public InfoDialog setBtnText(String l10nKey) {
		btnText = L10n.localize(l10nKey);
		return this;
	}

	public InfoDialog setOnBtnClick(Runnable onBtnClick) {
		this.onBtnClick = onBtnClick;
		return this;
	}

	public InfoDialog setPositiveButtonTextColor(int color) {
		positiveBtnTextColor = color;
		return this;
	}

	public InfoDialog setPositiveButtonBackgroundResource(int positiveButtonBgResId) {
		positiveBtnBgResid = positiveButtonBgResId;
		return this;
	}

	public InfoDialog setTopDrawableResId(int topDrawableResId) {
		this.topDrawableResId = topDrawableResId;
		return this;
	}

	public InfoDialog setPositiveButtonStyle(int bold) {
		this.positiveBtnStyle = bold;
		return this;
	}
}
