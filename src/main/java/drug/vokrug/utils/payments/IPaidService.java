/*
 * Describes one paid service as an immutable pair of a short code string and an integer cost, and
 * lists the known codes as constants. useUnique tells callers whether a purchase of this service
 * should carry a unique identifier, and only the UNBLOCK_AVATAR code answers false.
 */
package drug.vokrug.utils.payments;

import java.io.Serializable;

/**
 * Платная услуга
 */
public final class IPaidService implements Serializable {
    public static final String BADGE = "g";
    public static final String COMPLIMENT = "h";
    public static final String MEETINGS = "4";
    public static final String PHOTOLINE = "p";
    public static final String PRESENT = "c";
    public static final String STICKER = "f";
    public static final String UNBLOCK_AVATAR = "b";
    public static final String VIP_MONTH = "m";
    public static final String VIP_WEEK = "w";
    public static final String VOTE = "e";
    public static final String WALL_CHOSEN = "a";
    public static final String WALL_COMMON = "9";
    public static final String WALL_NATIVE = "6";
    public static final String VIDEO_STREAM_LIKE = "i";
    public static final String VIDEO_STREAM_PRESENT = "j";

    private final String code;
    private final int serviceCost;
    public IPaidService(String code, int serviceCost) {
        this.code = code;
        this.serviceCost = serviceCost;
    }

    public String getCode() {
        return code;
    }

    /**
     * The string switch compares by content, so an equal code built elsewhere also matches; a null
     * code makes the switch throw NullPointerException.
     */
    public boolean useUnique() {
        switch (code) {
            case IPaidService.UNBLOCK_AVATAR:
                return false;
            default:
                return true;
        }
    }

    public int getCost() {
        return serviceCost;
    }

    @Override
    public String toString() {
        // Example: code "m" with cost 30 gives "Paid service: code[m], cost[30]".
        return String.format("Paid service: code[%s], cost[%s]", code, serviceCost);
    }
}
