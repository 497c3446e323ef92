/*
 * Picks items at random with probability proportional to each item's integer weight.
 * createRandomList repeats the pick without replacement, producing a weighted shuffle of all
 * items.
 */
package drug.vokrug.random;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class WeighRandomChoice<T extends WeighRandomChoice.Weight> {
    private final List<T> data;
    private Random random = new Random();

    public WeighRandomChoice(@NonNull List<T> data) {
        // The wrapper is a read-only view, so later changes to the caller's list still show
        // through.
        this.data = Collections.unmodifiableList(data);
    }

    public List<T> createRandomList() {
        List<T> result = new LinkedList<>();
        List<T> input = new ArrayList<>(data);
        // The loop runs once per original item and removes each pick from the working copy. The
        // result therefore holds every item exactly once, with heavier items tending to appear
        // earlier.
        for (int index = 0; index < data.size(); index++) {
            WeighRandomChoice.Weight element = getRandom(input);
            //noinspection SuspiciousMethodCalls
            input.remove(element);
            //noinspection SuspiciousMethodCalls
            result.add((T) element);
        }
        return result;
    }

    @Nullable
    public T getRandom() {
        return getRandom(this.data);
    }

    @Nullable
    public T getRandom(List<T> data) {
        if (data.isEmpty()) {
            return null;
        }
        int totalWeight = 0;
        for (T item : data) {
            totalWeight += item.getWeight();
        }
        // nextInt throws IllegalArgumentException when the total weight is zero or negative.
        // Example: weights 1 and 3 give a total of 4. A draw of 0 becomes -1 after the first item
        // and picks it, while a draw of 2 becomes 1 and then -2, picking the second.
        int randomIndex = random.nextInt(totalWeight);
        for (T item : data) {
            randomIndex -= item.getWeight();
            if (randomIndex < 0) {
                return item;
            }
        }
        return null;
    }


    public interface Weight {
        int getWeight();
    }
}
