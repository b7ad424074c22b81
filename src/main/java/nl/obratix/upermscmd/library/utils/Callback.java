package nl.obratix.upermscmd.library.utils;

/**
 * Single method, so a lambda can be passed where a Callback is expected.
 */
public interface Callback<Key> {
    public void call(Key data);
}
