/*
 * Runnable that passes its two stored strings, first then second, to one of two static calls. Mode
 * 0 selects c.c and every other mode selects d.c.
 */
package app.dispatch;

import com.mbridge.msdk.config.component.common.util.c;
import com.mbridge.msdk.config.component.common.util.d;

public final class DispatchTask implements Runnable {
    public final String first;
    public final String second;
    public final int mode;

    public DispatchTask(String str, String str2, int i) {
        this.mode = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                c.c(this.first, this.second);
                return;
            default:
                d.c(this.first, this.second);
                return;
        }
    }
}
