/*
 * Factories for empty TreeSet and HashSet instances that infer the type argument; the overload
 * with a comparator orders the tree set by it.
 */
package drug.vokrug.utils;

import java.util.Comparator;
import java.util.HashSet;
import java.util.TreeSet;

public class Sets {
	public static <T> TreeSet<T> newTreeSet() {
		return new TreeSet<T>();
	}
	
	public static <T> TreeSet<T> newTreeSet(Comparator<T> comp) {
		return new TreeSet<T>(comp);
	}
	
	public static <T> HashSet<T> newHashSet() {
		return new HashSet<T>();
	}
}
