/*
 * Serializable record of app version, bundle, SDK version, key and skadnetIDList, with a default
 * for every field.
 */
package com.solrivia.mobile.js.modules

import kotlinx.serialization.Serializable

import com.solrivia.mobile.SDK_VERSION

@Serializable
data class AppData(
  public val version: String? = null,

  public val bundle: String? = null,

  public val sdkVersion: String = SDK_VERSION,

  public val key: String = "",

  public val skadnetIDList: List<String> = emptyList()
)
