package drug.vokrug.video.presentation.views;

/**
 * One floating like of LikesAnimationDrawable: its shape, colour, sway (rotation and horizontal
 * offset), scale and size multiplier, and its time window in uptime milliseconds.
 */
class Like {
    LikeShape shape;
    float scale;
    int color;
    int rotation;
    int offsetX;
    long startTime;
    long duration;
    /**
     * Uptime milliseconds, like startTime.
     */
    long endTime;
    float sizeMultiplier;

    /**
     * The vertical position of a like that has run the given share of its time: it starts at the
     * bottom (height) and rises by height * percent * scale / full, so larger likes rise higher.
     */
    static float riseY(float percent, float scale, float full, float height) {
        // Example: height 100, percent 0.5, scale 1 and full 1 give 50. With scale 2, the same
        // like is at 0, the top, at half its time.
        return height - height * percent * scale / full;
    }
}
