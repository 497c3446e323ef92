/*
 * A sticker identified by an id within a category and ranked by a usage rating. Equality and the
 * hash code use only the id, so lists and sets treat copies with the same id as one sticker.
 * increaseRating also schedules the new rating to be written through StickersDB.
 */
package drug.vokrug.utils.sticker;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.db.StickersDB;
import drug.vokrug.utils.smile.IRated;

import java.util.TimerTask;

public class Sticker implements IRated {

    private static final int MAX_RATING = Integer.MAX_VALUE;

    public long id;
    public long categoryId;
    public int rating;

    public Sticker(long id, long categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        else if (o instanceof Sticker) return id == ((Sticker) o).id;
        return false;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(id).hashCode();
    }

	public long getId() {
		return id;
	}

	public long getCategoryId() {
		return categoryId;
	}

    public void increaseRating() {
        if (rating != MAX_RATING) {
            rating++;
            // The database write is scheduled on the timer component with a delay of 1, not
            // performed inside this call.
            Components.getTimerComponent().schedule(new TimerTask() {
                @Override
                public void run() {
                    StickersDB.updateRating(Sticker.this);
                }
            }, 1);
        }
    }

    @Override
    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    @Override
    public int getOrder() {
        // The cast keeps only the low 32 bits of the id, so for larger ids the comparator's
        // tiebreak works on the truncated value.
        return (int) id;
    }

    @Override
    public String toString() {
        return "Sticker{" +
                "id=" + id +
                ", categoryId=" + categoryId +
                '}';
    }
}
