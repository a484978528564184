// Stand-in for the script runtime, written from the calls of this project's code.
package com.sun.javafx.functions;

import com.sun.javafx.runtime.FXObject;

/**
 * A function value of one argument: function number of a script object.
 */
public class Function1<R, A1> {
    private final FXObject script;
    private final int number;

    public Function1(FXObject script, int number) {
        this.script = script;
        this.number = number;
    }

    @SuppressWarnings("unchecked")
    public R invoke(A1 arg) {
        return (R) script.invoke$(number, arg, null, null);
    }
}
