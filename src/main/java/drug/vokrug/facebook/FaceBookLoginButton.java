package drug.vokrug.facebook;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.internal.ImageRequest;

import java.io.InputStream;
import java.net.URL;

import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.crash.CrashCollector;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The Facebook button of the older sign-in screens, and the Facebook profile picture of a user
 * who signed in through Facebook and has no photo of their own.
 */
public class FaceBookLoginButton extends AppCompatButton {

    /**
     * Side of the requested profile picture, in pixels.
     */
    private static final int BIG_PICTURE_SIZE = 640;

    public FaceBookLoginButton(Context context) {
        super(context);
    }

    public FaceBookLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceBookLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the user's Facebook profile picture off the UI thread and shows it in photoView,
     * refreshing the zoom attacher. A failed load leaves the view as it is.
     */
    public static void attachPhotoView(final Activity activity, final ImageView photoView,
                                       final PhotoViewAttacher attacher,
                                       final FBGeneratedPasswordCredentials credentials) {
        // The network read runs off the main thread, where Android forbids it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A square picture of 640 by 640 pixels is requested.
                    URL url = new URL(ImageRequest.getProfilePictureUri(credentials.facebookId, BIG_PICTURE_SIZE, BIG_PICTURE_SIZE).toString());
                    final Bitmap picture;
                    InputStream in = url.openStream();
                    try {
                        picture = BitmapFactory.decodeStream(in);
                    } finally {
                        // The stream is closed even when decoding throws.
                        in.close();
                    }
                    // A response that decodes to no image leaves the view unchanged.
                    if (picture == null) {
                        return;
                    }
                    // Views are touched only on the UI thread. The attacher is updated after the
                    // bitmap is set, so zoom bounds follow the new size.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            photoView.setImageBitmap(picture);
                            attacher.update();
                        }
                    });
                } catch (Exception e) {
                    // Malformed URL, I/O and other exceptions are only logged. Errors are not
                    // caught.
                    CrashCollector.logException(e);
                }
            }
        }).start();
    }
}
