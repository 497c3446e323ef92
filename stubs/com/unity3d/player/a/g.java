// Stand-in for Unity's player surface view (shrunk name com.unity3d.player.a.g in the Unity
// Android player library, which is not served). A plain SurfaceView that the shell's
// CorePlayerActivity reads through UnityPlayer.getSurfaceView(); it draws nothing.
package com.unity3d.player.a;

import android.content.Context;
import android.view.SurfaceView;

public class g extends SurfaceView {
    public g(Context context) {
        super(context);
    }
}
