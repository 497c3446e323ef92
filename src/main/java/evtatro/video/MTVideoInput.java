/*
 * Base video source that adds rotation and camera switching to the layer lifecycle, with frames
 * reported to a public delegate field.
 */
package evtatro.video;

public abstract class MTVideoInput implements MTVideoLayer {
    public MTVideoInputDelegate videoInputDelegate;

    public abstract void setRotationDegrees(int degrees);

    public abstract void switchToBackCamera(boolean backCamera);

    public abstract boolean backCameraActive();

}
