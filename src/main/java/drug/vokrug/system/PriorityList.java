/*
 * List split into three consecutive bands, HIGH then MEDIUM then LOW. The three counters give the
 * band boundaries: HIGH occupies indices below highPriorityCount, MEDIUM follows, and LOW starts
 * at highPriorityCount+mediumPriorityCount. Readers walk it by index through size and get, and the
 * backing list is a CopyOnWriteArrayList.
 */
package drug.vokrug.system;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PriorityList<T> {
    private final List<T> list = new CopyOnWriteArrayList<T>();

    private int lowProirityCount = 0;
    private int mediumPriorityCount = 0;
    private int highPriorityCount = 0;

    /**
     * Each element goes to the front of its own band, so within a band the newest comes first. For
     * example, adding LOW a, MEDIUM b, HIGH c, then MEDIUM d gives [a], [b,a], [c,b,a], and
     * finally [c,d,b,a].
     */
    public void add(Priority priority, T object) {
        switch (priority) {
            case HIGH:
                list.add(0, object);
                highPriorityCount++;
                break;
            case MEDIUM:
                list.add(highPriorityCount, object);
                mediumPriorityCount++;
                break;
            case LOW:
                list.add((mediumPriorityCount + highPriorityCount), object);
                lowProirityCount++;
                break;
            default:
                break;
        }
    }

    /**
     * The band is decided from the index of the first equal element. list.remove(object) removes
     * that same first occurrence, so the counter that is decremented matches the element removed.
     */
    public void remove(T object) {
        int index = list.indexOf(object);
        if (index != -1) {
            if (index < highPriorityCount) {
                highPriorityCount--;
            } else if (index >= (highPriorityCount + mediumPriorityCount)) {
                lowProirityCount--;
            } else {
                mediumPriorityCount--;
            }
            list.remove(object);
        }
    }

    public int size() {
        return list.size();
    }

    public T get(int i) {
        return list.get(i);
    }

    public boolean contains(T object) {
        return list.contains(object);
    }

    public enum Priority {
        HIGH,
        MEDIUM,
        LOW
    }
}
