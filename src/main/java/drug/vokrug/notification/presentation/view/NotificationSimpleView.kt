/*
 * Renders one notification row from a NotificationBaseViewModel. initView fills in the main
 * avatar, the description text and the type icon from the model. setGroupedViewState hides the
 * text and icon layers when the row is shown as part of a group. Child views are looked up by id
 * on each call.
 */
package drug.vokrug.notification.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import drug.vokrug.contentlist.domain.entity.notifications.NotificationBaseViewModel
import drug.vokrug.notification.R
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class NotificationSimpleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.notification_simple_view, this)
    }

    /**
     * Fills the main icon, then the text, then the type icon; each step only reads the model, and
     * the view is returned for chaining.
     */
    fun initView(model: NotificationBaseViewModel): NotificationSimpleView {
        initMainIcon(model)
        initTextDescription(model)
        initSubIcon(model)
        return this
    }

    private fun initSubIcon(model: NotificationBaseViewModel) {
        // The icon comes from NotificationUtils.getIconResId, so SHOP and GAME get their own
        // drawables and every other type gets the shared important icon.
        findViewById<ImageView>(R.id.notify_icon_image).setImageResource(NotificationUtils.getIconResId(model.notificationType))
    }

    private fun initTextDescription(model: NotificationBaseViewModel) {
        // A non-blank message wins over the first user's nick. If there is neither, setDescription
        // is never called and the label keeps whatever text and visibility it had from the layout
        // or from an earlier initView call.
        when {
            model.message.isNotBlank() -> {
                setDescription(model.message)
            }
            model.userList.isNotEmpty() -> {
                model.userList.firstOrNull()?.let {
                    setDescription(it.nick)
                }
            }
        }
    }

    private fun initMainIcon(model: NotificationBaseViewModel) {
        // With at least one user, the first user's avatar is drawn with the TV shape; with an
        // empty list, a fixed round background drawable fills the image instead.
        if (model.userList.isNotEmpty()) {
            model.userList.firstOrNull()?.let {
                findViewById<ImageView>(R.id.main_image).showSmallUserAva(it, ShapeProvider.TV)
            }
        } else {
            findViewById<ImageView>(R.id.main_image).setImageResource(R.drawable.topsheet_round_light_bg)
        }
    }

    fun setGroupedViewState(groupedState: Boolean) {
        // INVISIBLE rather than GONE is used here, so the hidden views still take up their space
        // in the layout in grouped state.
        findViewById<TextView>(R.id.text_description).visibility = if (groupedState) View.INVISIBLE else View.VISIBLE
        findViewById<ImageView>(R.id.notify_bg_image).visibility = if (groupedState) View.INVISIBLE else View.VISIBLE
        findViewById<ImageView>(R.id.notify_icon_image).visibility = if (groupedState) View.INVISIBLE else View.VISIBLE
    }

    private fun setDescription(text: String) {
        // Unlike the button views, a blank description becomes INVISIBLE, not GONE, so the label
        // keeps its space.
        if (!text.isBlank()) {
            findViewById<TextView>(R.id.text_description).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_description).text = text
        } else {
            findViewById<TextView>(R.id.text_description).visibility = View.INVISIBLE
        }
    }

}
