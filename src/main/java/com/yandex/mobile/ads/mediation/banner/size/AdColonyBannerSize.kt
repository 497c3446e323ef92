package com.yandex.mobile.ads.mediation.banner.size

internal class AdColonyBannerSize(val width: Int, val height: Int) {

    /**
     * Used to rank candidate sizes in findLargestSupportedSize.
     */
    val area = width * height

    override fun toString(): String = "BannerSize(width = $width, height = $height)"

    override fun equals(other: Any?): Boolean =
        (other is AdColonyBannerSize) && (width == other.width) && (height == other.height)

    /**
     * Uses the same two fields as equals, so equal sizes always hash equally.
     */
    override fun hashCode(): Int = 31 * width + height

    /**
     * Checks if {@code this} BannerSize fits inside the bounds specified by outer width and outer height.
     *
     * @param outerWidth - the width of the bounding surface
     * @param outerHeight - the height of the bounding surface
     * @return true if width and height of {@code this} are less or equal than the bounds specified by outer width and outer height.
     */
    fun isFitIn(outerWidth: Int, outerHeight: Int): Boolean = width <= outerWidth && height <= outerHeight
}
