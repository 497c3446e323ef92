/*
 * Frame layout that inflates a permissions stub panel and sets its button text and description
 * from two strings read from the PermissionsStubPanel XML attributes. Without attributes, both
 * texts are set to empty strings.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public class KeyboardOverlayPermissionsPanel extends FrameLayout {
	protected LocalizedTextView textViewDescription;
	protected LocalizedButton btnAllow;
	protected View root;
	private String l10nKeyBtnText;
	private String l10nKeyDescriptionText;
	
	public KeyboardOverlayPermissionsPanel(final Context context) {
		this(context, null);
	}

	public KeyboardOverlayPermissionsPanel(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		// Сохранить значения параметров XML
		if(attrs != null) {
			// Indexes 0 and 1 are read by position, so the order of attributes in the styleable
			// decides which string goes to the button and which to the description.
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PermissionsStubPanel);
			// getString returns null for an attribute missing from the XML, even when attrs itself
			// is present.
			l10nKeyBtnText = array.getString(0);
			l10nKeyDescriptionText = array.getString(1);
		} else {
			l10nKeyBtnText = "";
			l10nKeyDescriptionText = "";
		}

		//create view from custom layout
		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot true, inflate returns this panel itself, so the lookups below search
		// its children.
		View view = inflater.inflate(R.layout.view_permissions_stub_panel, this, true);

		root = view.findViewById(R.id.layout_root);

		btnAllow = view.findViewById(R.id.btn_request_permissions);
		// A background built by DrawableFactory from the main colour replaces whatever background
		// the layout gave the button.
		btnAllow.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, context));
		btnAllow.setText(l10nKeyBtnText);

		textViewDescription = view.findViewById(R.id.description);
		textViewDescription.setText(l10nKeyDescriptionText);
	}
}
