package com.ralvilin.util;

/**
 * Walks an ICollection or the keys of an IMap once, in order.
 */
public interface Iterator {

	/**
	 * Does not advance; only next moves on.
	 */
	public boolean hasNext();

	/**
	 * Throws java.util.NoSuchElementException when nothing is left.
	 */
	public Object next();
}
