/*
 * Builds a ConstraintLayout at runtime from a JSON description stored in a config value. getLayout
 * parses that description, and for each child inflateChild creates a view by its ViewType, adds it
 * to the layout and then runs a callback that sets the id, background, layout params and padding,
 * in that order. Sizes are in dp unless negative. Constraints point at other views by numeric id,
 * or at the parent when none is given. Types that inflateChild has no branch for go to a fallback
 * that shows a toast.
 */
package drug.vokrug.experiments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

import drug.vokrug.config.Config
import drug.vokrug.config.ConfigUtils
import drug.vokrug.utils.Utils

// Negative values are taken as raw layout constants, others as dp
private fun resolveSizeParam(paramValue: String, context: Context): Int {
    // Example: "-2" becomes -2, the value of WRAP_CONTENT, and "-1" becomes MATCH_PARENT; "48"
    // goes through size and Utils.dp. Text that is not a number throws in either branch.
    val i = if (paramValue.startsWith("-")) {
        Integer.parseInt(paramValue)
    } else {
        size(paramValue, context)
    }
    return i
}

private fun createDrawable(data: String, context: Context): Drawable? {
    val id = id(context, data)
    if (data.startsWith("#")) {
        val color = resolveColor(data, context)!!
        return ColorDrawable(color)
    } else if (id != 0) {
        if (data.contains("drawable/")) {
            return context.resources.getDrawable(id)
        } else if (data.contains("color/")) {
            return ColorDrawable(context.resources.getColor(id))
        }
    }
    return null
}

// Looks up a resource identifier given as "type/name"
private fun id(context: Context, name: String) = context.resources.getIdentifier(name, null, null)

fun getLayout(cfgName: String, context: Context): View {
    val layout = ConstraintLayout(context)
    // The !! operators make a missing config value, a null parse result or a null children list
    // throw rather than produce an empty layout.
    val config = ConfigUtils.objectFromJson(
        LayoutConfig::class.java,
        Config.getStringValue(cfgName)!!
    )!!
    val children = config.children!!
    children.forEach {
        // Children are added in list order. The lambda runs only after its view is in the layout.
        layout.inflateChild(it.id, it.type,
            { p ->
                val child = it
                // Padding comes after the background, so the configured padding is the last one
                // set on the view.
                setId(p, child)
                resolveBg(p, child)
                // The cast holds because addView without params gives the child ConstraintLayout's
                // default LayoutParams.
                resolveLayoutParams(child, p.layoutParams as ConstraintLayout.LayoutParams, context)
                resolvePaddings(p, child)
            },
            { s -> if (s != ViewType.TEXT) Toast.makeText(context, "Unimplemented Type: $s", Toast.LENGTH_SHORT).show() }
        )
    }
    return layout
}

/**
 * Each known type creates its view, adds it to this layout and only then calls afterInflate, so
 * the callback can read the layout params that addView assigns. Any other type creates nothing and
 * goes to elseVideInflate, whose default does nothing.
 */
private fun ConstraintLayout.inflateChild(id: String?, type : ViewType, afterInflate:(p:View)->Unit, elseVideInflate:(child:ViewType)->Unit = {}) {
    var view: View? = null
    when(type) {
        ViewType.TEXT -> {
            view = TextView(context)
            addView(view)
            afterInflate(view)
        }

        ViewType.IMAGE -> {
            view = ShapeableImageView(context)
            addView(view)
            afterInflate(view)
        }
        // BUTTON and INVISIBLE_BUTTON both build a MaterialButton and differ only in the style
        // passed to styled.
        ViewType.BUTTON -> {
            view = MaterialButton(context).apply {
                this.styled(MaterialButtonStyle.ROUNDED)
            }
            addView(view)
            afterInflate(view)
        }
        ViewType.INVISIBLE_BUTTON -> {
            view = MaterialButton(context).apply {
                this.styled(MaterialButtonStyle.CANCEL)
            }
            addView(view)
            afterInflate(view)
        }
        else -> elseVideInflate(type)
    }
}

/**
 * Nothing changes when bgPadding is null. A missing side becomes 0 and does not keep its old
 * value. Example: left "8" with the rest null gives (dp of 8, 0, 0, 0).
 */
