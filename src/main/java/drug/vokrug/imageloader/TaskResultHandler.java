/*
 * Brings image task results onto the main thread. A worker sends a Message whose obj is an
 * ImageLoaderListener and whose what is one of the three codes. handleMessage reads the listener's
 * result and hands it to the matching handler on the listener's loader.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TaskResultHandler extends Handler{

    public static final int TASK_COMPLETED = 0;
    public static final int TASK_FAILED = 1;
    public static final int TASK_DECODE_OUT_OF_MEMORY = 2;

    public TaskResultHandler() {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
        // created the handler.
        super( Looper.getMainLooper() );
    }

    @Override
    public void handleMessage( Message msg ) {
        ImageLoaderListener listener = (ImageLoaderListener) msg.obj;
        // Messages with no listener are dropped.
        if ( listener == null )
            return;
        Bitmap bmp = listener.getResult();
        // Codes other than the three constants are ignored.
        switch ( msg.what ) {
            case TASK_COMPLETED:
                // A completed task with no bitmap is treated as a failure.
                if ( bmp == null ) {
                    listener.loader.handleFailedTask( listener );
                }
                else {
                    listener.loader.handleCompletedTask( listener, bmp );
                }
                break;
            case TASK_FAILED:
                listener.loader.handleFailedTask( listener );
                break;
            case TASK_DECODE_OUT_OF_MEMORY:
                listener.loader.handleOutOfMemory( listener );
                break;
        }
    }
}
