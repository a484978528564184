/*
 * Reads a local-search XML response from an input stream and turns each level-1 Result element
 * into a Restaurant appended to Main's restaurants sequence. processResults configures a
 * PullParser with the XML document type, the stream and the static parseEventCallback, then calls
 * parse(). The callback routes start-element events to processStartEvent and end-element events to
 * processEndEvent. The two handlers share the static $result (the restaurant being filled) and
 * $category (the category being filled). Start events create the Restaurant, Rating and Category
 * objects, end events copy element text into them, and the end of a Result inserts $result into
 * Main.restaurants.
 */
package localsearch.parser;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.Sequences;

import java.io.InputStream;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;
import javafx.data.xml.QName;

import localsearch.Main;
import localsearch.model.Category;
import localsearch.model.Rating;
import localsearch.model.Restaurant;

/**
 * All parsing state and logic are static, so processResults works without an XMLPullParser
 * instance; the handlers communicate only through $result and $category.
 */
@Public
public class XMLPullParser extends FXBase implements FXObject {

    /**
     * Maps the PullParser variable offsets to the object literal slots used in processResults.
     */
    static short[] MAP$javafx$data$pull$PullParser;

    /**
     * Assigned in XMLPullParser$Script.applyDefaults$ as a Function1 bound to the script holder
     * with function number 0, which invoke$ dispatches to the start and end handlers.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("parseEventCallback")
    public static Function1<Void, Event> $parseEventCallback;

    /**
     * Replaced at each level-1 Result start and read by every later end event; it is not cleared
     * after insertion, so it keeps referring to the last restaurant until the next Result begins.
     */
    @Static
    @ScriptPrivate
    @SourceName("result")
    public static Restaurant $result;

    /**
     * Created on a level-3 Category start and completed and attached to $result on the matching
     * end event.
     */
    @Static
    @ScriptPrivate
    @SourceName("category")
    public static Category $category;

    public static XMLPullParser$Script $script$localsearch$parser$XMLPullParser$ = new XMLPullParser$Script(false);

    static {
        // Runs at class load, so parseEventCallback is assigned before processResults can read it;
        // the holder's applyDefaults$(int) is where that assignment happens.
        $script$localsearch$parser$XMLPullParser$.initialize$(false);
        $script$localsearch$parser$XMLPullParser$.applyDefaults$();
    }

    /**
     * Builds through the dummy-flag constructor first, then runs initialize$(true) as a separate
     * step.
     */
    public XMLPullParser() {
        this(false);
        initialize$(true);
    }

    public XMLPullParser(boolean dummy) {
        super(dummy);
    }

    /**
     * Built lazily on first call and then cached; it has one entry per PullParser variable
     * (VCNT$). processResults switches on it with cases 1 to 3 for documentType, input and
     * onEvent, the order in which these offsets are listed here.
     */
    public static short[] GETMAP$javafx$data$pull$PullParser() {
        return MAP$javafx$data$pull$PullParser == null
                ? (MAP$javafx$data$pull$PullParser = FXBase.makeInitMap$(PullParser.VCNT$(),
                new int[]{PullParser.VOFF$documentType, PullParser.VOFF$input, PullParser.VOFF$onEvent}))
                : MAP$javafx$data$pull$PullParser;
    }