private fun resolvePaddings(view: View, child: ChildConfig) {
    child.bgPadding?.let {
        view.setPadding(
            sizeNullable(it.left, view.context),
            sizeNullable(it.top, view.context),
            sizeNullable(it.right, view.context),
            sizeNullable(it.bottom, view.context)
        )
    }
}

private fun resolveLayoutParams(
    child: ChildConfig,
    params: ConstraintLayout.LayoutParams,
    context: Context
) {
    // With no layoutParams in the config, the defaults from addView stay in place.
    child.layoutParams?.let {
        params.width = resolveSizeParam(it.width, context)
        // A height of exactly "match_parent" leaves params.height unchanged; any other value is
        // parsed by resolveSizeParam.
        if (it.height != "match_parent") params.height = resolveSizeParam(it.height, context)
        // Horizontal and vertical constraints are resolved independently from the same toParent
        // string.
        resolveLeftRight(params, it.toParent, it.toLeftOf, it.toRightOf)
        resolveTopBottom(params, it.toParent, it.toTopOf, it.toBottomOf)
    }
}

private fun Array<String>.hasAnyIn(s : String?): Boolean {
    if (s != null) {
        (0..lastIndex).forEach { que ->
            if(this[que].isSubstring(s)) return true
        }
    }
    return false
}

/**
 * The receiver is the text searched for and the argument is the text searched in, so
 * "right".isSubstring("top_right") is true. A null argument gives false.
 */
private fun String.isSubstring(s : String?) : Boolean {
    return s != null && s.contains(this)
}

/**
 * toLeftOf pins this view's right edge to the left of the view with that numeric id, and toRightOf
 * pins the left edge to the right of that view. Both may be set. Only when neither is given is the
 * view anchored to the parent: at the right if toParent contains "right", otherwise at the left,
 * which includes a null toParent.
 */
private fun resolveLeftRight(
    params: ConstraintLayout.LayoutParams,
    toParent: String?,
    toLeftOf: String?,
    toRightOf: String?
) {
    var setted = false
    toLeftOf?.let {
        params.rightToLeft = it.toInt(); setted = true
    }
    toRightOf?.let {
        params.leftToRight = it.toInt(); setted = true
    }
    if (!setted) {
        if ("right".isSubstring(toParent)) {
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
}

/**
 * Same scheme vertically: toTopOf and toBottomOf take numeric ids. When neither is given, "bottom"
 * in toParent anchors the view to the parent's bottom; anything else, null included, anchors it to
 * the top.
 */
private fun resolveTopBottom(
    params: ConstraintLayout.LayoutParams,
    toParent: String?,
    toTopOf: String?,
    toBottomOf: String?
) {
    var setted = false
    toTopOf?.let {
        params.bottomToTop = it.toInt(); setted = true
    }
    toBottomOf?.let {
        params.topToBottom = it.toInt(); setted = true
    }
    if (!setted) {
        if ("bottom".isSubstring(toParent)) {
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
}

/**
 * The image step runs first and the color step second, so a non-empty bgColor replaces any bitmap
 * background.
 */
private fun resolveBg(view: View, child: ChildConfig) {
    if (child.bgImage.isNotEmpty()) {
        view.background = BitmapDrawable(
            view.context.resources,
            Base64Bytes.readImageBase64(child.bgImage!!)
        )
    } else if (child.type == ViewType.IMAGE) {
        view.background = null
    }
    if (child.bgColor.isNotEmpty()) {
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
        // for other text.
        view.background = ColorDrawable(Color.parseColor(child.bgColor))
    } else if (child.type == ViewType.IMAGE) {
        view.background = null
    }
}

private fun resolveColor(data: String, context: Context): Int? = if (data.startsWith("#")) {
    data.removePrefix("#").toInt(16)
} else if (data.contains("color/")) {
    context.resources.getColor(id(context, data))
} else {
    null
}

/**
 * The id string goes through getIdentifier, so view.id is 0 when no resource matches it.
 */
private fun setId(view: View, child: ChildConfig) {
    child.id?.let {
        view.id = id(view.context, child.id!!)
    }
}

/**
 * Only whole numbers parse; "1.5" throws NumberFormatException.
 */
private fun size(size: String, context : Context) = Utils.dp(size.toInt(), context)

/**
 * A null size becomes 0 without a dp conversion.
 */
private fun sizeNullable(size: String?, context : Context) = if (size != null) Utils.dp(size.toInt(), context) else 0
