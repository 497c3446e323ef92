/*
 * A FrameLayout showing an icon, a localized text and an optional uppercase localized button,
 * inflated from icon_text_button_view_layout. The text and button strings are localization keys
 * read from XML attributes, with placeholder keys used when an attribute is missing or empty. A
 * tap on the button runs the Runnable that was set most recently, if any.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.drawable.DrawableFactory;

public class IconTextButtonView extends FrameLayout{
    private static final String PARAMS_DEFAULT_TEXT_INFO = "Oh, it seems you forgot to add l10nKey for text";
    private static final String PARAMS_DEFAULT_TEXT_BUTTON = "Oh, it seems you forgot to add l10nKey for button";
    private static final boolean PARAMS_DEFAULT_SHOW_BUTTON = true;

    private ImageView icon;
    private TextView text;
    private Button button;
    private Runnable action;

    public IconTextButtonView(Context context) {
        this(context, null);
    }

    public IconTextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When built from code attrs is null, so these defaults apply unchanged.
        String infoText = PARAMS_DEFAULT_TEXT_INFO;
        String buttonText = PARAMS_DEFAULT_TEXT_BUTTON;
        boolean showButton = PARAMS_DEFAULT_SHOW_BUTTON;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconTextButtonView);

            // Attributes are read by index: 2 holds the info text key, 1 the button text key and 3
            // the show-button flag.
            infoText = a.getString(2);
            if (TextUtils.isEmpty(infoText)) {
                infoText = PARAMS_DEFAULT_TEXT_INFO;
            }
            buttonText = a.getString(1);
            if (TextUtils.isEmpty(buttonText)) {
                buttonText = PARAMS_DEFAULT_TEXT_BUTTON;
            }

            // The flag defaults to true, so the button shows unless the attribute turns it off.
            showButton = a.getBoolean(3, PARAMS_DEFAULT_SHOW_BUTTON);

            // Recycled once every value is read; the TypedArray must not be used after this.
            a.recycle();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.icon_text_button_view_layout, this, true);
        icon = view.findViewById(R.id.icon);
        text = view.findViewById(mvp.R.id.text);
        // This must follow the text lookup, because setL10nKeyTextInfo writes into the text field
        // and would throw NullPointerException while it is still null.
        setL10nKeyTextInfo(infoText);
        button = (Button) view.findViewById(R.id.button);
        button.setBackground(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
        // Likewise this needs button to be assigned first.
        setL10nKeyTextButton(buttonText);
        button.setVisibility(showButton ? VISIBLE : GONE);
        // action is read at tap time, so setActionOnButtonTap works whenever it is called, and
        // with no action set a tap does nothing.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    public void setIcon(Bitmap icon) {
        this.icon.setImageBitmap(icon);
    }

    public void setActionOnButtonTap(Runnable action) {
        this.action = action;
    }

    public void setL10nKeyTextInfo(String infoText) {
        // The argument is a key passed through L10n.localize, not text to show as is.
        this.text.setText(L10n.localize(infoText));
    }

    public void setL10nKeyTextButton(String buttonText) {
        // The localized label is uppercased with the default locale.
        this.button.setText(L10n.localize(buttonText).toUpperCase());
    }

    public ImageView getImageView() {
        return this.icon;
    }

    public TextView getTextView() {
        return this.text;
    }

    public Button getButton() {
        return this.button;
    }
}
