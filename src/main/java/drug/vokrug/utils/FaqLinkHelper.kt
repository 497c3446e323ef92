/*
 * Builds a FAQ link by adding query parameters to the given URL. The parameters describe the
 * current user, device, app build, connection state and a comma-separated label list. User,
 * support and games data come from Components, and connection state comes from the system
 * connectivity service. If building the final URI throws UnsupportedOperationException, the
 * exception is logged and the source link is returned unchanged.
 */
package drug.vokrug.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build

import drug.vokrug.DistributionFlavor
import drug.vokrug.L10n
import drug.vokrug.LangFlavor
import drug.vokrug.app.DVApplication
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.getDistributionFlavor
import drug.vokrug.getLangFlavor

object FaqLinkHelper {
  private const val ACCOUNT_ID = "account_id"
  private const val UID = "uid"
  private const val CONNECTION_TYPE = "connection"

  @JvmStatic
  fun generateFaqLink(sourceLink: String): String {
    val resultBuilder = Uri.parse(sourceLink).buildUpon()
    val currentUser = Components.getCurrentUser()
    // When there is no current user, toString() on the null id gives the text "null", which is
    // then used for both uid and account_id.
    val userId = currentUser?.id.toString()

    resultBuilder.appendQueryParameter(UID, userId)
        .appendQueryParameter(ACCOUNT_ID, userId)
        .appendQueryParameter("locale", L10n.getLocalization()?.language ?: "")
        .appendQueryParameter("language", L10n.getLocalization()?.language ?: "")
        .appendQueryParameter("app_version", "5.6.2")
        .appendQueryParameter("code_version", "2207")
        .appendQueryParameter("device_model", Build.MODEL)
        .appendQueryParameter("os_version", Build.VERSION.RELEASE)
        .appendQueryParameter("bundle_id", "drug.vokrug")
    // The hash parameter is added only when the support use cases exist and their secret is
    // non-empty.
    Components.getSupportUseCasesNullable()?.requestHashSecret?.takeIf { it.isNotEmpty() }?.let {
      resultBuilder.appendQueryParameter("hash", it)
    }
    when {
      // Wi-Fi is checked before mobile data, and "offline" is used when neither reports a
      // connected network.
      isConnectedWifi() -> resultBuilder.appendQueryParameter(CONNECTION_TYPE, "ReachableViaLocalAreaNetwork")
      isConnectedMobile() -> resultBuilder.appendQueryParameter(CONNECTION_TYPE, "ReachableViaCarrierDataNetwork")
      else -> resultBuilder.appendQueryParameter(CONNECTION_TYPE, "offline")
    }

    // Labels describe login type, user status, distribution market and app flavour
    val tagBuilder = StringBuilder("os_android")
    // Both AuthType values of each provider map to one label. Any other type, including a missing
    // user or auth info, is labelled as phone login.
    val msgType = when (currentUser?.authInfo?.type) {
      AuthType.VK,
      AuthType.VK_ID -> ",l_vk"
      AuthType.FB,
      AuthType.FB_ID -> ",l_fb"
      AuthType.OK,
      AuthType.OK_ID -> ",l_ok"
      AuthType.GOOGLE,
      AuthType.GOOGLE_ID -> ",l_google"
      else -> ",l_phone"
    }
    tagBuilder.append(msgType)
    if (CurrentUserUtils.isModerator()) tagBuilder.append(",s_moder")
    if (currentUser?.isVip == true) tagBuilder.append(",s_vip")
    if (Components.getGamesUseCases()?.isGamesAvailable() == true) tagBuilder.append(",s_casino")
    if (currentUser?.payerType != 0L) tagBuilder.append(",s_pay")
    // There is no else branch, so every DistributionFlavor value needs a case here. A new enum
    // value will not compile until it is mapped.
    val marketItem = when (getDistributionFlavor("market")) {
      DistributionFlavor.MARKET -> ",m_google_play"
      DistributionFlavor.HUAWEI -> ",m_huawei"
      DistributionFlavor.XMSTORE -> ",m_xmstore"
      DistributionFlavor.DIRECT -> ",m_direct"
    }
    tagBuilder.append(marketItem)
    val dFlavorItem = when (getLangFlavor("dgvg")) {
      LangFlavor.DGVG -> ",d_dgvg"
      LangFlavor.FRIM -> ",d_frim"
    }
    tagBuilder.append(dFlavorItem)
    // Example: a VIP VK user who is not a moderator, has no casino and has payerType 0, on a
    // Google Play DGVG build, gets "os_android,l_vk,s_vip,m_google_play,d_dgvg".
    resultBuilder.appendQueryParameter("labels", tagBuilder.toString())

    return try {
      resultBuilder.build().toString()
    } catch (e: UnsupportedOperationException) {
      CrashCollector.logException(e)
      sourceLink
    }
  }

  private fun isConnectedWifi(): Boolean {
    val cm = DVApplication.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val ni = cm.activeNetworkInfo
    // Type 1 is the platform's ConnectivityManager.TYPE_WIFI constant.
    return ni?.isConnected == true && ni.type == 1
  }

  private fun isConnectedMobile(): Boolean {
    val cm = DVApplication.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val ni = cm.activeNetworkInfo
    // Type 0 is the platform's ConnectivityManager.TYPE_MOBILE constant.
    return ni?.isConnected == true && ni.type == 0
  }
}
