package com.valtavik.imageSelector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MiddleSquareLayout extends FrameLayout {
    public MiddleSquareLayout(Context context)
    {
        super(context);
    }

    public MiddleSquareLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MiddleSquareLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Compares the MeasureSpec sizes, preferring a bounded spec over an unspecified one. Passing one spec for both sides makes
     * the layout square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        //Use the smaller spec for both sides
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || widthSize > heightSize))
        {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
