/*
 * Shows a small picture window over other apps. Tapping it opens either a full-screen chat overlay
 * for the set user or the app's launch screen. Callers set the picture and user id and then call
 * show, which posts the window work to the given handler. The chat overlay needs a logged-in
 * ClientCore: when none exists, it starts the service, polls until connected and logs in with the
 * last saved credentials, then waits for the LOGINED state before filling the chat view. The
 * listener field links the message list set up there to its removal when the chat closes.
 */
package drug.vokrug.views;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import drug.vokrug.R;
import drug.vokrug.activity.LoginActivity;
import drug.vokrug.activity.MessageHistoryUtils;
import drug.vokrug.objects.system.TopPanelTuner;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.DrugVokrugService;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IStateListener;
import drug.vokrug.system.IUpdateLitener;
import drug.vokrug.system.PriorityList;
import drug.vokrug.system.db.AuthDB;
import drug.vokrug.utils.StaticContext;

import java.util.Timer;
import java.util.TimerTask;

public class OverlayWindow {

    private final Context context;
    private final Handler handler;
    private final WindowManager windowManager;
    
    private int notificationCount;
    private long uid;
    /**
     * Set when the picture window is added and cleared by close; show does nothing while it is
     * true.
     */
    private boolean shown;
    private View shownView;
    /**
     * Update listener of the open chat's message list, assigned in setupChatOverlayView and
     * removed in closeChatView.
     */
    private IUpdateLitener listener;
    
    private Bitmap picture;
    
    public void setPicture(Bitmap picture) {
	this.picture = picture;
    }
    
    public void setNotificationCount(int notificationCount) {
	this.notificationCount = notificationCount;
    }
    
    public void setUserId(long uid) {
	this.uid = uid;
    }
    
    /**
     * The window is added from a posted runnable, so it happens on the handler's thread.
     */
    public void show() {
	if (!shown) {
	    handler.post(new Runnable() {
		@Override
		public void run() {
		    internalShow();
		}
	    });
	}
    }