    @Public
    @Static
    public static void processResults(InputStream is) {
        // Builds the parser the way an object literal is built: mark the explicitly set slots,
        // give every slot either its explicit value or its default, then complete$ before use.
        try {
            PullParser parserLiteral = new PullParser(true);
            parserLiteral.initVars$();
            // Marks the three slots that the loop below sets explicitly; other slots receive their
            // defaults instead.
            parserLiteral.varChangeBits$(PullParser.VOFF$documentType, -1, 8);
            parserLiteral.varChangeBits$(PullParser.VOFF$input, -1, 8);
            parserLiteral.varChangeBits$(PullParser.VOFF$onEvent, -1, 8);
            int count = parserLiteral.count$();
            short[] map = GETMAP$javafx$data$pull$PullParser();
            // Each of the count slots is visited once, so every PullParser variable is initialized
            // exactly once, either with a value from this method or with applyDefaults$.
            for (int i = 0; i < count; i++) {
                parserLiteral.varChangeBits$(i, 0, 8);
                switch (map[i]) {
                    case 1:
                        parserLiteral.set$documentType(PullParser.get$XML());
                        break;
                    case 2:
                        parserLiteral.set$input(is);
                        break;
                    case 3:
                        parserLiteral.set$onEvent(get$parseEventCallback());
                        break;
                    default:
                        parserLiteral.applyDefaults$(i);
                        break;
                }
            }
            // Initialization must be completed before parse(); parse() then hands each event to
            // onEvent, which is the static callback set in case 3.
            parserLiteral.complete$();
            if (parserLiteral != null) {
                parserLiteral.parse();
            }
            // The stream is closed after parse() returns normally, and in the catch below when it
            // throws.
            if (is != null) {
                is.close();
            }
        } catch (Throwable undeclared) {
            // Closes the stream on failure as well; if that close also fails, its exception is
            // attached as suppressed so the original failure is not lost.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable closeFailure) {
                undeclared.addSuppressed(closeFailure);
            }
            // The rethrow$ call throws the original Throwable, checked or not, so callers see the
            // real cause rather than a wrapper.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Script-level holder of the XMLPullParser variables and functions.
     */
    @Static
    @Public
    public static class XMLPullParser$Script extends FXBase implements FXObject {
        /**
         * The number of variables in this class.
         */
        private static int VCNT$ = 1;

        public static final int VOFF$parseEventCallback = 0;

        /**
         * The flags of the parseEventCallback variable.
         */
        public static short VFLG$parseEventCallback = 513;

        /**
         * The number of functions defined before this class.
         */
        private static int FCNT$ = 0;

        public static int VCNT$() {
            return 1;
        }

        public int count$() {
            return 1;
        }

        /**
         * Assigns a default only when varTestBits$ reports the flags for this slot; otherwise the
         * call does nothing, not even the superclass call.
         */
        @Override
        public void applyDefaults$(int varNum) {
            if (varTestBits$(varNum, 56, 8)) {
                switch (varNum) {
                    case 0: {
                        XMLPullParser$Script script = XMLPullParser.$script$localsearch$parser$XMLPullParser$;
                        // Function number 0 here is the same number invoke$ handles in case 0,
                        // which ties the callback to the dispatch code.
                        XMLPullParser.$parseEventCallback = new Function1(script, FCNT$ + 0);
                        return;
                    }
                    default:
                        super.applyDefaults$(varNum);
                        break;
                }
            }
        }

        @Override
        public Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
            // A null event is treated as type 0, so it only reaches a handler if a PullParser
            // constant equals 0.
            switch (number) {
                case 0: {
                    // parseEventCallback: dispatch start and end element events
                    Event event = (Event) arg1;
                    if ((event != null ? event.get$type() : 0) == PullParser.get$START_ELEMENT()) {
                        XMLPullParser.processStartEvent(event);
                    } else if ((event != null ? event.get$type() : 0) == PullParser.get$END_ELEMENT()) {
                        XMLPullParser.processEndEvent(event);
                    }
                    return null;
                }
                default:
                    return super.invoke$(number, arg1, arg2, args);
            }
        }

        public static int FCNT$() {
            return 1;
        }

        @Override
        public Object get$(int varNum) {
            switch (varNum) {
                case 0:
                    return XMLPullParser.get$parseEventCallback();
                default:
                    return super.get$(varNum);
            }
        }

        /**
         * New flags are (old & ~clearBits) | setBits; for example, with 513 stored, clearBits -1
         * and setBits 8, every bit is cleared and the result is 8.
         */
        @Override
        public int varChangeBits$(int varNum, int clearBits, int setBits) {
            switch (varNum) {
                case 0:
                    return VFLG$parseEventCallback = (short) (VFLG$parseEventCallback & ~clearBits | setBits);
                default:
                    return super.varChangeBits$(varNum, clearBits, setBits);
            }
        }

        public XMLPullParser$Script(boolean dummy) {
            super(dummy);
        }
    }

