/*
 * Reads a JSON stream of search results with a JavaFX pull parser and turns it into Restaurant
 * objects appended to the restaurants sequence held by Main. processResults configures a
 * PullParser with the JSON document type, the stream and one event callback, then parses and
 * closes the stream. The callback, function 0 of the nested script class, keeps the restaurant and
 * category being built in the static fields $result and $category. Each event therefore depends on
 * earlier start events having created those objects. Values are routed by key name and nesting
 * level, and a restaurant is published when its level-1 array element ends, with the first one
 * displayed at once.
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

import localsearch.Main;
import localsearch.model.Category;
import localsearch.model.Rating;
import localsearch.model.Restaurant;

/**
 * Parses local search results delivered as JSON into restaurants.
 */
@Public
public class JSONPullParser extends FXBase implements FXObject {
    /**
     * Slot map for PullParser, filled lazily by GETMAP$javafx$data$pull$PullParser and then reused
     * on every later call.
     */
    static short[] MAP$javafx$data$pull$PullParser;
    /**
     * Restaurant being filled; replaced at each level-1 array element start and shared by all
     * later events until the next one, so field values arriving before any such start are dropped
     * by the null checks.
     */
    @Static
    @ScriptPrivate
    @SourceName("result")
    public static Restaurant $result;
    /**
     * Category being filled between a level-3 Category start and its end; a new start replaces it,
     * so only the most recent one is inserted when an end arrives.
     */
    @Static
    @ScriptPrivate
    @SourceName("category")
    public static Category $category;
    /**
     * Callback handed to the parser as onEvent; it is assigned in
     * JSONPullParser$Script.applyDefaults$ as function number FCNT$ + 0 on the script object.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("parseEventCallback")
    public static Function1<Void, Event> $parseEventCallback;
    /**
     * Script object that holds the callback's flag bits and receives its invoke$ calls.
     */
    public static JSONPullParser$Script $script$localsearch$parser$JSONPullParser$ = new JSONPullParser$Script(false);

    static {
        // Runs once at class load: initialize first, then defaults, the path by which slot 0 can
        // receive the callback in applyDefaults$(int).
        $script$localsearch$parser$JSONPullParser$.initialize$(false);
        $script$localsearch$parser$JSONPullParser$.applyDefaults$();
    }

    /**
     * Full construction: the dummy constructor builds the object without setup, then
     * initialize$(true) runs it.
     */
    public JSONPullParser() {
        this(false);
        initialize$(true);
    }

    /**
     * Builds the object without running initialization; callers must run initialize$ themselves,
     * as the no-argument constructor does.
     */
    public JSONPullParser(boolean dummy) {
        super(dummy);
    }

    // Maps the parser's variable slots to the attributes set in processResults
    public static short[] GETMAP$javafx$data$pull$PullParser() {
        // On first call makeInitMap$ gets PullParser's slot count and the three offsets in the
        // order documentType, input, onEvent, which processResults reads as map values 1, 2 and 3;
        // other slots match none of these and fall to the default branch.
        return MAP$javafx$data$pull$PullParser == null
                ? (MAP$javafx$data$pull$PullParser = FXBase.makeInitMap$(PullParser.VCNT$(),
                new int[]{PullParser.VOFF$documentType, PullParser.VOFF$input, PullParser.VOFF$onEvent}))
                : MAP$javafx$data$pull$PullParser;
    }

