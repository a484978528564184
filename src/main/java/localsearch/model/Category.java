/*
 * Holds a category's id and value as two string vars, numbered 0 and 1, with plain getters and
 * setters that return the value they store.
 */
package localsearch.model;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * A category of a restaurant: its id and its name.
 */
@Public
public class Category extends FXBase implements FXObject {
    /**
     * The number of variables in this class.
     */
    private static int VCNT$ = 2;
    public static final int VOFF$id = 0;
    public static final int VOFF$value = 1;

    /**
     * Both vars start as "" instead of null, so their getters return "" before any set.
     */
    @Public
    @SourceName("id")
    public String $id = "";

    @Public
    @SourceName("value")
    public String $value = "";

    public Category() {
        this(false);
        // Category has no varChangeBits$ of its own, so FXBase keeps a two-slot flag array for it;
        // FXBase's applyDefaults$ does nothing, which leaves both vars at "".
        initialize$(true);
    }

    public Category(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 2;
    }

    public int count$() {
        return 2;
    }

    public String get$id() {
        return $id;
    }

    public String set$id(String value) {
        return $id = value;
    }

    public String get$value() {
        return $value;
    }

    public String set$value(String value) {
        return $value = value;
    }
}
