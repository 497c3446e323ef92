/*
 * Runnable carrying one camera operation, meant to be posted to the UI thread: action 0 frees the
 * camera, and any other value registers it as a background observer.
 */
package zennonia.devices;

public final class CameraTask implements Runnable {

    private final int action;
    private final STKAndroidCamera camera;

    public CameraTask(STKAndroidCamera camera, int action) {
        this.action = action;
        this.camera = camera;
    }


    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                STKAndroidCamera.freeCamera(this.camera);
                break;
            default:
                STKAndroidCamera.registerObserver(this.camera);
        }
    }


}
