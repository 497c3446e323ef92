/*
 * Pairs a personal data type with a link, parcelable for Android bundles.
 */
package com.lannetia.auth.data

import android.os.Parcelable
import drug.vokrug.activity.auth.personaldata.domain.Type
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalDataLink(
    val type: Type,
    val link: String
) : Parcelable
