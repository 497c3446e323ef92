/*
 * Wraps a native Android view in a FrameLayout container that the core side positions, shows and
 * fades through setter calls. Each setter posts a small runnable to the UI thread through
 * Platform.runOnUI, and that runnable calls back the matching apply method. The container also
 * decides who gets each touch. Events on a hittable point are held in groups keyed by down time
 * until SendTouchForProcessing decides whether the native view or the core receives them. A group
 * that ends while still undecided is dropped after a 500 ms delay. A Delegate supplies hit testing
 * and display notifications.
 */
package core.views;

import dispatch.IntDispatchRunnable;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

public class AndroidView {
   public final ContainerView containerView = new ContainerView();
   /**
    * Frame in container coordinates as last set by applyFrame; frameY is already flipped from the
    * caller's bottom-up y.
    */
   public float frameX,frameY,frameWidth,frameHeight;
   private Delegate viewDelegate;
   /**
    * When true, a touch down that passes the hit test goes straight to the native view instead of
    * waiting for a decision; subclasses set it.
    */
   protected boolean ignoresTouchDelays;

   /**
    * PENDING holds events back, PASS forwards them to the child views, SKIP swallows them.
    */
   public enum TouchStatus {PENDING, PASS, SKIP}

   /**
    * State of one gesture: its status, copies of the events held while pending, and the core touch
    * id registered for each held down event.
    */
   public static class TouchGroup {
       public final Integer groupId;
       public TouchStatus status = TouchStatus.PENDING;
       public final List<MotionEvent> delayedEvents = new ArrayList<>();
       public final List<Integer> coreTouchIds = new ArrayList<>();
       /**
        * Delayed finishGroup posted when the gesture ends while still pending; null when nothing
        * is scheduled.
        */
       public Runnable cleanupRunnable;
       public TouchGroup(Integer groupId) { this.groupId = groupId; }
   }

   public class ContainerView extends FrameLayout {
       /**
        * How long an ended but undecided gesture keeps its held events before they are dropped.
        */
       private static final long TOUCH_DECISION_TIMEOUT_MS = 500;
       private final Handler handler = new Handler(Looper.getMainLooper());
       /**
        * Live groups keyed by the down time, cast to int, that all events of one gesture share.
        */
       private final Map<Integer, TouchGroup> touchGroups = new ConcurrentHashMap<>();

       private void cancelDelayedCleanup(TouchGroup group) {
           if (group.cleanupRunnable != null) {
               handler.removeCallbacks(group.cleanupRunnable);
               group.cleanupRunnable = null;
           }
       }

       /**
        * With shouldScheduleCleanup the group stays in the map, and a TouchGroupRunnable of kind 1
        * calls finishGroup after the timeout, so a late decision can still replay it. Otherwise
        * the group is removed at once and its copied events are recycled, because they came from
        * MotionEvent.obtain.
        */
       private void cleanupGroup(TouchGroup group, boolean shouldScheduleCleanup) {
           if (shouldScheduleCleanup) {
               group.cleanupRunnable = new TouchGroupRunnable(this, group,1);
               handler.postDelayed(group.cleanupRunnable, TOUCH_DECISION_TIMEOUT_MS);
           } else {
               cancelDelayedCleanup(group);
               touchGroups.remove(group.groupId);
               for (MotionEvent event : group.delayedEvents) event.recycle();
               group.delayedEvents.clear();
           }
       }

       void finishGroup(TouchGroup group) {
           cleanupGroup(group, false);
       }

       void resetLayoutParams() {
           setLayoutParams(new ViewGroup.LayoutParams(0, 0));
       }

       /**
        * First sends a cancel for each core touch id so the core drops those touches, then
        * re-dispatches the held copies. The group is PASS by now, so each copy reaches
        * super.dispatchTouchEvent, and the final up or cancel removes the group.
        */
       void replayTouches(TouchGroup group) {
           for (int coreTouchId : group.coreTouchIds) Platform.activity().sendTouchCancel(coreTouchId);
           // Iterate over a copy: dispatching the final event cleans up the group's list.
           for (MotionEvent event : new ArrayList<>(group.delayedEvents)) dispatchTouchEvent(event);
       }

