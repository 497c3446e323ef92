/*
 * Sets a view's background to a bitmap resource repeated as a tile.
 */
package drug.vokrug.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class DrawableHelper {

    public static void createBackground(View v, Resources res, int backgroundImg) {
        // The resource is decoded at full size on each call, with nothing cached between calls.
        Bitmap bitmap = BitmapFactory.decodeResource(res, backgroundImg);
        BitmapDrawable bm = new BitmapDrawable(res, bitmap);
        // REPEAT on both axes tiles the bitmap across the view instead of stretching it.
        bm.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        v.setBackground(bm);
    }
}
