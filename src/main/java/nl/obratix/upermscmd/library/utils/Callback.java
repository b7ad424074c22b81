/*
 * Generic one-method handler that takes a value of type T, so a lambda can implement it.
 */
package nl.obratix.upermscmd.library.utils;

public interface Callback<T> {
    public void call(T data);
}
