/*
 * Lifecycle notifications for the game window, from start and first drawing to minimizing and
 * unloading.
 */
package com.valtavik.api;

public interface CasinoWindowCallbacks
{
	void onStarted();
	void onStartDrawing();
	void onMinimized(GameID _id);
	void onUnloaded();
}