       /**
        * Finds the pending group holding this core id. A group with more than one core id is
        * skipped. A single-touch group is passed: its timeout cleanup is cancelled so the held
        * events survive, and the replay is posted to the UI thread.
        */
       private void processUnityDecision(int coreTouchId) {
           touchGroups.values().stream()
                   .filter(g -> g.status == TouchStatus.PENDING && g.coreTouchIds.contains(coreTouchId))
                   .findFirst()
                   .ifPresent(group -> {
                       if (group.coreTouchIds.size() > 1) {
                           group.status = TouchStatus.SKIP;
                       } else {
                           group.status = TouchStatus.PASS;
                           cancelDelayedCleanup(group);
                           Platform.runOnUI(new TouchGroupRunnable(this, group,0));
                       }
                   });
       }

       public ContainerView() {
           super(Platform.activity());
           // Layout params start at 0 by 0, so applyFrame has params to resize.
           Platform.runOnUI(new ContainerInitRunnable(this,0));
       }

       @Override
       public boolean dispatchTouchEvent(MotionEvent ev) {
           // The cast keeps the low 32 bits of the millisecond down time; every event of one
           // gesture shares it, so it picks the group.
           int downTime = (int) ev.getDownTime();
           int action = ev.getActionMasked();

           // Touches are grouped by their down time; pending groups hold their events until a decision arrives.
           TouchGroup group = touchGroups.computeIfAbsent(downTime, new TouchGroupFactory());
           boolean result;

           switch (group.status) {
               case PENDING:
                   if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                       // The hit test gets parent coordinates, the container offset plus the
                       // event's local position: a container at x 100 and a touch at local x 20
                       // tests x 120. viewDelegate must be set by this point.
                       if (!viewDelegate.IsViewCanBeHitAt((int) (getX() + ev.getX()), (int) (getY() + ev.getY()))) {
                           group.status = TouchStatus.SKIP;
                           result = true;
                       } else if (ignoresTouchDelays) {
                           group.status = TouchStatus.PASS;
                           // The status is already PASS, so this recursive call takes the PASS
                           // branch.
                           result = dispatchTouchEvent(ev);
                       } else {
                           // Records the core's id for this down and keeps a copy, because the
                           // framework reuses the original event object.
                           Integer coreId = Platform.activity().getCoreTouchId(ev);
                           group.coreTouchIds.add(coreId);
                           group.delayedEvents.add(MotionEvent.obtain(ev));
                           result = true;
                       }
                   } else {
                       // Moves and ups of a pending gesture are held too; returning true keeps the
                       // gesture's later events coming here.
                       group.delayedEvents.add(MotionEvent.obtain(ev));
                       result = true;
                   }
                   break;
               case SKIP:
                   result = true;
                   break;
               case PASS:
                   Platform.activity().claimCurrentTouchEvent();
                   result = super.dispatchTouchEvent(ev);
                   break;
               default:
                   result = false;
           }

           // An ended gesture that is still pending waits for the timeout; a decided one is
           // cleaned up now.
           if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
               cleanupGroup(group, group.status == TouchStatus.PENDING);
           }

