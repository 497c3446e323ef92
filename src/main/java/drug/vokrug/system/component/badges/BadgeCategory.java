package drug.vokrug.system.component.badges;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop category of badges. Category 0 holds the badges the user owns.
 */
public class BadgeCategory {

    public final long id;
    public final List<Badge> badges;

    public BadgeCategory(long id) {
        // A new empty list, owned by this category.
        this(new ArrayList<Badge>(), id);
    }

    /**
     * The badges are copied, so the category's list can be changed on its own.
     */
    public BadgeCategory(List<Badge> badges, long id) {
        this.badges = new ArrayList<>(badges);
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Compared by id only: categories with different badges are equal when their ids match,
        // and hashCode agrees.
        return o instanceof BadgeCategory && ((BadgeCategory) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "BadgeCategory{id=" + id + ", badges=" + badges + "}";
    }
}
