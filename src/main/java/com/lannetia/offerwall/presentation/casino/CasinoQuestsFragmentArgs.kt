/*
 * Navigation arguments for the quests screen, carrying one required string, kamaToken. It converts
 * to and from a Bundle or a SavedStateHandle under the same key. Both read paths reject an absent
 * or null value with IllegalArgumentException, so a constructed instance always holds a non-null
 * token.
 */
package com.lannetia.offerwall.presentation.casino

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CasinoQuestsFragmentArgs(
  val kamaToken: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("kamaToken", this.kamaToken)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("kamaToken", this.kamaToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CasinoQuestsFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(CasinoQuestsFragmentArgs::class.java.classLoader)
      val __kamaToken : String?
      if (bundle.containsKey("kamaToken")) {
        __kamaToken = bundle.getString("kamaToken")
        if (__kamaToken == null) {
          throw IllegalArgumentException("Argument \"kamaToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kamaToken\" is missing and does not have an android:defaultValue")
      }
      return CasinoQuestsFragmentArgs(__kamaToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CasinoQuestsFragmentArgs {
      val __kamaToken : String?
      if (savedStateHandle.contains("kamaToken")) {
        // The SavedStateHandle path has no class loader step, but it applies the same missing-key
        // and null checks as fromBundle.
        __kamaToken = savedStateHandle["kamaToken"]
        if (__kamaToken == null) {
          throw IllegalArgumentException("Argument \"kamaToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kamaToken\" is missing and does not have an android:defaultValue")
      }
      return CasinoQuestsFragmentArgs(__kamaToken)
    }
  }
}
