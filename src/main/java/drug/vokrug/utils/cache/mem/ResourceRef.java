/*
 * Value key pairing a type string with a numeric id; equality and hashing use only these two
 * fields.
 */
package drug.vokrug.utils.cache.mem;

/**
 * Hash entity descriptor including {@code lowerPriority} flag.
 */
@Deprecated
public class ResourceRef {

    public final String type;
    public final long id;
    /**
     * Kept for callers but ignored by equals and hashCode, so refs differing only here are equal.
     */
    public final short lowerPriority;

    public ResourceRef(String type, long id) {
        this(type, id, (short) 0);
    }

    public ResourceRef(String type, long id, short lowerPriority) {
        this.type = type;
        this.id = id;
        this.lowerPriority = lowerPriority;
    }

    @Override public boolean equals(Object another) {
        if (this == another)
            return true;
        if (another == null)
            return false;
        if (!(another instanceof ResourceRef))
            return false;
        ResourceRef another_ = (ResourceRef) another;
        if (this.id != another_.id)
            return false;
        return this.type.equals(another_.type);
    }

    @Override public int hashCode() {
        // Folds the long id into 32 bits by XOR of its halves, the way Long.hashCode does, then
        // mixes in the type hash.
        return this.type.hashCode() * 31 + (int) (this.id ^ (this.id >>> 32));
    }
}