    private void internalShow() {
	OnClickListener onClick = new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		if (uid > 0) {
		    chowChatView(uid);
		} else {
		    startApp();
		}
	    }
	};
	// System alert window sized to its content, not focusable so key input stays with whatever is
	// underneath, and translucent so transparent parts of the picture show through.
	WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
	windowParams.x = 1000;
	windowParams.y = 50;
	// With top-left gravity, x and y are offsets from the screen's top-left corner.
	windowParams.gravity = Gravity.TOP | Gravity.LEFT;
	LayoutInflater inflater = LayoutInflater.from(context);
	View view = inflater.inflate(R.layout.overlay_picture, null);
	ImageView pictureView = (ImageView) view.findViewById(R.id.iv_overlay_picture);
	pictureView.setImageBitmap(picture);
	view.setOnClickListener(onClick);
	show(view, windowParams);
    }

    private void show(View view, WindowManager.LayoutParams windowParams) {
	shown = true;
	shownView = view;
	windowManager.addView(view, windowParams);
    }
    
    private void close() {
	// Removes only a window that is up, and resets both fields so a later show can add a new one.
	if (shown && shownView != null) {
	    windowManager.removeView(shownView);
		    shown = false;
		    shownView = null;
	}
    }

    public OverlayWindow(Context context, Handler handler) {
	this.context = context;
	this.handler = handler;
	this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
    
    private void chowChatView(Long userId) {
	final View chatView = LayoutInflater.from(context).inflate(R.layout.overlay_chat, null);
	
	final Timer timer = new Timer();
	
	// Checked once when the chat opens; it decides whether the view is filled now or after a
	// login.
	final boolean logined = ClientCore.getInstance() != null && ClientCore.getInstance().isLogined();
	
	final OnClickListener closeOnClick = new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		closeChatView(chatView, timer);
	    }
	};
	
	// Returning false leaves every key event, Back included, to default handling.
	chatView.setOnKeyListener(new OnKeyListener() {
	    @Override
	    public boolean onKey(View v, int keyCode, KeyEvent event) {
		return false;
	    }
	});
	
	// Full-screen, and with flags 0 it is focusable, unlike the picture window, so it can receive
	// key input.
	WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, LayoutParams.TYPE_SYSTEM_ALERT, 
		0, PixelFormat.TRANSLUCENT);
	// Until logged in, a loading animation runs and a tap on the view or the loader closes the
	// chat.
	if (!logined) {
	    final ImageView loaderView = (ImageView) chatView.findViewById(R.id.loader_iv);
	    loaderView.setVisibility(View.VISIBLE);
	    AnimationDrawable d = (AnimationDrawable) loaderView.getDrawable();
	    d.start();
	    
	    chatView.setOnClickListener(closeOnClick);
	    loaderView.setOnClickListener(closeOnClick);
	    
	    if (ClientCore.getInstance() == null) { //if core is not exist we will start service and try login
		DrugVokrugService.start(context);
		// Polls every 100 ms, starting after 100 ms, until the core exists and is connected;
		// cancel stops only this task.
		timer.schedule(new TimerTask() {
		    @Override
		    public void run() {
			if (ClientCore.getInstance() != null && ClientCore.getInstance().isConnected()) {
			    cancel();
			    // After a sent login the view waits for LOGINED; if no saved login can be used,
			    // the chat and picture windows close and the app opens instead, on the handler's
			    // thread.
			    if (login()) {
				startListenLogin(chatView, closeOnClick);
			    } else {
				handler.post(new Runnable() {
				    @Override
				    public void run() {
					closeChatView(chatView, timer);
					close();
					startApp();
				    }
				});
			    }
			}
		    }
		    // True means a login request was sent, not that it succeeded. It needs autoEnter (true
		    // when unset), a last-auth record of at least three entries and a login and password
		    // that pass LoginActivity's checks; any exception while reading them gives false.
		    private boolean login() {
			boolean result = false;
			String login = "";
			String password = "";
			String country = "";
			boolean savedPassword;
			try {
			    savedPassword = StaticContext.getInstance().getSettings().getBoolean("autoEnter", true);
			    String[] lp = AuthDB.getLastAuth();
			    if (lp.length > 2) {
				login = lp[0];
				password = lp[1];
				country = lp[2];
			    }
			} catch (Throwable e) {
			    savedPassword = false;
			}
			if (LoginActivity.checkLoginState(login) && LoginActivity.checkPasswordState(password) && savedPassword) {
			    ClientCore.getInstance().login(login, password, country, "overlay", null);
			    result = true;
			}
			return result;
		    }
		}, 100, 100);
	    } else { //core is exist then I need to listen login after open chat view
		startListenLogin(chatView, closeOnClick);
	    }
	} else { //else simple setup chat view
	    setupChatOverlayView(userId, chatView, closeOnClick);
	}
	windowManager.addView(chatView, windowParams);
	chatView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_slow));
    }
    
    /**
     * Stops polling, detaches the chat's update listener when a core exists, then removes the chat
     * window.
     */
    private void closeChatView(final View chatView, Timer timer) {
	timer.cancel(); //but if we open chat and not close it then timer is alive...need to solve, but how?
	if (ClientCore.getInstance() != null) {
	    ClientCore.getInstance().removeUpdateListener(listener);
	}
	windowManager.removeView(chatView);
    }
    
    private void startListenLogin(final View chatView, final OnClickListener closeOnClick) {
	// The listener removes itself on the first LOGINED state and then fills the chat view on the
	// handler's thread, using the uid field.
	ClientCore.getInstance().addStateListener(new IStateListener() {
	    @Override
	    public void stateChanged(IClientCore.CoreState newState) {
		if (newState == IClientCore.CoreState.LOGINED) {
		    ClientCore.getInstance().removeStateListener(this);
		    handler.post(new Runnable() {
			@Override
			public void run() {
			    setupChatOverlayView(uid, chatView, closeOnClick);
			}
		    });
		}
	    }
	});
    }
    
    /**
     * Hides the loader and wires the top panel to close the chat. It binds the message list and
     * panel to uid, registers the list listener at high priority, marks messages read and raises
     * an update for userId.
     */
    private void setupChatOverlayView(Long userId, View chatView, OnClickListener closeOnClick) {
		final ImageView loaderView = (ImageView) chatView.findViewById(R.id.loader_iv);
		loaderView.setVisibility(View.GONE);
		
		TopPanelTuner.tuneListTopPanel((RelativeLayout) chatView.findViewById(R.id.top_panel), "user nick here", picture, null);
		chatView.findViewById(R.id.top_panel).setOnClickListener(closeOnClick);
		
		final ListView listView = (ListView) chatView.findViewById(android.R.id.list);
		listener = MessageHistoryUtils.prepareListView(listView, uid);
		ClientCore.getInstance().addUpdateListener(listener, PriorityList.Priority.HIGH);
		
		MessageHistoryUtils.prepareMessagePanel(uid, false, (RelativeLayout) chatView, listView);
				
		MessageHistoryUtils.markAsReaded(uid);
		
		new Updates().addUpdate(userId, 64).raiseUpdate();
    }
    
    private void startApp() {
	// Launches the app's own start activity through a PendingIntent; a cancelled intent is
	// ignored.
	Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()); 
	try {
	    PendingIntent.getActivity(context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK).send();
	} catch (PendingIntent.CanceledException e) {}
    }
}
