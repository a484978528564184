// Stand-in for the script runtime, written from the calls of this project's code.
package com.sun.javafx.runtime.annotation;

public @interface Def {
}
