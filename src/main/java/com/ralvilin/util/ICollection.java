package com.ralvilin.util;

/**
 * An ordered collection of values as the client library hands them over: answers and pushes carry
 * it for nested records, and commands may carry it as a parameter. Elements may be null.
 */
public interface ICollection {

	public void add(Object value);

	public int size();

	/**
	 * The returned Iterator has no remove, so elements can only be added.
	 */
	public Iterator iterator();

	public Object[] toArray();

	/**
	 * Copies the elements into an array of the runtime type of the given one, as
	 * java.util.Collection does; a too short array is replaced by a new one of that type.
	 */
	public Object[] toArray(Object[] array);
}
