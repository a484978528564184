// Stand-in for the script runtime, written from the calls of this project's code.
package com.sun.javafx.runtime.annotation;

/**
 * The name that a var or function has in the script source.
 */
public @interface SourceName {
    String value();
}
