/*
 * Places per-user video views and an optional camera preview inside one FrameLayout. allViews
 * holds the layout order and surfacesMap finds a user's view. Every add or remove reruns
 * updateLayouts, so positions match the current set. The camera preview is inserted at index 0, so
 * it takes the leftmost slot, and every public method must run on the main thread.
 */
package zennonia.controller.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mpview.bridge.UIThreadUtils;

import zennonia.ui.DeviceCameraPreview;
import zennonia.ui.DisplayVideoView;
import zennonia.ui.VideoFrame;
import zennonia.utils.Logger;

public class StreamViewLayouts {
	private static final Logger log = Logger.getLogger(StreamViewLayouts.class);
	private final Map<Long, DisplayVideoView> surfacesMap = new ConcurrentHashMap<>();
	private final List<View> allViews = Collections.synchronizedList(new ArrayList<>());
	private final FrameLayout mainLayout;
	private DeviceCameraPreview cameraPreview;
	
	public StreamViewLayouts(FrameLayout mainLayout) {
		this.mainLayout = mainLayout;
	}
	
	/**
	 * Returns the user's existing view when one is registered, so repeated calls for the same user
	 * add nothing to the layout.
	 */
	public DisplayVideoView createOutputSurface(long userId) {
		UIThreadUtils.ensureMainThread();
		
		if(!surfacesMap.containsKey(userId)) {
			DisplayVideoView dv = new DisplayVideoView(mainLayout.getContext());
			
			mainLayout.addView(dv);
			
			// The map and view list are filled before updateLayouts, so the new view is laid out
			// here together with the existing ones.
			surfacesMap.put(userId, dv);
			allViews.add(dv);
			
			updateLayouts();
			
			log.info("Creating view {} for {}", dv, userId);
		}
		
		return surfacesMap.get(userId);
	}
	
	/**
	 * Unknown users are ignored. Otherwise the view leaves both collections and the layout before
	 * the remaining views are laid out again.
	 */
	public void releaseOutputSurface(long userId) {
		UIThreadUtils.ensureMainThread();
		
		DisplayVideoView dv = surfacesMap.get(userId);
		if(dv!=null) {
			log.info("Releasing view {} for {}", dv, userId);
			surfacesMap.remove(userId);
			allViews.remove(dv);
			
			mainLayout.removeView(dv);
			updateLayouts();
		}
	}
	
	public void releaseAll() {
		UIThreadUtils.ensureMainThread();
		
		// Releasing the preview first stops its camera and drops it from allViews, so the loop
		// below only detaches the user views.
		releaseCameraPreview();
		
		for(View dv : allViews) {
			mainLayout.removeView(dv);
		}
		// surfacesMap is cleared too, so createOutputSurface for a known user adds a new view
		// instead of returning the detached old one.
		surfacesMap.clear();
		allViews.clear();
	}
	
	public DeviceCameraPreview createCameraPreview() {
		UIThreadUtils.ensureMainThread();
		
		if(cameraPreview == null) {
			cameraPreview = new DeviceCameraPreview(mainLayout.getContext());
			
			mainLayout.addView(cameraPreview);
			// Index 0 places the preview at x = 0, ahead of all user views.
			allViews.add(0, cameraPreview);
			
			updateLayouts();
		}
		return cameraPreview;
	}
	
	public void releaseCameraPreview() {
		UIThreadUtils.ensureMainThread();
		
		if(cameraPreview != null) {
			cameraPreview.stopCamera();
			mainLayout.removeView(cameraPreview);
			allViews.remove(cameraPreview);
			cameraPreview = null;
			updateLayouts();
		}
	}
	
	private void simpleLayoutViews(List<View> views) {
		UIThreadUtils.ensureMainThread();
		
		if(views.isEmpty()) return;
		int count = views.size();
		// A single view fills the parent through MATCH_PARENT rather than measured pixel sizes.
		if(count == 1) {
			views.get(0).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			views.get(0).setX(0);
			views.get(0).setY(0);
		}
		else {
			// Each view gets an equal column of half the parent height, side by side. For example,
			// a 1080x1920 layout with 3 views gives 360x960 cells at x = 0, 360 and 720. Integer
			// division drops any remainder pixels.
			int w = mainLayout.getWidth() / count;
			int h = mainLayout.getHeight() / 2;
			
			for(int i = 0; i < count; i++) {
				View view = views.get(i);
				view.setLayoutParams(new FrameLayout.LayoutParams(w, h));
				view.setX(i * w);
				view.setY(0);
			}
		}
		
		// Walks allViews, the same list updateLayouts passes in, so every VideoFrame refits its
		// aspect after its size changes.
		for(View v : allViews) {
			if(v instanceof VideoFrame) ((VideoFrame) v).fixAspect();
		}
	}
	
	private void updateLayouts() {
		simpleLayoutViews(allViews);
	}

	public void onContentResolutionChanged(long userId, int width, int height) {
		UIThreadUtils.ensureMainThread();
		
		// The camera preview counts toward this size, so a shown preview next to one user view
		// also blocks the update.
		if(allViews.size() > 1) {
			// content resolution is applied only when a single view is shown
			return;
		}
		
		DisplayVideoView surface = surfacesMap.get(userId);
		if(surface == null) {
			log.warn("Output surface is null?");
			return;
		}
		surface.setContentResolution(width, height);
	}

}
