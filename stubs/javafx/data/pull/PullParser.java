// Stand-in for the script runtime, written from the calls of this project's code. XML is read
// with the JDK's javax.xml.stream, JSON with the streaming parser that pom.xml names.
package javafx.data.pull;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads input of documentType to its end and hands every event to onEvent.
 */
public class PullParser extends FXBase implements FXObject {
    public static final int VOFF$documentType = 0;
    public static final int VOFF$input = 1;
    public static final int VOFF$onEvent = 2;

    private static final int START_ELEMENT = 1;
    private static final int END_ELEMENT = 2;
    private static final int START_VALUE = 3;
    private static final int END_VALUE = 4;
    private static final int START_ARRAY_ELEMENT = 5;
    private static final int END_ARRAY_ELEMENT = 6;
    private static final Map<String, String> NO_ATTRIBUTES = Map.of();

    public String $documentType = "xml";
    public InputStream $input;
    public Function1<Void, Event> $onEvent;

    public PullParser(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 3;
    }

    @Override
    public int count$() {
        return 3;
    }

    public static String get$XML() {
        return "xml";
    }

    public static String get$JSON() {
        return "json";
    }

    public static int get$START_ELEMENT() {
        return START_ELEMENT;
    }

    public static int get$END_ELEMENT() {
        return END_ELEMENT;
    }

    public static int get$START_VALUE() {
        return START_VALUE;
    }

    public static int get$END_VALUE() {
        return END_VALUE;
    }

    public static int get$START_ARRAY_ELEMENT() {
        return START_ARRAY_ELEMENT;
    }

    public static int get$END_ARRAY_ELEMENT() {
        return END_ARRAY_ELEMENT;
    }

    public String set$documentType(String value) {
        return $documentType = value;
    }

    public InputStream set$input(InputStream value) {
        return $input = value;
    }

    public Function1<Void, Event> set$onEvent(Function1<Void, Event> value) {
        return $onEvent = value;
    }

    public void parse() throws IOException, XMLStreamException {
        if (get$JSON().equals($documentType)) {
            // The input is left open: its owner closes it.
            JsonParser parser = new JsonFactory().createParser($input);
            if (parser.nextToken() == JsonToken.START_OBJECT) {
                parseObject(parser, 0);
            }
        } else {
            parseXml(XMLInputFactory.newInstance().createXMLStreamReader($input));
        }
    }

    private void fire(int type, String name, int level, String text, Map<String, String> attributes) {
        if ($onEvent != null) {
            $onEvent.invoke(new Event(type, name, level, text, attributes));
        }
    }

    /**
     * The root element is level 0 and each child one more. An element's text is its own
     * character data.
     */
    private void parseXml(XMLStreamReader reader) throws XMLStreamException {
        Deque<StringBuilder> texts = new ArrayDeque<>();
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    Map<String, String> attributes = new HashMap<>();
                    for (int i = 0; i < reader.getAttributeCount(); i++) {
                        attributes.put(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
                    }
                    fire(START_ELEMENT, reader.getLocalName(), texts.size(), "", attributes);
                    texts.push(new StringBuilder());
                    break;
                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                    if (!texts.isEmpty()) {
                        texts.peek().append(reader.getText());
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    String text = texts.pop().toString();
                    fire(END_ELEMENT, reader.getLocalName(), texts.size(), text, NO_ATTRIBUTES);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the pairs of an object up to its end; they are at level, the pairs of an object
     * inside one more.
     */
    private void parseObject(JsonParser parser, int level) throws IOException {
        while (parser.nextToken() == JsonToken.FIELD_NAME) {
            String name = parser.currentName();
            if (parser.nextToken() == JsonToken.START_ARRAY) {
                // Each element of an array reads as one value of the pair's name.
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    fire(START_VALUE, name, level, "", NO_ATTRIBUTES);
                    fire(START_ARRAY_ELEMENT, name, level, "", NO_ATTRIBUTES);
                    String text = parseValue(parser, level);
                    fire(END_ARRAY_ELEMENT, name, level, "", NO_ATTRIBUTES);
                    fire(END_VALUE, name, level, text, NO_ATTRIBUTES);
                }
            } else {
                fire(START_VALUE, name, level, "", NO_ATTRIBUTES);
                fire(END_VALUE, name, level, parseValue(parser, level), NO_ATTRIBUTES);
            }
        }
    }

    /**
     * Reads the value at the current token and returns its text, empty for an object or array.
     */
    private String parseValue(JsonParser parser, int level) throws IOException {
        if (parser.currentToken() == JsonToken.START_OBJECT) {
            parseObject(parser, level + 1);
            return "";
        }
        if (parser.currentToken() == JsonToken.START_ARRAY) {
            parser.skipChildren();
            return "";
        }
        return parser.getText();
    }
}
