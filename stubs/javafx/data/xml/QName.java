// Stand-in for the script runtime, written from the calls of this project's code.
package javafx.data.xml;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

/**
 * An XML name; only its local name is kept.
 */
public class QName extends FXBase implements FXObject {
    public static final int VOFF$name = 0;

    public String $name = "";

    public QName(boolean dummy) {
        super(dummy);
    }

    @Override
    public int count$() {
        return 1;
    }

    public String get$name() {
        return $name;
    }

    public String set$name(String value) {
        return $name = value;
    }
}
