/*
 * Runtime-retained marker for parameters that carry a banner zone name.
 */
package drug.vokrug.ad

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class BannerZone
