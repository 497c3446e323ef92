/*
 * OK auth settings with an app id and key, enabled by default only when the language flavor is
 * DGVG. The fields default is one comma-separated list of profile field names built by
 * concatenation. Every fragment except the last ends with a comma, so names neither merge nor
 * leave empty entries.
 */
package com.lannetia.auth.social.data

import drug.vokrug.LangFlavor
import drug.vokrug.getLangFlavor

class OKAuthConfig(
    enabled: Boolean = getLangFlavor("dgvg") == LangFlavor.DGVG,
    val appId: String = "YOUR_OK_APP_ID",
    val appKey: String = "YOUR_OK_APP_KEY",
    val fields: String = "user.uid,user.locale,user.first_name," +
        "user.last_name,user.name,user.gender,user.age,user.birthday,user.has_email,user.current_status,user.current_status_id," +
        "user.current_status_date,user.online,user.photo_id,user.pic_1,user.pic_2,user.pic_3," +
        "user.pic_4,user.pic_5,user.pic50x50,user.pic128x128,user.pic128max," +
        "user.pic180min,user.pic240min,user.pic320min,user.pic190x190,user.pic640x480," +
        "user.pic1024x768,user.pic_full,user.location",
) : AuthItemConfig(
    enabled = enabled
)
