/*
 * Inflates a benefit layout into itself, then fills its icon and localized text from a VipBenefit.
 * When created from XML, it reads the benefit index from its styleable attributes. When created in
 * code with only a Context, the caller must call init with a benefit and a layout.
 */
package drug.vokrug.activity.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public class VipBenefitView extends LinearLayout {

    public VipBenefitView(Context context) {
        super(context);
    }

    public VipBenefitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public VipBenefitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,  R.styleable.VipBenefitView);
        // Attribute index 0 holds the benefit ordinal and defaults to 0, which is INVISIBLE, when
        // unset. The value is read before recycle because the TypedArray must not be used after
        // that.
        VipBenefit benefit = VipBenefit.getByValue(typedArray.getInteger(0, 0));
        typedArray.recycle();
        init(benefit, R.layout.vip_benefit_layout);
    }

    public void init(VipBenefit benefit, @LayoutRes int layout) {
        // The inflated layout must contain vip_benefit_icon and vip_benefit_text, or the lookups
        // below find nothing to fill.
        LinearLayout.inflate(getContext(), layout, this);

        ImageView icon = (ImageView) findViewById(R.id.vip_benefit_icon);
        icon.setImageResource(benefit.getIcon());

        LocalizedTextView text = (LocalizedTextView) findViewById(R.id.vip_benefit_text);
        text.setL10Text(benefit.getL10nKey());
    }

}
