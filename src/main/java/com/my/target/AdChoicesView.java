/*
 * Concrete AdChoices view that adds a title next to the close button and shows its options in a
 * dialog. showOptions fills the texts, falling back to default strings when a value is empty, then
 * installs the menu items and the action button handler. It then opens an AdChoicesDialog, held
 * only through a weak reference, so that dismiss can close it later. Clicks on the close button go
 * to the close listener, and the action button forwards whichever menu action is currently
 * selected.
 */
package com.my.target;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.my.target.common.models.ImageData;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AdChoicesView extends AdChoicesBaseView {
    /**
     * Created in createLayout; showOptions skips the title while it is still null.
     */
    private TextView titleView;

    public AdChoicesView(Context context, AdChoicesListener listener) {
        super(context, listener);
    }

    /**
     * Does nothing until a menu action has been selected.
     */
    private void onMenuClick(View view) {
        if (selectedAction != null) {
            actionListener.onAction(selectedAction);
        }
    }

    @Override
    public void showOptions(String txt1, String txt2, String txt3, ImageData imageData, String linkText, List menuItems) {
        if (titleView != null) {
            titleView.setText(TextUtils.isEmpty(txt1) ? AdChoicesStrings.DEFAULT_TITLE : txt1);
        }

        descriptionView.setText(TextUtils.isEmpty(txt3) ? AdChoicesStrings.DEFAULT_DESCRIPTION : txt3);
        actionButton.setText(TextUtils.isEmpty(linkText) ? AdChoicesStrings.DEFAULT_BUTTON_TEXT : linkText);

        setMenuItems(menuItems);

        actionButton.setOnClickListener(this::onMenuClick);

        // If creating or showing the dialog throws, the error is logged and release() is called.
        try {
            Dialog dialog = AdChoicesDialog.create(this, getContext());
            dialogReference = new WeakReference<>(dialog);
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.error("AdChoicesOptionsController: Unable to start adchoices dialog");
            release();
        }
    }

    @Override
    @NonNull
    public String getActionText() {
        return AdChoicesStrings.ACTION_TEXT;
    }

    @Override
    public LinearLayout createLayout(Context context) {
        LinearLayout adChoicesLayout = new LinearLayout(context);
        adChoicesLayout.setOrientation(LinearLayout.HORIZONTAL);

        adChoicesLayout.addView(closeButton);

        titleView = createTextView(context);
        LinearLayout.LayoutParams titleViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        titleView.setLayoutParams(titleViewLayoutParams);

        adChoicesLayout.addView(titleView);

        return adChoicesLayout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // isSet is false at this point, so the superclass always measures the view.
        boolean isSet = false;

        if (!isSet) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public LinearLayout.LayoutParams createLayoutParams() {
        // Full width and a fixed item height; the margins are the side value on the left and
        // right, the top value above, and none below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, uiUtils.dpToPx(Dimens.ITEM_HEIGHT));

        int margin = uiUtils.dpToPx(Dimens.ITEM_TOP_MARGIN);
        int topMargin = uiUtils.dpToPx(Dimens.ITEM_SIDE_MARGIN);
        layoutParams.setMargins(topMargin, margin, topMargin, 0);

        return layoutParams;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports the touch to DetectTouchUtils before normal dispatch.
        DetectTouchUtils.viewOnTouch("com.my.target", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void dismiss() {
        // Does nothing when no dialog was shown or when the referenced dialog has already been
        // collected.
        if (dialogReference != null) {
            AdChoicesDialog dialog = (AdChoicesDialog) dialogReference.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeButton) {
            closeListener.onClose();
        }
    }
}
