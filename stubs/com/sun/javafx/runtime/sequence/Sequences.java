// Stand-in for the script runtime, written from the calls of this project's code.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.FXObject;

public class Sequences {
    /**
     * Appends value to the sequence held by var varNum of obj.
     */
    @SuppressWarnings("unchecked")
    public static <T> void insert(FXObject obj, int varNum, T value) {
        ((Sequence<T>) obj.get$(varNum)).add(value);
    }
}
