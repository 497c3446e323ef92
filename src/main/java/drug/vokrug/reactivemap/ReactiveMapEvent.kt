/*
 * Represents a keyed-collection change as add, remove or replace events holding a key and value,
 * with replace also keeping the prior value. Each kind redefines equality to match only its own
 * kind with equal non-null fields.
 */
package drug.vokrug.reactivemap

sealed class ReactiveMapEvent<K, V>(open val key: K, open val value: V) {
    // A null key or value never counts as equal, not even to null.
    override fun equals(other: Any?): Boolean = other is ReactiveMapEvent<*, *>
            && other.key?.equals(key) == true && other.value?.equals(value) == true

    /**
     * Null parts hash as 0: key hash 1 and value hash 2 give (1 xor 2) shl 2 = 12.
     */
    override fun hashCode(): Int =
        ((key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)) shl 2

    override fun toString(): String = "Key:$key Value:$value"

    data class Add<K, V>(override val key: K, override val value: V) :
        ReactiveMapEvent<K, V>(key, value) {
        /**
         * An Add never equals a Remove with the same key and value, though both share the base
         * hash.
         */
        override fun equals(other: Any?): Boolean = other is Add<*, *>
                && other.key?.equals(key) == true && other.value?.equals(value) == true

        override fun hashCode(): Int = super.hashCode()
    }

    data class Remove<K, V>(override val key: K, override val value: V) :
        ReactiveMapEvent<K, V>(key, value) {
        override fun equals(other: Any?): Boolean = other is Remove<*, *>
                && other.key?.equals(key) == true && other.value?.equals(value) == true

        override fun hashCode(): Int = super.hashCode()
    }

    data class Replace<K, V>(override val key: K, override val value: V, val oldValue: V) :
        ReactiveMapEvent<K, V>(key, value) {
        override fun equals(other: Any?): Boolean = other is Replace<*, *>
                && other.key?.equals(key) == true && other.value?.equals(value) == true
                && other.oldValue?.equals(oldValue) == true

        /**
         * Key hash 1, old hash 2, value hash 4: (1 xor 2) shl 2 = 12, xor 4 = 8, shr 2 = 2.
         */
        override fun hashCode(): Int =
            ((((key?.hashCode() ?: 0) xor (oldValue?.hashCode() ?: 0)) shl 2) xor (value?.hashCode() ?: 0)) shr 2

        override fun toString(): String = "${super.toString()} OldValue: $oldValue"
    }
}
