/*
 * Android service tracked through one static instance. onCreate injects its dependencies, stops
 * any earlier instance, and goes foreground with the first notification from the app notification
 * flow. The static start and stop methods control the service from elsewhere. Removing the app's
 * task can optionally drop the foreground state and send session statistics.
 */
package drug.vokrug.system;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.preference.PreferenceManager;

import dagger.android.AndroidInjection;
import dagger.android.ContributesAndroidInjector;

import drug.vokrug.R;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.stats.Statistics;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public class DrugVokrugService extends Service {

  @Override
    public void onTaskRemoved(Intent rootIntent) {
      super.onTaskRemoved(rootIntent);

        Log.e(TAG, "onTaskRemoved");

              Statistics.trackAction("user.action", "taskRemoved");

                    // Only when the config flag is on does the service leave the foreground
                    // (removing its notification) and flush the session statistics.
                    if (Config.OFFLINE_ON_TASK_REMOVED.getBoolean()) {
                      stopForeground(true);
                      flushSessionStats(this);
                    }
    }

  /**
   * Records session-info entries: market availability, the auto-enter and sticker-hint preferences
   * (both default true), a fixed "material.false" entry and permission info. It then closes the
   * "session.info" long action and flushes last, so the flush includes every entry.
   */
  public static void flushSessionStats(Context ctx) {
        Statistics.trackSessionInfo("market available." + Components.getICommonNavigator().marketAvailable(ctx));

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        Statistics.trackSessionInfo("autoenter." + prefs.getBoolean(ctx.getString(R.string.auto_enter), true));
      Statistics.trackSessionInfo("material.false");
        Statistics.trackSessionInfo("sticker-hints." + prefs.getBoolean(ctx.getString(R.string.show_stickers_hint), true));
      PermissionsManager.flushPermissionsInfo(ctx);
      Statistics.trackLongActionFinish("session.info", "session", "");
          Statistics.flush();
  }


  private static final String TAG = "DrugVokrugService";
  private static DrugVokrugService instance;

  @Inject
  INotificationsUseCases notificationsAppScopeUseCases;

  private int startId;
  private Disposable disposable = Disposables.disposed();

  @Override
    public void onCreate() {
      // Injection runs first so notificationsAppScopeUseCases is set before it is used below.
      AndroidInjection.inject(this);
      super.onCreate();

        Log.e(TAG, "onCreate");

      // Only one instance is tracked, so an earlier one still alive is asked to stop before this
      // one replaces it.
      if (instance != null) {
          instance.stopSelf();
        }
        instance = DrugVokrugService.this;

        // firstElement takes a single emission, so startForeground runs at most once per creation;
        // errors go to CrashCollector. The disposable is kept so stop and onDestroy can cancel a
        // subscription that has not yet emitted.
        disposable = notificationsAppScopeUseCases.appNotificationFlow()
              .firstElement()
              .subscribe(pair -> {
                final Integer id = pair.getFirst();
                final Notification notification = pair.getSecond();
                startForeground(id, notification);
              }, CrashCollector::logException);
  }

  @Override
    public void onDestroy() {
      super.onDestroy();
            Log.d("CALL_SERVICE", "onDestroy");
      disposable.dispose();
            instance = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
      return null;
    }

  @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
      // Keeps the latest start id for stop(). stopSelf(id) only stops the service if no newer
      // start has arrived since.
      this.startId = startId;
        Log.e(TAG, "on start " + startId);
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

  public static void start(Context ctx) {
        Log.d(TAG, "start");

            Intent service = new Intent(ctx, DrugVokrugService.class);
        // On API 26 and above the service starts only as a foreground service, and only if the
        // config flag is on; otherwise nothing starts. Older versions use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          if (Config.START_SERVICE_API_26.getBoolean()) {
                    ctx.startForegroundService(service);
                  }
        } else {
          ctx.startService(service);
        }
    }

  public static void stop() {
        Log.e(TAG, "on stop instance: " + instance);
      // With no live instance this only logs. Otherwise it cancels the pending notification
      // subscription and stops with the last start id.
      if (instance != null) {
                Log.e(TAG, "stop " + instance.startId);
            instance.disposable.dispose();
            instance.stopSelf(instance.startId);
          } else {
                Log.e(TAG, "cant stop, instance null");
              }
    }

  @dagger.Module
  public static abstract class ServiceModule {
    /**
     * Declares the subcomponent that lets AndroidInjection.inject(this) in onCreate find an
     * injector for this service.
     */
    @ContributesAndroidInjector
    abstract DrugVokrugService contributeService();
  }
}
