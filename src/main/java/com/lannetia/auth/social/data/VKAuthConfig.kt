/*
 * VK auth settings, enabled by default only for the DGVG language flavor. Permissions and profile
 * fields are comma-separated lists. The concatenated field fragments each end with a comma except
 * the last, keeping names separate.
 */
package com.lannetia.auth.social.data

import drug.vokrug.LangFlavor
import drug.vokrug.getLangFlavor

class VKAuthConfig(
    enabled: Boolean = getLangFlavor("dgvg") == LangFlavor.DGVG,
    val permissions: String = "offline,photos",
    val fields: String = "first_name,last_name,photo_50,photo_100,photo_200," +
        "photo_200_orig,photo_400_orig,photo_max," +
        "photo_max_orig,contacts,city,country,bdate,sex," +
        "screen_name,relation",
) : AuthItemConfig(
    enabled = enabled
)
