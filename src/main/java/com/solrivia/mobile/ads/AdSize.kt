/*
 * Serializable width-and-height pair for ad slots, with preset sizes for common banner dimensions
 * in the companion object.
 */
package com.solrivia.mobile.ads

import kotlinx.serialization.Serializable

@Serializable
data class AdSize(
  val width: Int,
  val height: Int,
) {
  companion object {
    val BANNER_320x50 = AdSize(320, 50)
    val BANNER_300x250 = AdSize(300, 250)
    val BANNER_468x60 = AdSize(468, 60)
    val BANNER_320x100 = AdSize(320, 100)
    val BANNER_728x90 = AdSize(728, 90)
    val BANNER_160x600 = AdSize(160, 600)
  }
}
