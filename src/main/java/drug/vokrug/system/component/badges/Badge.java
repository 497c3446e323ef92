package drug.vokrug.system.component.badges;

/**
 * A badge a user can buy and show on the profile: its id and its price in coins. Two badges are
 * the same badge when their ids match.
 */
public class Badge {

    public final long id;
    public int cost;

    public Badge(long id, long cost) {
        this.id = id;
        // Narrowed to int, so a price beyond the int range wraps.
        this.cost = (int) cost;
    }

    @Override
    public boolean equals(Object o) {
        // Price is ignored, so a repriced badge still matches; hashCode agrees.
        return o instanceof Badge && ((Badge) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "Badge{id=" + id + ", cost=" + cost + "}";
    }
}
