/*
 * Receive-content listener for a CoreEditText that passes each content delivery, with the
 * receiving view, to CoreEditText.handleReceivedContent. Whatever that returns is the part left
 * unconsumed for default handling.
 */
package core.views;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class ContentReceiver implements OnReceiveContentListener {
    public final AndroidTextView.CoreEditText editText;

    public ContentReceiver(AndroidTextView.CoreEditText coreEditText) {
        this.editText = coreEditText;
    }

    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        return AndroidTextView.CoreEditText.handleReceivedContent(this.editText, view, contentInfoCompat);
    }

}
