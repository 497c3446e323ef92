/*
 * Greets a returning user with a sticker loaded from the server and a single button that closes
 * the dialog. It takes no arguments, so every instance looks the same.
 */
package drug.vokrug.utils.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import drug.vokrug.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class WelcomeBackDialog : CustomDialog<WelcomeBackDialog>() {

    override val layout: Int = R.layout.dialog_welcome_back_deleted_user

    private var image: ImageView? = null
    private var buttonOk: View? = null

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        image = root?.findViewById(R.id.img)
        image?.showServerImage(ImageType.STICKER.getMessageRef(167), ShapeProvider.ORIGINAL)

        buttonOk = root?.findViewById(R.id.good)
        // The layout's background for the button is replaced at runtime with a white button
        // drawable built for the current activity.
        buttonOk?.background = DrawableFactory.createButton(activity, Color.WHITE)
        buttonOk?.setOnClickListener { dismiss() }
    }
}
