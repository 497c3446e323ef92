// Stand-in for Play Core's internal connection to the Play Store's review service (obfuscated in
// Play Core; not to be had under this name). It only holds the handler on which the requests run;
// no service is bound here.
package playservice;

import android.os.Handler;
import android.os.Looper;

public class ServiceConnectionManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
