/*
 * Runs one argument-free static action selected by a fixed index, so a single Runnable class can
 * stand for many separate tasks. Indexes 0 through 12 each map to their own call, and any other
 * value, negative ones included, falls to the default branch. The index is final and there is no
 * other state, so the same instance runs the same action every time.
 */
package app.dispatch;

import com.applovin.impl.z6;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.ironsource.cs;
import com.mbridge.msdk.config.component.common.util.d;
import com.my.target.common.MyTargetManager;
import com.vungle.ads.AnalyticsClient;

import core.AndroidNativeObject;
import core.activity.CorePlayerActivity;
import core.services.AndroidPlatformApiWrapper;

import io.appmetrica.analytics.impl.q0;
import io.bidmachine.rendering.internal.animation.h;

public final class StaticInitTask implements Runnable {
    /**
     * Set once in the constructor and read only by the switch in run().
     */
    public final int index;

    public StaticInitTask(int i) {
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.index) {
            // Each branch returns right after its single call, so one run executes exactly one
            // action.
            case 0:
                d.d();
                return;
            case 1:
                z6.c();
                return;
            case 2:
                CrashlyticsWorker.d();
                return;
            case 3:
                cs.g();
                return;
            case 4:
                MyTargetManager.e();
                return;
            case 5:
                AnalyticsClient.b();
                return;
            case 6:
                CorePlayerActivity.onJvmShutdown();
                return;
            case 7:
                AndroidPlatformApiWrapper.shutdownApplicationNow();
                return;
            case 8:
                AndroidPlatformApiWrapper.playHapticFeedbackNow();
                return;
            case 9:
                AndroidNativeObject.AttachMainThreadIfNeeded();
                return;
            case 10:
                AndroidPlatformApiWrapper.openApplicationSettingsNow();
                return;
            case 11:
                // reading the static field makes sure the receiver class is initialized
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 12:
                q0.e();
                return;
            // Index 13 or above, or any negative index, lands here and calls h.b().
            default:
                h.b();
                return;
        }
    }
}
