/*
 * Base dialog fragment for dialogs configured through chained setters that return the subclass
 * type T. Captions and other options are kept in the arguments bundle, and the dismiss action is
 * kept in a field. onCreate applies a frameless style and retains the instance. onCreateView
 * inflates the subclass layout and then calls the onViewCreated hook, which fills in the caption.
 * show adds the fragment under a tag and by default skips it when a fragment with that tag already
 * exists.
 */
package drug.vokrug.utils.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import drug.vokrug.R

/**
 * T is the concrete subclass; the setters cast this to T so chained calls keep that subclass's own
 * setters available.
 */
@Suppress("UNCHECKED_CAST")
abstract class CustomDialog<T: CustomDialog<T>> : DialogFragment() {
    open val isCanceledOnTouchOutside = false

    private var captionValue: CharSequence = CAPTION_DEFAULT

    protected var root: View? = null
    protected var caption: TextView? = null
    open val style = R.style.Dialog_Window

    protected abstract val layout: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the hook below receives the layout's root view itself.
        root = inflater.inflate(layout, null)
        onViewCreated(root)
        return root
    }

    /**
     * Subclasses override this and call super first, so the caption and outside-touch flag are set
     * before their own views.
     */
    protected open fun onViewCreated(root: View?) {
        if (arguments != null) {
            // A missing or null caption falls back to the empty default, which hides the caption
            // view.
            captionValue = arguments!!.getCharSequence(CAPTION, CAPTION_DEFAULT)
        }
        caption = root?.findViewById(R.id.caption)

        if (captionValue.isNotEmpty()) {
            caption?.text = captionValue
            caption?.visibility = View.VISIBLE
        } else {
            caption?.visibility = View.GONE
        }

        getDialog()?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, style)
        // Keeps the same instance across configuration changes, so fields outside the arguments,
        // like dismissAction, are not lost.
        setRetainInstance(true)
    }

    /**
     * Creates the bundle on first use, so the setters work on a fresh instance before it is shown.
     */
    protected fun dialogArguments(): Bundle {
        if (arguments == null) {
            arguments = Bundle()
        }
        return arguments!!
    }

    fun show(activity: FragmentActivity?, forbidDuplicate: Boolean, tag: String?) {
        if (activity == null) return
        // With no tag the class simple name is used. For example, a second ConfirmDialog shown
        // with a null tag while one is open is skipped.
        val actualTag = if (tag.isNullOrEmpty()) javaClass.simpleName else tag

        val fm = activity.supportFragmentManager

        // Looks for any attached fragment already using this tag and returns without showing if
        // one is found.
        if (forbidDuplicate) {
            var exist = false
            val fragments = fm.fragments
            if (fragments != null) {
                for (fragment in fragments) {
                    if (fragment != null && actualTag == fragment.tag) {
                        exist = true
                        break
                    }
                }
            }
            if (exist) {
                return
            }
        }

        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.add(this, actualTag)
        // Commits even after the activity state is saved, so a late call still adds the dialog
        // instead of throwing.
        fragmentTransaction.commitAllowingStateLoss()
    }

    open fun show(activity: FragmentActivity?) {
        show(activity, true, null)
    }

    private var dismissAction: Runnable? = null

    /**
     * The action runs after every dismissal, whatever button or gesture caused it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.run()
    }

    fun setDismissAction(action: Runnable) = apply {
        dismissAction = action
    } as T

    fun setDialogCancelable(cancelable: Boolean) = apply {
        setCancelable(cancelable)
    } as T

    fun setCaption(caption: CharSequence?) = apply {
        dialogArguments().putCharSequence(CAPTION, caption)
    } as T

    companion object {
        private const val CAPTION = "caption"
        private const val CAPTION_DEFAULT = ""
    }
}
