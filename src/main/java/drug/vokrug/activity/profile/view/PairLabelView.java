/*
 * Lays out two TextViews side by side and shares the row width between them, truncating the main
 * text when both do not fit. Measuring gives one label its full natural width and caps the other
 * at whatever width is left. Layout places the two labels next to each other and can line up their
 * baselines. After each layout the main label is shortened by hand, and two dots are put at the
 * start of the secondary label. The alreadyEllapsed flag links setText, update and the ellipsize
 * callback, and it stops repeat truncation until update() clears it.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.R;

public class PairLabelView extends ViewGroup {
    private final boolean alignBaseline;
    private boolean rtl = false;
    TextView firstLabel;
    TextView secondLabel;
    private CharSequence mainText;
    private CharSequence secondaryText;
    /**
     * Set once the main text has been cut; while true, setText only stores new texts and
     * updateEllipsize does nothing.
     */
    private boolean alreadyEllapsed;
    private final boolean twoDotsEllipsized;
    private static final String TWO_DOTS_ELLIPSIS = "..";

    public PairLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PairLabelView);
        // Indexes 0 and 1 are positions in the PairLabelView styleable array, and both default to
        // false when the attribute is absent.
        alignBaseline = ta.getBoolean(0, false);
        twoDotsEllipsized = ta.getBoolean(1, false);
        ta.recycle();
        // Fixed at construction time from the resource configuration; below API 17 it always stays
        // false.
        rtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children must exist with these ids, because setText, onMeasure and onLayout use
        // them without null checks.
        firstLabel = (TextView) findViewById(R.id.label_1);
        secondLabel = (TextView) findViewById(R.id.label_2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);

        // The local names are swapped: in left-to-right layouts the local firstLabel is label_2,
        // which gets measured without limit, and label_1 receives the remainder.
        TextView firstLabel = rtl ? this.firstLabel : this.secondLabel;
        TextView secondLabel = rtl ? this.secondLabel : this.firstLabel;

        firstLabel.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        int firstLabelHeight = firstLabel.getMeasuredHeight();
        int firstLabelWidth = firstLabel.getMeasuredWidth();

        // Example: with a row 300 wide and label_2 measuring 80, label_1 is limited to at most
        // 220.
        int availableWidthForSecond = availableWidth - firstLabelWidth;

        secondLabel.measure(MeasureSpec.makeMeasureSpec(availableWidthForSecond, MeasureSpec.AT_MOST), heightMeasureSpec);
        int secondLabelHeight = secondLabel.getMeasuredHeight();
        int secondLabelWidth = secondLabel.getMeasuredWidth();

        // Width is the sum of both measured widths, so the view can end up narrower than the space
        // on offer.
        setMeasuredDimension(firstLabelWidth + secondLabelWidth, Math.max(firstLabelHeight, secondLabelHeight));
    }

    public void setText(CharSequence mainText, CharSequence secondaryText) {
        this.mainText = mainText;
        this.secondaryText = secondaryText;
        // Ellipsize is cleared on each call, so the only truncation that happens is the manual one
        // in updateEllipsize.
        firstLabel.setEllipsize(null);
        if (!alreadyEllapsed) {
            firstLabel.setText(mainText);
            secondLabel.setText(secondaryText);
        }
    }

    /**
     * Clears the truncation lock and pushes the stored texts again, so the next layout can
     * ellipsize again from the full text.
     */
    public void update() {
        alreadyEllapsed = false;
        setText(mainText, secondaryText);
    }

    private void updateEllipsize() {
        if (alreadyEllapsed) {
            return;
        }
        CharSequence firstLabelText = firstLabel.getText();
        TextUtils.ellipsize(firstLabelText, firstLabel.getPaint(),
                firstLabel.getWidth(), TextUtils.TruncateAt.END, false, new TextUtils.EllipsizeCallback() {
                    @Override
                    public void ellipsized(int start, int end) {
                        // If no ellipsis is needed, a second label that already starts with two
                        // dots gets a substring of secondaryText from index 2; otherwise only the
                        // ellipsize setting is cleared.
                        if (start == end || start == mainText.length()) {
                            if (secondLabel.getText().toString().startsWith(TWO_DOTS_ELLIPSIS)) {
                                CharSequence text = TextUtils.substring(secondaryText, 2, secondLabel.length());
                                secondLabel.setText(text);
                            } else {
                                firstLabel.setEllipsize(null);
                            }
                        } else {
                            // Example: if only five characters of "Alexander" fit, label_1 shows
                            // "Alexa", label_2 shows ".." plus the secondary text, and the lock is
                            // set.
                            CharSequence ellipsizedStr = mainText.subSequence(0, start);
                            firstLabel.setText(ellipsizedStr);
                            firstLabel.setEllipsize(null);
                            if(!secondLabel.getText().toString().startsWith(TWO_DOTS_ELLIPSIS)) {
                                secondLabel.setText(TextUtils.concat(TWO_DOTS_ELLIPSIS, secondaryText));
                            }
                            alreadyEllapsed = true;
                        }
                    }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        TextView firstLabel = rtl ? this.firstLabel : this.secondLabel;
        TextView secondLabel = rtl ? this.secondLabel : this.firstLabel;

        // In left-to-right layouts this width belongs to label_1, which is placed at x = 0;
        // label_2 starts right after it.
        int label1Width = secondLabel.getMeasuredWidth();
        int label1Baseline = firstLabel.getBaseline();
        int label2Baseline = secondLabel.getBaseline();

        int label1Right = label1Width + firstLabel.getMeasuredWidth();
        int label1Height = firstLabel.getMeasuredHeight();
        int label2Height = secondLabel.getMeasuredHeight();
        // Example: with baselines of 20 and 14, the tops become 0 and 6, so both baselines sit at
        // 20.
        if (alignBaseline && label1Baseline != -1 && label2Baseline != -1) {
            int maxBaseline = Math.max(label1Baseline, label2Baseline);
            int label1Top = maxBaseline - label1Baseline;
            firstLabel.layout(label1Width, label1Top , label1Right, label1Top + label1Height);
            int label2Top = maxBaseline - label2Baseline;

            secondLabel.layout(0, label2Top, label1Width, label2Top + label2Height);
        } else {
            firstLabel.layout(label1Width, 0, label1Right, label1Height);
            secondLabel.layout(0, 0, label1Width, label2Height);
        }
        // Runs after every layout, so truncation uses the width that label_1 has just been given.
        updateEllipsize();
    }

}
