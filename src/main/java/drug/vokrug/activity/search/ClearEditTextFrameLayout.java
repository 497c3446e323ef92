/*
 * Adds a clear button to the first EditText child of this FrameLayout once inflation finishes. A
 * text watcher shows the button only while the field has text. Tapping the button empties the
 * field, which fires the watcher and hides it again.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;

public class ClearEditTextFrameLayout extends FrameLayout {
    private EditText editText;
    private ImageView button;

    private OptionalTextWatcher watcher = new OptionalTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            button.setVisibility(visibilityForText(s));
        }
    };

    public ClearEditTextFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Drawable buttonDrawable = getResources().getDrawable(R.drawable.ic_action_remove);
        int w = buttonDrawable.getIntrinsicWidth();
        int h = buttonDrawable.getIntrinsicHeight();
        buttonDrawable.setBounds(0, 0, w, h);

        // Only the first EditText child is used; any later ones get no button.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                editText = (EditText) child;
                break;
            }
        }

        // Without an EditText child, no watcher is attached and no button is added.
        if (editText == null) return;

        editText.addTextChangedListener(watcher);

        // The touch area is 1.4 times the icon, with a margin of 0.2 times; a 24 px icon gives a
        // 33 px box and a 4 px right margin.
        LayoutParams params = new LayoutParams((int) (w * 1.4), (int) (h * 1.4));
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.rightMargin = (int) (w * 0.2);

        button = new ImageView(getContext());
        button.setLayoutParams(params);
        button.setImageDrawable(buttonDrawable);
        button.setScaleType(ImageView.ScaleType.CENTER);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        // The watcher reacts only to later changes, so the visibility for text that is already
        // present is set here.
        button.setVisibility(visibilityForText(editText.getText()));
        addView(button);
        // The button is moved to the top of the child order so it draws over the EditText.
        button.bringToFront();
    }

    private int visibilityForText(Editable s) {
        // INVISIBLE rather than GONE, so showing or hiding the button never changes the layout.
        return s.length() == 0 ? INVISIBLE : VISIBLE;
    }
}
