package drug.vokrug.utils.image;

import java.io.Serializable;

/**
 * One present of the presents catalogue, known by its id; its pictures come through
 * PresentsProvider.
 */
public class Present implements Serializable {
    /**
     * The whole identity of a present; getPresent matches on it.
     */
    public long id;

    public Present(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Present{" +
                "id=" + id +
                '}';
    }
}