    /**
     * Recognises three starts by name and depth: Result at level 1, Rating at level 2 and Category
     * at level 3. A missing name compares as "" and a null event as level 0, so neither ever
     * matches.
     */
    @ScriptPrivate
    @Static
    public static void processStartEvent(Event event) {
        QName resultQName = event != null ? event.get$qname() : null;
        if (Checks.equals(resultQName != null ? resultQName.get$name() : "", "Result")
                && (event != null ? event.get$level() : 0) == 1) {
            // The restaurant is built like an object literal: only id is set explicitly, every
            // other slot gets its default, and complete$ runs before it becomes $result.
            Restaurant restaurantLiteral = new Restaurant(true);
            restaurantLiteral.initVars$();
            // The QName holds only the local name "id" and is used as the key for reading the
            // element's id attribute.
            QName idName = new QName(true);
            idName.initVars$();
            idName.varChangeBits$(QName.VOFF$name, -1, 8);
            int nameCount = idName.count$();
            for (int i = 0; i < nameCount; i++) {
                idName.varChangeBits$(i, 0, 8);
                if (i == QName.VOFF$name) {
                    idName.set$name("id");
                } else {
                    idName.applyDefaults$(i);
                }
            }
            idName.complete$();
            restaurantLiteral.varChangeBits$(Restaurant.VOFF$id, -1, 8);
            int restaurantCount = restaurantLiteral.count$();
            for (int i = 0; i < restaurantCount; i++) {
                restaurantLiteral.varChangeBits$(i, 0, 8);
                if (i == Restaurant.VOFF$id) {
                    restaurantLiteral.set$id(event != null ? event.getAttributeValue(idName) : "");
                } else {
                    restaurantLiteral.applyDefaults$(i);
                }
            }
            restaurantLiteral.complete$();
            $result = restaurantLiteral;
        } else {
            QName ratingQName = event != null ? event.get$qname() : null;
            if (Checks.equals(ratingQName != null ? ratingQName.get$name() : "", "Rating")
                    && (event != null ? event.get$level() : 0) == 2) {
                // The new Rating is attached to $result at once; the level-3 rating fields are
                // filled later by processEndEvent through $result.get$rating().
                Rating rating = new Rating();
                if ($result != null) {
                    $result.set$rating(rating);
                }
            } else {
                QName categoryQName = event != null ? event.get$qname() : null;
                if (Checks.equals(categoryQName != null ? categoryQName.get$name() : "", "Category")
                        && (event != null ? event.get$level() : 0) == 3) {
                    // The category gets its id from the start tag here; its text value is only
                    // available on the end event.
                    $category = new Category();
                    QName idName = new QName(true);
                    idName.initVars$();
                    idName.varChangeBits$(QName.VOFF$name, -1, 8);
                    int nameCount = idName.count$();
                    for (int i = 0; i < nameCount; i++) {
                        idName.varChangeBits$(i, 0, 8);
                        if (i == QName.VOFF$name) {
                            idName.set$name("id");
                        } else {
                            idName.applyDefaults$(i);
                        }
                    }
                    idName.complete$();
                    String categoryId = event != null ? event.getAttributeValue(idName) : "";
                    if ($category != null) {
                        $category.set$id(categoryId);
                    }
                }
            }
        }
    }

