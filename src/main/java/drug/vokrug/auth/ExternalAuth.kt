/*
 * Builds the social login buttons on the auth screen from a JSON config and passes login results
 * back to the providers. prepareViews parses the config and walks its ordered entries. It hides
 * each disabled provider's button and styles and wires each enabled one through setupData. Each
 * click handler first asks checkPersonalDataHook and only then logs a stats event and starts the
 * provider's login. init hands the context to the VK SDK, and handleActivityResult offers activity
 * results to VK before Facebook.
 */
package drug.vokrug.auth

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vk.api.sdk.VK
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.config.Config
import drug.vokrug.system.auth.AuthCfg
import drug.vokrug.system.auth.FbAuth
import drug.vokrug.typeface.TypefaceCompat
import drug.vokrug.uikit.DrawableFactory

/**
 * A login action applied to the auth screen; the same type serves as each provider's start action
 * and as the wrapped click handler built from it.
 */
typealias AuthFlowUnderTest = (AuthActivity) -> Unit

object ExternalAuth {

    fun init(c: Context) {
        VK.initialize(c)
    }

    fun prepareViews(
        activity: AuthActivity,
        root: View,
        checkPersonalDataHook: (AuthFlowUnderTest) -> Boolean,
    ) {
        // If the config yields null, return without changing any button, so the layout keeps its
        // inflated state.
        val authConfig = Config.EXTERNAL_AUTH.objectFromJson(AuthCfg::class.java) ?: return
        // Entries are handled in list order and a null list does nothing; names other than fb, ok
        // and vk are skipped, and a button whose name never appears is left untouched.
        authConfig.order?.forEach { externalAuthConfig ->
            val authName = externalAuthConfig.name ?: return@forEach
            when (authName) {
                "fb" -> {
                    // Shadows the outer root so the rest of the branch works on this provider's
                    // own container.
                    val root = root.findViewById<View>(R.id.fb)
                    // A disabled provider is hidden and never gets a click handler.
                    if (!externalAuthConfig.enabled) {
                        root.visibility = View.GONE
                        return@forEach
                    }
                    setupData(
                        activity = activity, root = root, l10nAuthButtonKey = "auth_fb",
                        logoRes = R.drawable.ic_fb_logo, btnColorRes = R.color.com_facebook_blue,
                        onClick = onClickWithTestHook(
                            startLogin = { authActivity ->
                                authActivity.statsSocialLogin("fb")
                                FbAuth.login(authActivity, externalAuthConfig)
                            },
                            checkPersonalDataHook = checkPersonalDataHook
                        )
                    )
                }
                "ok" -> {
                    val root = root.findViewById<View>(R.id.ok)
                    if (!externalAuthConfig.enabled) {
                        root.visibility = View.GONE
                        return@forEach
                    }
                    setupData(
                        activity = activity, root = root,
                        l10nAuthButtonKey = "auth_ok", logoRes = R.drawable.ic_odnoklsaniki_logo,
                        btnColorRes = R.color.odnoklasniki_color,
                        onClick = onClickWithTestHook(
                            startLogin = { authActivity ->
                                authActivity.statsSocialLogin("ok")
                                OkAuth.okAuth(authActivity, externalAuthConfig)
                            },
                            checkPersonalDataHook = checkPersonalDataHook
                        )
                    )
                }
                "vk" -> {
                    val root = root.findViewById<View>(R.id.vk)
                    if (!externalAuthConfig.enabled) {
                        root.visibility = View.GONE
                        return@forEach
                    }
                    setupData(
                        activity = activity, root = root,
                        l10nAuthButtonKey = "auth_vk", logoRes = R.drawable.ic_vk_logo,
                        btnColorRes = R.color.vk_color,
                        onClick = onClickWithTestHook(
                            startLogin = { authActivity ->
                                authActivity.statsSocialLogin("vk")
                                VkAuth.vkLogin(authActivity, externalAuthConfig)
                            },
                            checkPersonalDataHook = checkPersonalDataHook
                        )
                    )
                }
            }
        }
    }

    /**
     * The click first hands startLogin to the hook; the login runs right away only when the hook
     * returns true, otherwise nothing more happens here.
     */
    private fun onClickWithTestHook(
        startLogin: AuthFlowUnderTest,
        checkPersonalDataHook: (AuthFlowUnderTest) -> Boolean
    ): AuthFlowUnderTest {
        return { authActivity ->
            if (checkPersonalDataHook(startLogin)) {
                startLogin(authActivity)
            }
        }
    }

    private fun setupData(
        activity: AuthActivity,
        root: View,
        l10nAuthButtonKey: String,
        logoRes: Int,
        btnColorRes: Int,
        onClick: (AuthActivity) -> Unit,
    ) {
        // The icon is looked up by an id from the Facebook SDK's resources, so every provider
        // container must hold a view with that id.
        root.findViewById<ImageView>(com.facebook.R.id.icon).setImageResource(logoRes)
        val btnText = root.findViewById<TextView>(R.id.registration_button_text)
        val btnBg = DrawableFactory.createButton(
            btnColorRes,
            root.context
        )
        // Two layout shapes are supported: with a text view, it becomes the styled, localized,
        // clickable button; without one, the whole container takes the click and the background.
        if (btnText != null) {
            btnText.background = btnBg
            btnText.setOnClickListener { onClick(activity) }
            TypefaceCompat.setRobotoMediumTypeface(btnText)
            btnText.text = L10n.localize(l10nAuthButtonKey)
        } else {
            root.setOnClickListener { onClick(activity) }
            root.background = btnBg
        }
    }

    /**
     * Returns false for a null activity without consulting any provider; true means a provider
     * consumed the result, and Facebook sees it only when VK declined it.
     */
    fun handleActivityResult(activity: AuthActivity?, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        activity ?: return false
        return when {
            VkAuth.handleActivityResult(activity, requestCode, resultCode, data) -> true
            else -> FbAuth.handleActivityResult(requestCode, resultCode, data)
        }
    }

}