    /**
     * Parses the whole stream synchronously: every parser event goes to the callback before this
     * returns, and the stream is closed afterwards whether parsing ends normally or by an
     * exception, which is then rethrown unchanged.
     */
    @Static
    @Public
    public static void processResults(InputStream is) {
        try {
            PullParser parserLiteral = new PullParser(true);
            parserLiteral.initVars$();
            // Resets the flags of the three attributes about to be assigned to just bit 8, since
            // the clear mask -1 removes all others.
            parserLiteral.varChangeBits$(PullParser.VOFF$documentType, -1, 8);
            parserLiteral.varChangeBits$(PullParser.VOFF$input, -1, 8);
            parserLiteral.varChangeBits$(PullParser.VOFF$onEvent, -1, 8);
            int count = parserLiteral.count$();
            short[] map = GETMAP$javafx$data$pull$PullParser();
            // Visits every parser slot once: each gets bit 8 set (clear mask 0), then either the
            // value chosen by the map branch or its own default.
            for (int varNum = 0; varNum < count; varNum++) {
                parserLiteral.varChangeBits$(varNum, 0, 8);
                switch (map[varNum]) {
                    case 1:
                        {
                            // Selects JSON, so the parser emits value and array events named by
                            // JSON keys.
                            parserLiteral.set$documentType(PullParser.get$JSON());
                            break;
                        }
                    case 2:
                        {
                            parserLiteral.set$input(is);
                            break;
                        }
                    case 3:
                        {
                            // Read through the getter, so the callback must already have been
                            // given its default at class load.
                            parserLiteral.set$onEvent(get$parseEventCallback());
                            break;
                        }
                    default:
                        parserLiteral.applyDefaults$(varNum);
                        break;
                }
            }
            // Finishes object setup; must follow every slot assignment and precede parse.
            parserLiteral.complete$();
            if (parserLiteral != null) {
                // Reads the full input here; each event reaches invoke$ case 0 and may grow Main's
                // restaurant list as it goes.
                parserLiteral.parse();
            }
            if (is != null) {
                is.close();
            }
        } catch (Throwable thrown) {
            // The stream is closed on the error path too, before the exception goes on.
            try {
                // Any Throwable from setup, parsing or closing lands here; a failure of this
                // second close is attached to the first as suppressed rather than replacing it.
                if (is != null) {
                    is.close();
                }
            } catch (Throwable closeFailure) {
                thrown.addSuppressed(closeFailure);
            }
            // The helper never returns; writing throw lets the compiler see that the method ends
            // here.
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the callback installed by applyDefaults$; null until that has run.
     */
    public static Function1<Void, Event> get$parseEventCallback() {
        return $parseEventCallback;
    }

    /**
     * Throws the given Throwable unchanged, checked ones included: the cast to T is erased at run
     * time, so nothing is wrapped or checked, and the declared return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Static
    @Public
    public static class JSONPullParser$Script extends FXBase implements FXObject {
        /**
         * One script variable (the callback, offset 0) and a function numbering base of 0, so the
         * callback is invoke$ number 0.
         */
        private static int VCNT$ = 1;
        public static final int VOFF$parseEventCallback = 0;
        /**
         * Flag bits of the callback slot, starting at 513; updated through varChangeBits$ and
         * tested in applyDefaults$.
         */
        public static short VFLG$parseEventCallback = 513;
        private static int FCNT$ = 0;

        public static int VCNT$() {
            return 1;
        }

        /**
         * Slot count the runtime iterates over; matches VCNT$ and the single case handled in get$
         * and varChangeBits$.
         */
        public int count$() {
            return 1;
        }

        @Override
        public void applyDefaults$(int varNum$) {
            // The default is installed only when varTestBits$ with mask 56 and value 8 succeeds
            // for the slot; otherwise nothing is assigned.
            if (varTestBits$(varNum$, 56, 8)) {
                switch (varNum$) {
                    case 0:
                        {
                            JSONPullParser$Script script = JSONPullParser.$script$localsearch$parser$JSONPullParser$;
                            // Binds function number FCNT$ + 0, that is 0, on the script object, so
                            // the parser's calls arrive at invoke$ case 0.
                            JSONPullParser.$parseEventCallback = new Function1(script, FCNT$ + 0);
                            return;
                        }
                    default:
                        super.applyDefaults$(varNum$);
                        break;
                }
            }
        }

        // Function 0 is the parse event callback
        @Override
        public Object invoke$(int number$, Object arg1$, Object arg2$, Object[] args$) {
            switch (number$) {
                case 0:
                    {
                        // A null event is read as type 0, empty name and level 0; since every
                        // branch below needs a level from 1 to 4, it falls through with no effect.
                        Event event = (Event) arg1$;
                        if ((event != null ? event.get$type() : 0) == PullParser.get$START_VALUE()) {
                            if (Checks.equals(event != null ? event.get$name() : "", "Rating")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                // Rating starts at level 2: a fresh Rating is attached before its
                                // level-3 fields arrive, which is what lets the AverageRating to
                                // LastReviewIntro branches find it.
                                Rating r = new Rating();
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$rating(r);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "Category")
                                    && (event != null ? event.get$level() : 0) == 3) {
                                // Category starts at level 3; its level-4 id and content fill this
                                // object until the matching end inserts it.
                                JSONPullParser.$category = new Category();
                            }
                        } else if ((event != null ? event.get$type() : 0) == PullParser.get$END_VALUE()) {
                            // END_VALUE carries the scalar text: level-2 keys fill the restaurant,
                            // level-3 keys fill its Rating, level-4 keys fill the current
                            // Category. The same key can mean different things by level, as id
                            // does at 2 and 4. Example: a value named Title at level 2 with text A
                            // sets the restaurant's title to A.
                            if (Checks.equals(event != null ? event.get$name() : "", "id")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$id(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "Title")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$title(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "Address")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$address(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "City")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$city(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "State")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$state(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "Phone")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$phone(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "Latitude")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$latitude(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "Longitude")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$longitude(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "AverageRating")
                                    && (event != null ? event.get$level() : 0) == 3) {
                                String text = event != null ? event.get$text() : "";
                                // Stored only when both the restaurant and its rating are present,
                                // normally the Rating created at the level-2 Rating start of this
                                // restaurant.
                                Rating r = JSONPullParser.$result != null ? JSONPullParser.$result.get$rating()
                                        : null;
                                if (r != null) {
                                    r.set$averageRating(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "TotalRatings")
                                    && (event != null ? event.get$level() : 0) == 3) {
                                String text = event != null ? event.get$text() : "";
                                Rating r = JSONPullParser.$result != null ? JSONPullParser.$result.get$rating()
                                        : null;
                                if (r != null) {
                                    r.set$totalRatings(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "TotalReviews")
                                    && (event != null ? event.get$level() : 0) == 3) {
                                String text = event != null ? event.get$text() : "";
                                Rating r = JSONPullParser.$result != null ? JSONPullParser.$result.get$rating()
                                        : null;
                                if (r != null) {
                                    r.set$totalReviews(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "LastReviewDate")
                                    && (event != null ? event.get$level() : 0) == 3) {
                                String text = event != null ? event.get$text() : "";
                                Rating r = JSONPullParser.$result != null ? JSONPullParser.$result.get$rating()
                                        : null;
                                if (r != null) {
                                    r.set$lastReviewDate(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "LastReviewIntro")
                                    && (event != null ? event.get$level() : 0) == 3) {
                                String text = event != null ? event.get$text() : "";
                                Rating r = JSONPullParser.$result != null ? JSONPullParser.$result.get$rating()
                                        : null;
                                if (r != null) {
                                    r.set$lastReviewIntro(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "Distance")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$distance(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "Url")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$url(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "ClickUrl")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$clickUrl(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "MapUrl")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$mapUrl(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "BusinessUrl")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$businessUrl(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "BusinessClickUrl")
                                    && (event != null ? event.get$level() : 0) == 2) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$result != null) {
                                    JSONPullParser.$result.set$businessClickUrl(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "id")
                                    && (event != null ? event.get$level() : 0) == 4) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$category != null) {
                                    JSONPullParser.$category.set$id(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "content")
                                    && (event != null ? event.get$level() : 0) == 4) {
                                String text = event != null ? event.get$text() : "";
                                if (JSONPullParser.$category != null) {
                                    JSONPullParser.$category.set$value(text);
                                }
                            } else if (Checks.equals(event != null ? event.get$name() : "", "Category")
                                    && (event != null ? event.get$level() : 0) == 3 && JSONPullParser.$result != null) {
                                Sequences.insert(JSONPullParser.$result, Restaurant.VOFF$categories,
                                        JSONPullParser.$category);
                            }
                        } else if ((event != null ? event.get$type() : 0) == PullParser.get$START_ARRAY_ELEMENT()) {
                            // Each level-1 array element begins a new restaurant; the previous one
                            // was already published at its end.
                            if ((event != null ? event.get$level() : 0) == 1) {
                                JSONPullParser.$result = new Restaurant();
                            }
                        } else if ((event != null ? event.get$type() : 0) == PullParser.get$END_ARRAY_ELEMENT()
                                && (event != null ? event.get$level() : 0) == 1) {
                            // A complete restaurant has been read: add it and show the first one
                            Sequences.insert(Main.$script$localsearch$Main$, Main.Main$Script.VOFF$restaurants,
                                    JSONPullParser.$result);
                            // Shown once, when the first restaurant has been read.
                            if ((Main.get$restaurants() != null ? Main.get$restaurants().size() : 0) == 1) {
                                Main.showRestaurantDetails(0, true);
                            }
                        }
                        // Events of other types, names or levels reach here with no effect.
                        return null;
                    }
                default:
                    return super.invoke$(number$, arg1$, arg2$, args$);
            }
        }

        /**
         * Function count: one, the parse event callback.
         */
        public static int FCNT$() {
            return 1;
        }

        @Override
        public Object get$(int varNum$) {
            switch (varNum$) {
                case 0:
                    // Slot 0 reads the static callback field, so the script object and
                    // JSONPullParser share one value.
                    return JSONPullParser.get$parseEventCallback();
                default:
                    return super.get$(varNum$);
            }
        }

        @Override
        public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
            switch (varNum$) {
                case 0:
                    {
                        // New flags are (old & ~clear) | set, truncated to short. Example: 513
                        // with clear 0 and set 8 gives 521; clear -1 and set 8 gives 8.
                        return VFLG$parseEventCallback = (short) (VFLG$parseEventCallback & ~clearBits$ | setBits$);
                    }
                default:
                    return super.varChangeBits$(varNum$, clearBits$, setBits$);
            }
        }

        /**
         * Dummy constructor, used for the static script object created at class load.
         */
        public JSONPullParser$Script(boolean dummy) {
            super(dummy);
        }
    }
}