    /**
     * Element text is available on end events, so most fields are assigned here. Each name is
     * checked together with its depth: for example, Category counts only at level 3, while Title,
     * Address and the URLs count at level 2.
     */
    @ScriptPrivate
    @Static
    public static void processEndEvent(Event event) {
        QName qname = event != null ? event.get$qname() : null;
        String name = qname != null ? qname.get$name() : "";
        if (Checks.equals(name, "Result") && (event != null ? event.get$level() : 0) == 1) {
            // Appends the finished restaurant. With the first Result the sequence size becomes 1
            // and its details are shown at once; with the second it becomes 2 and nothing is
            // shown.
            Sequences.insert(Main.$script$localsearch$Main$, Main.Main$Script.VOFF$restaurants, $result);
            // show the first restaurant as soon as it has been read
            if ((Main.get$restaurants() != null ? Main.get$restaurants().size() : 0) == 1) {
                Main.showRestaurantDetails(0, true);
            }
        } else if (Checks.equals(name, "Title") && (event != null ? event.get$level() : 0) == 2) {
            String title = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$title(title);
            }
        } else if (Checks.equals(name, "Address") && (event != null ? event.get$level() : 0) == 2) {
            String address = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$address(address);
            }
        } else if (Checks.equals(name, "City") && (event != null ? event.get$level() : 0) == 2) {
            String city = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$city(city);
            }
        } else if (Checks.equals(name, "State") && (event != null ? event.get$level() : 0) == 2) {
            String state = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$state(state);
            }
        } else if (Checks.equals(name, "Phone") && (event != null ? event.get$level() : 0) == 2) {
            String phone = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$phone(phone);
            }
        } else if (Checks.equals(name, "Latitude") && (event != null ? event.get$level() : 0) == 2) {
            String latitude = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$latitude(latitude);
            }
        } else if (Checks.equals(name, "Longitude") && (event != null ? event.get$level() : 0) == 2) {
            String longitude = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$longitude(longitude);
            }
        } else if (Checks.equals(name, "AverageRating") && (event != null ? event.get$level() : 0) == 3) {
            String averageRating = event != null ? event.get$text() : "";
            Rating rating = $result != null ? $result.get$rating() : null;
            if (rating != null) {
                rating.set$averageRating(averageRating);
            }
        } else if (Checks.equals(name, "TotalRatings") && (event != null ? event.get$level() : 0) == 3) {
            String totalRatings = event != null ? event.get$text() : "";
            Rating rating = $result != null ? $result.get$rating() : null;
            if (rating != null) {
                rating.set$totalRatings(totalRatings);
            }
        } else if (Checks.equals(name, "TotalReviews") && (event != null ? event.get$level() : 0) == 3) {
            String totalReviews = event != null ? event.get$text() : "";
            Rating rating = $result != null ? $result.get$rating() : null;
            if (rating != null) {
                rating.set$totalReviews(totalReviews);
            }
        } else if (Checks.equals(name, "LastReviewDate") && (event != null ? event.get$level() : 0) == 3) {
            String lastReviewDate = event != null ? event.get$text() : "";
            Rating rating = $result != null ? $result.get$rating() : null;
            if (rating != null) {
                rating.set$lastReviewDate(lastReviewDate);
            }
        } else if (Checks.equals(name, "LastReviewIntro") && (event != null ? event.get$level() : 0) == 3) {
            String lastReviewIntro = event != null ? event.get$text() : "";
            Rating rating = $result != null ? $result.get$rating() : null;
            if (rating != null) {
                rating.set$lastReviewIntro(lastReviewIntro);
            }
        } else if (Checks.equals(name, "Distance") && (event != null ? event.get$level() : 0) == 2) {
            String distance = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$distance(distance);
            }
        } else if (Checks.equals(name, "Url") && (event != null ? event.get$level() : 0) == 2) {
            String url = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$url(url);
            }
        } else if (Checks.equals(name, "ClickUrl") && (event != null ? event.get$level() : 0) == 2) {
            String clickUrl = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$clickUrl(clickUrl);
            }
        } else if (Checks.equals(name, "MapUrl") && (event != null ? event.get$level() : 0) == 2) {
            String mapUrl = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$mapUrl(mapUrl);
            }
        } else if (Checks.equals(name, "BusinessUrl") && (event != null ? event.get$level() : 0) == 2) {
            String businessUrl = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$businessUrl(businessUrl);
            }
        } else if (Checks.equals(name, "BusinessClickUrl") && (event != null ? event.get$level() : 0) == 2) {
            String businessClickUrl = event != null ? event.get$text() : "";
            if ($result != null) {
                $result.set$businessClickUrl(businessClickUrl);
            }
        } else if (Checks.equals(name, "Category") && (event != null ? event.get$level() : 0) == 3) {
            String categoryValue = event != null ? event.get$text() : "";
            if ($category != null) {
                $category.set$value(categoryValue);
            }
            if ($result != null) {
                Sequences.insert($result, Restaurant.VOFF$categories, $category);
            }
        }
    }

    public static Function1<Void, Event> get$parseEventCallback() {
        return $parseEventCallback;
    }

    /**
     * Because of type erasure the cast to T is unchecked, so any Throwable propagates without
     * being declared. The RuntimeException return type only lets callers write "throw
     * rethrow$(...)"; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
