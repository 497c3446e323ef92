/*
 * Adds a caption strip above FlingViewer's pages: one caption per page, left and right arrows at
 * the edges, and a divider below. setup creates the arrows and divider and installs a scroll
 * listener, and setLayouts creates the captions. Both must run before any measure, layout or
 * scroll, since all of these read the caption array. On every container scroll,
 * allocateNavigationPanel slides up to five captions between fixed slots and fades their colours
 * and the arrows by how far the scroll has moved off the current page. layoutAdditionalElements
 * places the strip and returns its height, which FlingViewer uses to push the pages down.
 */
package drug.vokrug.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;

public class FlingViewerWithNavigationPanel extends FlingViewer {

	public FlingViewerWithNavigationPanel(Context context) {
		super(context);
	}
	
	public FlingViewerWithNavigationPanel(Context context, AttributeSet a) {
		super(context, a);
	}

	@Override
	protected void setup(Context context, int currentScreen) {
		super.setup(context, currentScreen);
		
		// Inflated with this as root only for its layout params, then added explicitly.
		mDivider = LayoutInflater.from(context).inflate(R.layout.divider, this, false);
		addView(mDivider);
		
		leftArrow = new ImageView(context);
		leftArrow.setImageResource(R.drawable.left_navigation_arrow);
		leftArrow.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		leftArrow.setPadding(2, 2, 2, 2);
		leftArrow.setScaleType(ImageView.ScaleType.CENTER);
		leftArrow.setBackgroundResource(R.color.list_element);
		
		addView(leftArrow);
		
		rightArrow = new ImageView(context);
		rightArrow.setImageResource(R.drawable.right_navigation_arrow);
		rightArrow.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		rightArrow.setPadding(2, 2, 2, 2);
		rightArrow.setScaleType(ImageView.ScaleType.CENTER);
		rightArrow.setBackgroundResource(R.color.list_element);
		
		addView(rightArrow);
		
		setOnScrollListener(new FlingViewerScrollingElement.IScrollLitener() {
			
			@Override
			public void onScroll(int l, int t, int oldl, int oldt) {
				// Any open menu on the visible page closes as soon as its content moves.
				if (getCurrentView().isMenuOpened()) {
					getCurrentView().closeMenu();
				}
				// l is the container's new scroll X.
				allocateNavigationPanel(l);
			}
			
			@Override
			public void onScrollStart() {
				// Both arrows show while moving; onScrollEnd hides the one with no page beyond it.
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			public void onScrollEnd() {
				
				if (mCurrentScreen == 0) {
					leftArrow.setVisibility(View.INVISIBLE);
				}
				
				if (mCurrentScreen == mTopPanelViews.length-1) {
					rightArrow.setVisibility(View.INVISIBLE);
				}
				
			}
		});
		
	}
	
	/**
	 * Clamps intense to [0, 1] and scales it to 0..255; 0.5 gives Math.round(127.5) = 128.
	 */
	private int calcAlpha(double intense) {
		
		if (intense < 0) {
			intense = 0;
		} else if (intense > 1) {
			intense = 1;
		}
		
		return (int)Math.round(255 * intense);
		
	}
	
	/**
	 * Clamps intense to [0, 1] and scales each channel of the start colour by it, truncating: 0
	 * gives black, 1 the start colour, and 0.5 halves every channel.
	 */
	private int calcColor(double intense) {
		
		if (intense < 0) {
			intense = 0;
		} else if (intense > 1) {
			intense = 1;
		}
		
		int start = 0xff339933;
		int startR = Color.red(start);
		int startG = Color.green(start);
		int startB = Color.blue(start);
		
		int targetR = (int)(startR * intense);
		int targetG = (int)(startG * intense);
		int targetB = (int)(startB * intense);

		
		return Color.rgb(targetR, targetG, targetB);
		
	}
	
	private void allocateNavigationPanel(int l) {
		
		int mWidth = getMeasuredWidth();
		
		// Fraction of a page the scroll has moved off the current page, negative toward the
		// previous page and positive toward the next; width 480, page 1 and l 600 give 0.25.
		double ratio = 1.0*(l-mCurrentScreen*mWidth)/mWidth;
		
		// Both arrows are taken to be as wide as the left one.
		int arrowsWidth = leftArrow.getWidth();
		
		
		// Each caption moves from its rest slot by pathLength times ratio, so at ratio 1 it
		// reaches its left neighbour's slot and at -1 its right neighbour's; the caption two back
		// rests off-screen left and reaches the left-arrow slot at -1.
		if (mCurrentScreen > 1) {
			int startPosition = (int) Math.round(-(mWidth-mTopPanelViews[mCurrentScreen-2].getWidth())/2.0);

			int pathLength = arrowsWidth-startPosition; 
			
			int left = (int) Math.round(startPosition-pathLength*ratio);
			
			int right = left+mTopPanelViews[mCurrentScreen-2].getWidth();
			int top = mTopPanelViews[mCurrentScreen-2].getTop();
			int bottom = top + mTopPanelViews[mCurrentScreen-2].getHeight();
			
	        mTopPanelViews[mCurrentScreen-2].layout(left, top, right, bottom);		

	        mTopPanelViews[mCurrentScreen-2].setTextColor(calcColor(0));
	        
		}
		
		// The previous caption rests just right of the left arrow, reaches the centre at ratio -1
		// and brightens as it comes.
		if (mCurrentScreen > 0) {
			int startPosition = arrowsWidth;

			int pathLength = (int) Math.round((mWidth-mTopPanelViews[mCurrentScreen-1].getWidth())/2.0) - startPosition; 
			
			int left = (int) Math.round(startPosition-pathLength*ratio);
			
			int right = left+mTopPanelViews[mCurrentScreen-1].getWidth();
			int top = mTopPanelViews[mCurrentScreen-1].getTop();
			int bottom = top + mTopPanelViews[mCurrentScreen-1].getHeight();
			
	        mTopPanelViews[mCurrentScreen-1].layout(left, top, right, bottom);
	        
	        double intense = 0;
	        if (ratio < 0) {
	        	intense = Math.abs(ratio);
	        }
	        
	        mTopPanelViews[mCurrentScreen-1].setTextColor(calcColor(intense));
	        
		}
		
		// The current caption rests centred and fades as the absolute ratio grows; width 480,
		// caption 80 and arrows 20 give start 200 and path 180, so ratio 0.5 puts it at 110.
		int startPostion = (int) Math.round((mWidth-mTopPanelViews[mCurrentScreen].getWidth())/2.0);
		int pathLength = startPostion-arrowsWidth; 
		
		int left = (int) Math.round(startPostion-pathLength*ratio);
		int top = mTopPanelViews[mCurrentScreen].getTop();
		int bottom = mTopPanelViews[mCurrentScreen].getTop() + mTopPanelViews[mCurrentScreen].getHeight();
		int right = left+mTopPanelViews[mCurrentScreen].getWidth();
		
        mTopPanelViews[mCurrentScreen].layout(left, top, right, bottom);
        
        mTopPanelViews[mCurrentScreen].setTextColor(calcColor(1-Math.abs(ratio)));

		// The next caption rests against the right arrow, reaches the centre at ratio 1 and
		// brightens only for positive ratios.
		if (mCurrentScreen+1 < mTopPanelViews.length) {
			startPostion = mWidth-mTopPanelViews[mCurrentScreen+1].getWidth()-arrowsWidth;
			pathLength = startPostion-(int)Math.round((mWidth-mTopPanelViews[mCurrentScreen+1].getWidth())/2.0);
			
			left = (int)Math.round(startPostion-pathLength*ratio);
			
			right = left+mTopPanelViews[mCurrentScreen+1].getWidth();
			top = mTopPanelViews[mCurrentScreen+1].getTop();
			bottom = top + mTopPanelViews[mCurrentScreen+1].getHeight();
			
	        mTopPanelViews[mCurrentScreen+1].layout(left, top, right, bottom);
	        
	        double intense = 0;
	        if (ratio > 0) {
	        	intense = Math.abs(ratio);
	        }
	        mTopPanelViews[mCurrentScreen+1].setTextColor(calcColor(intense));
		}
		
		// The caption two ahead rests off-screen right and slides into the right-arrow slot at
		// ratio 1.
		if (mCurrentScreen+2 < mTopPanelViews.length) {
			startPostion = (int)Math.round((3*mWidth-mTopPanelViews[mCurrentScreen+2].getWidth())/2.0);
			pathLength = arrowsWidth+(int)Math.round((mTopPanelViews[mCurrentScreen+2].getWidth()+mWidth)/2.0); 
			
			left = (int)Math.round(startPostion-pathLength*ratio);
			
			right = left+mTopPanelViews[mCurrentScreen+2].getWidth();
			top = mTopPanelViews[mCurrentScreen+2].getTop();
			bottom = top + mTopPanelViews[mCurrentScreen+2].getHeight();
			
	        mTopPanelViews[mCurrentScreen+2].layout(left, top, right, bottom);
	        mTopPanelViews[mCurrentScreen+2].setTextColor(calcColor(0));
		}
		
		// On the first page the left arrow appears only after ratio passes 0.7; at 0.85 its alpha
		// is calcAlpha(0.5) = 128.
		if (mCurrentScreen == 0) {
			
			if (ratio < 0.7) {
				leftArrow.setAlpha(calcAlpha(0));
			} else {
				leftArrow.setAlpha(calcAlpha((ratio-0.7)/0.3));
			}
			
		}
		
		// On page 1 the left arrow stays opaque going forward and has faded out by ratio -0.3,
		// since page 0 has no arrow.
		if (mCurrentScreen == 1) {

			if (ratio < -0.3) {
				leftArrow.setAlpha(calcAlpha(0));
			} else if (ratio > 0) {
				leftArrow.setAlpha(calcAlpha(1));
			} else {
				leftArrow.setAlpha(calcAlpha((ratio+0.3)/0.3));
			}
			
		}

		// The right arrow mirrors the left: on the second-last page it fades out by ratio 0.3, and
		// on the last page it returns only past -0.7.
		if (mCurrentScreen == mTopPanelViews.length-2) {
			
			if (ratio > 0.3) {
				rightArrow.setAlpha(calcAlpha(0));
			} else if (ratio < 0) {
				rightArrow.setAlpha(calcAlpha(1));
			} else {
				rightArrow.setAlpha(calcAlpha((0.3-ratio)/0.3));
			}
			
		}

		if (mCurrentScreen == mTopPanelViews.length-1) {
		
			if (ratio > -0.7) {
				rightArrow.setAlpha(calcAlpha(0));
			} else {
				rightArrow.setAlpha(calcAlpha((Math.abs(ratio)-0.7)/0.3));
			}
			
		}
		
		// Pages with two neighbours on each side show both arrows fully.
		if (mCurrentScreen > 1 && mCurrentScreen < mTopPanelViews.length-2) {
			
			leftArrow.setAlpha(calcAlpha(1));
			rightArrow.setAlpha(calcAlpha(1));

		}
		
		
	}
	
	/**
	 * Lengths must match. Only the current caption gets a colour here; the others get theirs from
	 * allocateNavigationPanel during layout.
	 */
	public void setLayouts(CharSequence[] viewsCaptions, FlingViewerPage[] contentViews) {

		if (viewsCaptions.length != contentViews.length) {
			// Illegal arguments
			throw new IllegalArgumentException();
		}

		super.setLayouts(contentViews);

		mTopPanelViews = new TextView[viewsCaptions.length];

		for (int i = 0; i < viewsCaptions.length; i++) {
			
			TextView tv = new TextView(getContext());
			tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			tv.setPadding(2, 2, 2, 2);
			tv.setSingleLine(true);
			tv.setTextSize(10);
			tv.setGravity(Gravity.CENTER);
			tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			tv.setText(viewsCaptions[i]);
			mTopPanelViews[i] = tv;
			
			if (i == mCurrentScreen) {
				tv.setTextColor(calcColor(1));
			}

		}

		for (TextView v : mTopPanelViews) {
			addView(v);
		}
		
		// Captions were added after the arrows, so the arrows move to the end of the child list to
		// draw over captions sliding beneath them.
		leftArrow.bringToFront();
		rightArrow.bringToFront();
		
	}
	
	public void updateCaptions(CharSequence[] textViewCaptions) {
		
		// Ignored before setLayouts or when the count differs; only the texts change.
		if (mTopPanelViews == null || mTopPanelViews.length != textViewCaptions.length) return;
		
		for (int i = 0; i < mTopPanelViews.length; i++) {
			
			mTopPanelViews[i].setText(textViewCaptions[i]);
			
		}
		
		
	}
	
	@Override
	protected int layoutAdditionalElements(boolean changed, int l, int t, int r, int b) {
		
		// layout Navigation Panel
		int topPanelHeight = 0;
		// Strip height is the tallest caption's measured height.
		for (TextView topPanelView : mTopPanelViews) {
			
			if (topPanelView.getMeasuredHeight() > topPanelHeight) {
				topPanelHeight = topPanelView.getMeasuredHeight();
			}
			
		}
		
		leftArrow.layout(0, 0, leftArrow.getMeasuredWidth(), topPanelHeight);
        rightArrow.layout(r-rightArrow.getMeasuredWidth(), 0, r, topPanelHeight);

		// Rest slots relative to the current page: captions two or more back sit off the left
		// edge, two or more ahead start at r, the neighbours sit beside the arrows and the current
		// caption is centred.
		for (int i = 0; i < mTopPanelViews.length; i++) {
			int left = 0;
			if (i <= mCurrentScreen-2) {
				left = -mTopPanelViews[i].getMeasuredWidth();
			} else if (i >= mCurrentScreen+2) {
				left = r;
			} else if (i == (mCurrentScreen-1)) {
				left = leftArrow.getMeasuredWidth();
			} else if (i == mCurrentScreen) {
				left = (r-mTopPanelViews[i].getMeasuredWidth())/2;
			} else if (i == (mCurrentScreen+1)) {
				left = r-mTopPanelViews[i].getMeasuredWidth()-rightArrow.getMeasuredWidth();
			}
			
			int right = left+mTopPanelViews[i].getMeasuredWidth();
			mTopPanelViews[i].layout(left, 0, right, topPanelHeight);
		}
		
		// Then repositions the five nearest captions for the current scroll offset, so a layout
		// during scrolling matches the scroll.
		allocateNavigationPanel(mScrollX);
						
		mDivider.layout(0, topPanelHeight, getMeasuredWidth(), topPanelHeight + mDivider.getMeasuredHeight());
		
		topPanelHeight += mDivider.getMeasuredHeight();
		
		// Caption height plus divider height, the offset at which FlingViewer places the pages.
		return topPanelHeight;
	}
	
	@Override
	protected int measureAdditionalElements(int widthMeasureSpec, int heightMeasureSpec) {
		// measure navigation panel
		
		int navigationPanelHeight = 0;
		// Captions measure unconstrained, so each takes its natural single-line size.
		for (TextView v : mTopPanelViews) {
			v.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
			if (v.getMeasuredHeight() > navigationPanelHeight) {
				navigationPanelHeight = v.getMeasuredHeight();
			}
		}
		
		mDivider.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
		
		navigationPanelHeight += mDivider.getMeasuredHeight();
		
		// Arrows get an exact height of captions plus divider, while layout sets their bounds to
		// the caption height alone.
		leftArrow.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(navigationPanelHeight, MeasureSpec.EXACTLY));
        rightArrow.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(navigationPanelHeight, MeasureSpec.EXACTLY));
        
        return navigationPanelHeight;
	}
	
	/**
	 * Assigned in setup, which runs inside the super constructor; they have no initializers, since
	 * those would run afterwards and reset them to null.
	 */
	private TextView[] mTopPanelViews;
	private View mDivider;
	private ImageView leftArrow;
	private ImageView rightArrow;
	
}
