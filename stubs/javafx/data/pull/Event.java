// Stand-in for the script runtime, written from the calls of this project's code.
package javafx.data.pull;

import java.util.Map;

import javafx.data.xml.QName;

/**
 * One event of a PullParser: its type, the name of its element or value, its level and text.
 */
public class Event {
    private final int type;
    private final String name;
    private final QName qname;
    private final int level;
    private final String text;
    private final Map<String, String> attributes;

    Event(int type, String name, int level, String text, Map<String, String> attributes) {
        this.type = type;
        this.name = name;
        this.qname = new QName(true);
        this.qname.set$name(name);
        this.level = level;
        this.text = text;
        this.attributes = attributes;
    }

    public int get$type() {
        return type;
    }

    public String get$name() {
        return name;
    }

    public QName get$qname() {
        return qname;
    }

    public int get$level() {
        return level;
    }

    public String get$text() {
        return text;
    }

    /**
     * The value of the attribute named by the QName, or "" when the element has none.
     */
    public String getAttributeValue(QName qname) {
        return attributes.getOrDefault(qname.get$name(), "");
    }
}
