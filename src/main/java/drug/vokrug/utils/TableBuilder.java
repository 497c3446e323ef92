package drug.vokrug.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

/**
 * Builds two-column label/value rows in a vertical LinearLayout.
 */
public class TableBuilder {

    private static void addDoubleColumnRow(LinearLayout parent, View left, View right, int rightId) {
        int gravity = Gravity.CENTER_VERTICAL;
        // These checks compare exact classes, so TextView subclasses other than LocalizedTextView
        // count as non-text here.
        boolean isTextLeft = right.getClass().equals(TextView.class);
        boolean isTextRight = right.getClass().equals(TextView.class);
        isTextRight |= right.getClass().equals(LocalizedTextView.class);

        LinearLayout.LayoutParams pLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams pLParamsLeft = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both columns have zero width and share the row 4:7. In an 1100 px row that gives about
        // 400 px and 700 px, less the 2 px margins.
        pLParamsLeft.weight = 4.0F;
        pLParamsLeft.rightMargin = 2;
        // When the right view is not exactly a TextView, the left column is aligned right and
        // centred vertically inside the row.
        if (!isTextLeft) {
            gravity |= Gravity.RIGHT;
            pLParamsLeft.gravity = gravity;
        }

        LinearLayout.LayoutParams pLParamsRight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        pLParamsRight.weight = 7.0f;
        pLParamsRight.leftMargin = 2;
        if (right instanceof TextView) {
            TextView textView = (TextView) right;
            // A plain TextView or LocalizedTextView on the right is aligned to the bottom. Other
            // TextView subclasses are centred vertically. All of them are aligned left.
            gravity = isTextRight ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
            gravity |= Gravity.LEFT;
            textView.setGravity(gravity);
        }

        LinearLayout temp = new LinearLayout(parent.getContext());

        temp.setLayoutParams(pLayoutParams);
        left.setLayoutParams(pLParamsLeft);
        right.setLayoutParams(pLParamsRight);
        // A negative rightId leaves the right view's id as it is.
        if (rightId >= 0) {
            right.setId(rightId);
        }
        temp.addView(left);
        temp.addView(right);

        parent.addView(temp);
    }

    /**
     * textLeftRes is rendered with tags and system smiles, then set without localization.
     */
    public static void addDoubleColumnRowWithTextViewAndView(LinearLayout parent, String textLeftRes, View withRes, int rightId) {
        LocalizedTextView tv = new LocalizedTextView(parent.getContext());
        tv.setTextAppearance(parent.getContext(), R.style.LeftTextColumnInTables);
        CharSequence chars = MessageBuilder.build(textLeftRes, IRichTextInteractor.BuildType.TAGS_AND_SYS_SMILES);
        tv.setTextWithoutLocalization(chars);
        // The label is top-aligned beside a plain TextView, and vertically centred beside any
        // other view.
        if (withRes.getClass().equals(TextView.class)) {
            tv.setGravity(Gravity.TOP | Gravity.RIGHT);
        } else {
            tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        addDoubleColumnRow(parent, tv, withRes, rightId);
    }
}
