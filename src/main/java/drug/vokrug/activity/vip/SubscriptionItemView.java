package drug.vokrug.activity.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import drug.vokrug.R;

/**
 * One subscription in the list of VipSubscriptionFragment. The layout names the subscription it
 * stands for by the ordinal of DvSubscription (attribute "subscription"; 0, the first, when
 * absent), the way VipBenefitView names its benefit.
 */
public class SubscriptionItemView extends RelativeLayout {

    private DvSubscription subscription;

    public SubscriptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SubscriptionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SubscriptionItemView);
        // Index 0 is the styleable's only attribute. A value outside DvSubscription's ordinals
        // throws at inflation, and reordering the enum changes what each layout names.
        subscription = DvSubscription.values()[typedArray.getInteger(0, 0)];
        // The TypedArray is pooled; it must not be read after recycle.
        typedArray.recycle();
    }

    public DvSubscription getSubscription() {
        return subscription;
    }
}
