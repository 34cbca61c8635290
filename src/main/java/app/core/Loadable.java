/*
 * Contract for a unit that exposes load, its index and a count.
 */
package app.core;

public interface Loadable {
    void load(LoadException e) throws LoadException;

    int getIndex();

    int getCount();
}