           return result;
       }

       public void sendTouchForProcessing(int coreTouchId) {
           processUnityDecision(coreTouchId);
       }
   }

   public void addView(View view) {
       containerView.addView(view);
   }

   public void removeAllViews() {
       containerView.removeAllViews();
   }

   public void addView(View view, ViewGroup.LayoutParams params) {
       containerView.addView(view, params);
   }

   /**
    * With a null listener no native view is created; otherwise creation and OnSetupView run later
    * on the UI thread.
    */
   public AndroidView(@Nullable CreateViewListener createViewListener) {
       if(createViewListener==null) return;
       Platform.runOnUI(new ViewRunnable(this, createViewListener, 1));
   }

   private int GetRootViewHeight() {
       return containerView.getRootView().getHeight();
   }

   void removeFromActivity(){
       Platform.activity().removeView(this);
   }

   void addToActivity(){
       // Adds the container only when it has no parent, so repeated add calls do not attach it
       // twice.
       if(containerView.getParent() == null){
           Platform.activity().addView(this);
       }
   }

   public interface CreateViewListener {
       View create();
   }

   public interface Delegate {
       void OnNativeViewDidDisplayed();
       boolean IsViewCanBeHitAt(float x, float y);
   }

   /**
    * OnSetupView runs before the view is added, so a subclass configures the view first.
    */
   void createAndAddView(CreateViewListener listener){
       View view = listener.create();
       OnSetupView(view);
       addView(view);
   }

   public void applyVisible(boolean visible) {
       containerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
       containerView.invalidate();
   }

   /**
    * Flips y against the root view height: with a root 2000 high and y 500, the container's top
    * goes to 1500. Width and height are cast to int, and the params are replaced only when they
    * differ.
    */
   void applyFrame(float x, float y, float width, float height) {
       frameX = x;
       frameY = GetRootViewHeight() - y;

       frameWidth = width;
       frameHeight = height;

       containerView.setX(frameX);
       containerView.setY(frameY);

       ViewGroup.LayoutParams params = containerView.getLayoutParams();
       if(params.width!=frameWidth||params.height!=frameHeight){
           params.width = (int) frameWidth;
           params.height = (int) frameHeight;
           containerView.setLayoutParams(params);
       }
   }

   public void applyBackgroundColor(int color) {
       containerView.setBackgroundColor(color);
   }

   void applyAlpha(float alpha) {
       containerView.setAlpha(alpha);
       containerView.invalidate();
   }

   public void onStop() {

   }

   public void OnAddedToWindow(){
      Platform.runOnUI(new ViewLifecycleRunnable(this,1));
   }

   public void OnRemovedFromWindow(){
      Platform.runOnUI(new ViewLifecycleRunnable(this,0));
   }

   /**
    * Hook for subclasses; the base class does nothing here.
    */
   public void OnSetupView(View view) {
   }

   /**
    * Does nothing until a delegate is set.
    */
   public void ReportViewDidDisplayed(){
       if(viewDelegate!=null) viewDelegate.OnNativeViewDidDisplayed();
   }

   public void SendTouchForProcessing(int coreId) {
       this.containerView.sendTouchForProcessing(coreId);
   }

   public void SetAlpha(float value) {
       Platform.runOnUI(new FloatViewRunnable(this, value,2));
   }

   public void SetBackgroundColor(float r, float g, float b, float a) {
       // Packs channels given from 0 to 1 into ARGB: r 1, g 0.5, b 0 and a 1 give 0xFFFF7F00,
       // since 0.5 times 255 truncates to 127. A channel above 1 spills into the neighbouring
       // channel's bits.
       int color = ((int) (r * 255) << 16) |
               ((int) (a * 255) << 24) |
               ((int) (g * 255) << 8) |
               (int) (b * 255);
       Platform.runOnUI(new IntDispatchRunnable(this, color,6));
   }

   public void SetFrame(float x, float y, float width, float height) {
       Platform.runOnUI(new FrameRunnable(this, x, y, width, height,1));
   }

   public void SetViewDelegate(Delegate delegate) {
       viewDelegate = delegate;
   }

   public void SetVisible(boolean value) {
       Platform.runOnUI(() -> applyVisible(value));
   }

   /**
    * True when the container overlaps the root view vertically. With a root 2000 high, y 1900 and
    * height 200 overlap; y -300 and height 200 end at -100 and do not. Horizontal position is not
    * checked.
    */
   public boolean isViewOnScreen() {
       boolean isContentOnMainScreen =
               (containerView.getY() < GetRootViewHeight()) &&
                       (containerView.getY() + containerView.getHeight()) > 0;
       return isContentOnMainScreen;
   }
}
