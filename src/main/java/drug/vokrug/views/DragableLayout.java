/*
 * Window-level view that the user drags around the screen and removes by releasing it over a trash
 * icon. onTouch shows the trash overlay on press and hides it on release or cancel; if the view
 * was last over the trash, it also removes this view from the WindowManager. Scroll gestures
 * reported by the GestureDetector move this view's window position and switch the trash between
 * passive and active states. moveViewTo casts the layout params to WindowManager.LayoutParams, so
 * this view must be added through the WindowManager.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;

import drug.vokrug.R;

/**
 * Перетаскиваемый View с выбрасыванием в "корзину"
 *
 */
public class DragableLayout extends RelativeLayout implements View.OnTouchListener, GestureDetector.OnGestureListener {

	private WindowManager windowManager;
	private GestureDetector gestureDetector;
	/**
	 * Built in showTrash, so it stays null until the first ACTION_DOWN; onScroll depends on a
	 * press having come first.
	 */
	private Rect trashRect;
	/**
	 * Set by each onScroll and read on release; it is not reset on press, so a release with no
	 * scroll since the last press uses the previous value.
	 */
	private boolean inTrash = false;
	private ImageView trashView;
	private int trashWidth;
	private int trashHeight;
	/**
	 * Bounds of the visible display frame, used to turn raw coordinates into window coordinates
	 * and to place the trash.
	 */
	private int windowLeft;
	private int windowTop;
	private int windowRight;
	private int windowBottom;
	
	public DragableLayout(Context context) {
		super(context);
		onCreate(context);
	}
	
	public DragableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		onCreate(context);
	}
	
	public DragableLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		onCreate(context);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A configuration change such as rotation alters the visible frame, so the cached bounds
		// are read again.
		invalidateWindowSize();
	}

	private void onCreate(Context context) {
		setOnTouchListener(this);
		gestureDetector = new GestureDetector(context, this);
		
		//Window
		invalidateWindowSize();
		
		//Trash
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		// The trash view is created once and reused on every press; its size is measured from the
		// passive drawable and is not updated when the image switches to the active one.
		trashView = new ImageView(context);
		trashView.setImageResource(R.drawable.overlay_remove_passive);
		trashHeight = trashView.getDrawable().getIntrinsicHeight();
		trashWidth = trashView.getDrawable().getIntrinsicWidth();
	}

	/**
	 * Copies the visible display frame bounds into the four window fields.
	 */
	private void invalidateWindowSize() {
		Rect windowRc = new Rect();
		getWindowVisibleDisplayFrame(windowRc);
		windowLeft = windowRc.left;
		windowTop = windowRc.top;
		windowRight = windowRc.right;
		windowBottom = windowRc.bottom;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking removes the pointer index bits; secondary-pointer down and up events have
		// different masked actions, so they match none of these cases.
		switch (MotionEventCompat.getActionMasked(event)) {
		case MotionEvent.ACTION_DOWN:
			showTrash();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			hideTrash();
			if(inTrash){
				windowManager.removeView(this);
			}
			break;
		}
		// Every event, including press and release, goes to the gesture detector, and its return
		// value becomes this listener's result.
		return gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * Fractions are truncated to whole pixels before the window manager lays out this view again
	 * at the new position.
	 */
	private void moveViewTo(float x, float y) {
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
		params.x = (int) x;
		params.y = (int) y;
		windowManager.updateViewLayout(this, params);
	}
	
	private float[] getWindowEventXY(MotionEvent event){
		// Subtracting the frame's top-left from raw screen coordinates gives coordinates within
		// the visible frame; for example rawY 500 with windowTop 60 gives 440.
		return new float[]{event.getRawX() - windowLeft, event.getRawY() - windowTop};
	}
	
	private void showTrash(){
		// TYPE_SYSTEM_ALERT needs the overlay permission, and FLAG_NOT_FOCUSABLE keeps input focus
		// in other windows.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, 
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		
		// The trash is centred horizontally, 20 px above the frame bottom. With width 1080, bottom
		// 1920 and a 100x100 icon this gives left 490, top 1800, right 590 and bottom 1900.
		int windowWidth = windowRight - windowLeft;
		int windowHeightWithMargin = windowBottom - 20;
		
		trashRect = new Rect((windowWidth - trashWidth) /2 , windowHeightWithMargin - trashHeight, 
				(windowWidth + trashWidth)/2, windowHeightWithMargin);
				
		
		params.x = trashRect.left;
		params.y = trashRect.top;
		// TOP|LEFT gravity makes params.x and params.y offsets from the top-left corner, matching
		// trashRect.
		params.gravity = Gravity.TOP | Gravity.LEFT;
		
		windowManager.addView(trashView, params);
	}
	
	private void hideTrash(){
		// removeView expects trashView to be attached, which the showTrash call on the preceding
		// ACTION_DOWN did.
		windowManager.removeView(trashView);
	}
	
	/**
	 * Records the state for the release check and swaps the trash image to match.
	 */
	private void setTrashActive(boolean active){
		inTrash = active;
		if(active){
			trashView.setImageResource(R.drawable.overlay_remove_active);
		}else{
			trashView.setImageResource(R.drawable.overlay_remove_passive);
		}
	}
	
	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {}

	/**
	 * Keeps the finger at the same spot inside the view by subtracting e1's view-local position
	 * from the current window position. For example, pressing at 30,40 inside the view and moving
	 * to 300,500 puts the view's top-left at 270,460, and only that corner is tested against
	 * trashRect.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		float startX = e1.getX();
		float startY = e1.getY();
		
		float[] ev = getWindowEventXY(e2);
		
		float moveX = ev[0];
		float moveY = ev[1];
		
		float viewLeftX = moveX - startX;
		float viewTopY = moveY - startY;
		
		moveViewTo(viewLeftX, viewTopY);
		setTrashActive(trashRect.contains((int) viewLeftX, (int) viewTopY));
		return true;
	}

	@Override
	public void onShowPress(MotionEvent event) {}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}
}
