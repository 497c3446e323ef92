/*
 * Models a serializable broadcast template with an id, a numeric type and a parameter that is
 * either text or a sticker id. Each parameter kind reports its own type code from the companion
 * constants: Text gives TYPE_TEMPLATE and Sticker gives TYPE_STICKER. The hash code is built from
 * the full string form, which includes id, type and param.
 */
package drug.vokrug.broadcast

import java.io.Serializable

class LiveTemplate(val id: Long, val type: Long, val param: Param) : Serializable {
    abstract class Param : Serializable {
        abstract val type: Int
    }

    class Text(val text: String) : Param() {
        override fun toString(): String {
            return "Text{" +
                    "text='" + text + '\'' +
                    '}'
        }

        override val type: Int get() = TYPE_TEMPLATE
    }

    class Sticker(val stickerId: Long) : Param() {
        override fun toString(): String {
            return "Sticker{" +
                    "stickerId=" + stickerId +
                    '}'
        }

        override val type: Int get() = TYPE_STICKER
    }

    /**
     * Equality looks only at id, so two templates with the same id but a different type or param
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val template = other as LiveTemplate?
        return template != null && id == template.id
    }

    override fun hashCode(): Int {
        return toString().hashCode()
    }

    override fun toString(): String {
        return "LiveTemplate{" +
                "id=" + id +
                ", type=" + type +
                ", param=" + param +
                '}'
    }

    companion object {
        const val TYPE_USER_INPUT = 0
        const val TYPE_TEMPLATE = 1
        const val TYPE_STICKER = 2
    }
}
