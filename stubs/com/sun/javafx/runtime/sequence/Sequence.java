// Stand-in for the script runtime, written from the calls of this project's code.
package com.sun.javafx.runtime.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered sequence var's value. Only Sequences adds to it.
 */
public class Sequence<T> implements Iterable<T> {
    private final List<T> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    void add(T item) {
        items.add(item);
    }
}
