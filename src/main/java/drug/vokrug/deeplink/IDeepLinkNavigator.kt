package drug.vokrug.deeplink

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * The string overload accepts a null activity; the Intent overload needs one and returns whether
 * the deep link was handled.
 */
interface IDeepLinkNavigator {

    /**
     * These are the values getLastOpenScreen returns and onOpen receives.
     */
    enum class Screens {
        CHATS,
        FRIENDS,
        EVENTS,
        GUESTS,
        VIDEO_STREAMS,
        GAMES,
        BROADCASTS,
        SEARCH,
        SELF_BROADCAST,
        LOYALTY_ONBOARDING,
        UNDEFINED;
    }

    /**
     * Метод обрабатывает дип линк
     */
    fun handleDeepLink(activity: FragmentActivity?, deepLink: String)

    /**
     * Возвращает последний открытый экран
     */
    fun getLastOpenScreen(): Screens?

    /**
     * Обрабатывает диплинк из интента
     * @param onOpen коллбэк с последним открытым экраном
     * @return true, если диплинк обработан
     */
    fun handleDeepLink(activity: FragmentActivity, intent: Intent, onOpen: (screens: Screens) -> Unit): Boolean
}
