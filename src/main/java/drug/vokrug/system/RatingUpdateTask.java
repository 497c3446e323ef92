package drug.vokrug.system;

import java.util.TimerTask;

/**
 * The timer task of the rating: kind 0 is the client's periodic check (while logged in, the rating
 * is requested as long as none has arrived yet), kind 1 the storage's hourly refresh.
 */
final class RatingUpdateTask extends TimerTask {

    private final Object owner;
    private final int kind;

    /**
     * For kind 0 owner must be a ClientCore, for kind 1 a RatingStorage; otherwise run throws
     * ClassCastException. Other kinds do nothing.
     */
    RatingUpdateTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ClientCore core = (ClientCore) owner;
                if (core.isLogined()) {
                    RatingStorage storage = RatingStorage.getInstance();
                    // Once a rating is held, the periodic check keeps running but requests
                    // nothing.
                    if (storage.getRating().isEmpty()) {
                        storage.updateRating();
                    }
                }
                break;
            }
            case 1:
                ((RatingStorage) owner).updateRating();
                break;
            default:
                break;
        }
    }
}
