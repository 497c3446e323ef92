/*
 * Base dialog fragment that builds an AlertDialog around a subclass layout, keeps its caption in
 * the fragment arguments, and hands the inflated view to onViewCreated for subclasses to fill.
 * Setters return the subclass type through the self-referencing parameter, so calls chain before
 * show. show adds the fragment to the activity's fragment manager under a tag, and the optional
 * dismiss action runs after the base dismissal handling.
 */
package drug.vokrug.uikit.dialog

import io.reactivex.disposables.CompositeDisposable
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.uikit.R

abstract class CustomDialog<T : CustomDialog<T>> : DialogFragment() {
    companion object {
        private const val CAPTION = "caption"
        private const val CAPTION_DEFAULT = ""
    }

    var caption: TextView? = null

    @JvmField
    var captionValue: CharSequence = CAPTION_DEFAULT

    abstract val layout: Int
    open val style: Int = R.style.Dialog

    open val needRetainInstance: Boolean = true

    open val needCanceledOnTouchOutside: Boolean = false

    var root: View? = null

    private var dismissAction: (() -> Unit)? = null

    var subscriptions = CompositeDisposable()

    /**
     * Creates and attaches an empty bundle on first use, so setters can store values before the
     * dialog is shown.
     */
    fun dialogArguments(): Bundle {
        var arguments = arguments
        if (arguments == null) {
            arguments = Bundle()
            setArguments(arguments)
        }
        return arguments
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = needRetainInstance
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        // Inflated with a null parent; onViewCreated runs before the view is attached to the
        // dialog.
        val dialog = AlertDialog.Builder(activity as Context).create()
        root = LayoutInflater.from(activity).inflate(layout, null)
        onViewCreated(root)
        setStyle(STYLE_NO_FRAME, style)
        dialog.setView(root)
        dialog.setCanceledOnTouchOutside(needCanceledOnTouchOutside)
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }

    open fun onViewCreated(view: View?) {
        // Keeps the previous captionValue when arguments are absent; a stored null yields the
        // empty default, hiding the caption.
        arguments?.getCharSequence(CAPTION, CAPTION_DEFAULT)?.let {
            captionValue = it
        }

        caption = view?.findViewById(R.id.caption)
        if (captionValue.isNotEmpty()) {
            caption?.apply {
                setText(captionValue)
                visibility = View.VISIBLE
            }
        } else {
            caption?.visibility = View.GONE
        }
    }

    fun setDialogCancelable(cancelable: Boolean): T {
        super.setCancelable(cancelable)
        return this as T
    }

    fun setDismissAction(action: Runnable): T {
        dismissAction = { action.run() }
        return this as T
    }

    open fun show(activity: FragmentActivity?) {
        show(activity, true, null)
    }

    fun setCaption(caption: CharSequence?): T {
        dialogArguments().putCharSequence(CAPTION, caption)
        return this as T
    }

    fun setDismissAction(action: () -> Unit): T {
        dismissAction = action
        return this as T
    }

    fun show(activity: FragmentActivity?, forbidDuplicate: Boolean, tag: String?) {
        if (activity == null) return
        // A null or empty tag falls back to the class's simple name, for example
        // ConfirmDialogVertical for that subclass.
        val fragmentTag = if (tag == null || tag.isEmpty()) javaClass.simpleName else tag
        val fragmentManager = activity.supportFragmentManager
        // With forbidDuplicate, any fragment already under that tag blocks the show, whether or
        // not it is this dialog.
        if (forbidDuplicate && fragmentManager.findFragmentByTag(fragmentTag) != null) return
        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, fragmentTag)
        // Allows committing after the activity has saved its state instead of throwing.
        transaction.commitAllowingStateLoss()
    }
}
