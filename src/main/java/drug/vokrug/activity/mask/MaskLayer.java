/*
 * Holds where one mask sits over a view: offset, rotation, scale and a mirror flag, plus the mask
 * and view sizes. Each change method updates one value and then rebuilds the transform matrix and
 * its inverse. setBase centres the layer on first layout and rescales and repositions it when the
 * view size changes. The state travels through a Parcel, but the two matrices do not.
 */
package drug.vokrug.activity.mask;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

public class MaskLayer implements Parcelable {

    public static final Parcelable.Creator<MaskLayer> CREATOR = new Parcelable.Creator<MaskLayer>() {
        @Override
        public MaskLayer createFromParcel(Parcel source) {
            return new MaskLayer(source);
        }

        @Override
        public MaskLayer[] newArray(int size) {
            return new MaskLayer[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; the matrices stay null until a
     * change method runs invalidateMatrix.
     */
    public MaskLayer(Parcel in) {
        this.maskId = in.readLong();
        this.rotation = in.readFloat();
        this.scale = in.readFloat();
        this.realScale = in.readFloat();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.maskWidth = in.readFloat();
        this.maskHeight = in.readFloat();
        this.viewWidth = in.readFloat();
        this.viewHeight = in.readFloat();
        this.mirror = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.maskId);
        dest.writeFloat(this.rotation);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.realScale);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.maskWidth);
        dest.writeFloat(this.maskHeight);
        dest.writeFloat(this.viewWidth);
        dest.writeFloat(this.viewHeight);
        dest.writeInt(this.mirror ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The matrices are not copied, so the copy has none until it is next changed.
     */
    public MaskLayer(MaskLayer toCopy) {
        this.rotation = toCopy.rotation;
        this.scale = toCopy.scale;
        this.realScale = toCopy.realScale;
        this.x = toCopy.x;
        this.y = toCopy.y;
        this.maskWidth = toCopy.maskWidth;
        this.maskHeight = toCopy.maskHeight;
        this.viewWidth = toCopy.viewWidth;
        this.viewHeight = toCopy.viewHeight;
        this.mirror = toCopy.mirror;
        this.maskId = toCopy.maskId;
    }

    public MaskLayer(Long maskId) {
        this.maskId = maskId;
    }

    Matrix matrix = null;
    Matrix invertMaskMatrix = null;
    /**
     * The matrix uses scale; realScale keeps the unclamped product of every factor, so shrinking
     * below the minimum and growing back returns to the same size.
     */
    float scale = 1;
    private float realScale = 1;
    public final Long maskId;
    private float rotation;
    float x;
    float y;
    private float maskWidth;
    private float maskHeight;
    private float viewWidth;
    private float viewHeight;
    boolean mirror;

    /**
     * Smallest factor that keeps both sides at least 50 units: for a 200 by 100 mask, max(0.25,
     * 0.5) gives 0.5, making it 100 by 50.
     */
    private float getMinScale(float width, float height) {
        return Math.max(50 / width,
                50 / height);
    }

    public void scale(float value) {
        // abs drops a negative factor, so scaling cannot flip the mask; flipping is left to
        // mirror().
        this.realScale *= Math.abs(value);
        this.scale = Math.max(this.realScale,
                getMinScale(maskWidth, maskHeight));
        this.invalidateMatrix();
    }

    private void invalidateMatrix() {
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }
        // Rotation and scale pivot on the mask centre, preScale puts the mirror flip before both,
        // and the translation by x and y comes last; the inverse maps view points back into mask
        // coordinates.
        matrix.setRotate(rotation, maskWidth / 2, maskHeight / 2);
        matrix.postScale(scale, scale, maskWidth / 2, maskHeight / 2);
        if (mirror) {
            matrix.preScale(-1, 1, maskWidth / 2, maskHeight / 2);
        }
        matrix.postTranslate(x, y);
        if (invertMaskMatrix == null) {
            invertMaskMatrix = new Matrix();
        }
        matrix.invert(invertMaskMatrix);
    }

    public void rotate(float angle) {
        this.rotation += angle;
        this.invalidateMatrix();
    }

    public void translate(float tx, float ty) {
        this.x += tx;
        this.y += ty;
        this.invalidateMatrix();
    }

    public void setBase(float maskWidth, float maskHeight, float viewWidth, float viewHeight) {
        // Returns early when the view size is unchanged, even if the mask size differs.
        if (this.viewHeight == viewHeight && this.viewWidth == viewWidth) {
            return;
        }
        if (this.viewHeight != 0 && this.viewWidth != 0) {
            // Going from a 400 by 800 view to 200 by 400 gives factor 0.5: realScale halves, and
            // the offset from the centred position shrinks by the same factor, so a 100-wide mask
            // at x 150 ends at x 50.
            float scale = Math.min(viewWidth / this.viewWidth, viewHeight / this.viewHeight);
            this.realScale *= scale;
            this.scale = Math.max(this.realScale, getMinScale(maskWidth, maskHeight));
            this.x = (viewWidth - maskWidth) / 2 + (this.x - (this.viewWidth - maskWidth) / 2) * scale;
            this.y = (viewHeight - maskHeight) / 2 + (this.y - (this.viewHeight - maskHeight) / 2) * scale;

            this.maskWidth = maskWidth;
            this.maskHeight = maskHeight;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
        } else {
            this.maskWidth = maskWidth;
            this.maskHeight = maskHeight;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;

            // First layout: a 100 by 100 mask in a 400 by 800 view gets realScale min(4, 8) / 2 =
            // 2, and x 150, y 350 centre it.
            this.scale = Math.max(this.realScale =
                            Math.min(viewWidth / maskWidth,
                                    viewHeight / maskHeight) / 2,
                    getMinScale(maskWidth, maskHeight));
            this.x = (viewWidth - maskWidth) / 2;
            this.y = (viewHeight - maskHeight) / 2;
        }
        this.invalidateMatrix();
    }

    public void mirror() {
        mirror = !mirror;
        this.invalidateMatrix();
    }
}
