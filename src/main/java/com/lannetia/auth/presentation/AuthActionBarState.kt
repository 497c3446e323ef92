/*
 * A plain value that describes the auth action bar: titles, back-button behaviour, visibility,
 * colours and progress. The trailing fields default to zero, null or false.
 */
package com.lannetia.auth.presentation

import androidx.annotation.AttrRes

data class AuthActionBarState(
        val abTitle: String?,
        val abButtonTitle: String?,
        val showBackButton: Boolean,
        val backPossible: Boolean,
        val backIcon: Int,
        val abVisible: Boolean,
        val actionBarColorAttr: Int,
        val actionBarElevation: Int = 0,
        val progress: Int = 0,
        @AttrRes val contentColor: Int? = null,
        val supportActionEnabled: Boolean = false
)
