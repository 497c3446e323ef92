package drug.vokrug.utils.image;

import drug.vokrug.system.command.chunk.ChunkHelper;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the presents catalogue: its id (ChunkHelper asks for its presents by it), its
 * localized name and its presents, filled in place chunk by chunk.
 */
public class PresentCategory implements ChunkHelper.Id, Serializable {
    public long id;
    public String name;
    /**
     * Must be a mutable list: addNewPresent inserts into it.
     */
    public List<Present> presents;

    public PresentCategory(long id, String name, List<Present> presents) {
        this.id = id;
        this.name = name;
        this.presents = presents;
    }

    @Override
    public long getId() {
        // ChunkHelper.Id asks for this id.
        return id;
    }

    /**
     * The present of this category with that id, or null.
     */
    public Present getPresent(long presentId) {
        // A linear scan; if an id appears twice, the first match wins.
        for (Present present : presents) {
            if (present.id == presentId) {
                return present;
            }
        }
        return null;
    }

    /**
     * A newly appeared present goes first in the category.
     */
    public void addNewPresent(Present present) {
        // add(0, ...) shifts the rest; on an unmodifiable list it throws
        // UnsupportedOperationException.
        presents.add(0, present);
    }

    @Override
    public String toString() {
        return "PresentCategory{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", presents=" + presents +
                '}';
    }
}
