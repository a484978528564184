// Stand-in for the script runtime, written from the calls of this project's code.
package com.sun.javafx.runtime;

/**
 * A compiled script object: its vars are read by number and its functions invoked by number.
 */
public interface FXObject {
    Object get$(int varNum);

    Object invoke$(int number, Object arg1, Object arg2, Object[] args);
}
