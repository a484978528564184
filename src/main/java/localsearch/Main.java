/*
 * Prints the details of one restaurant held in a static sequence, after main hands the results
 * file to the JSON or XML parser according to the file name's extension. Main$Script keeps the
 * flag word for the restaurants var. The static block uses that flag word to give restaurants its
 * default, an empty Sequence. showRestaurantDetails reads one entry by index and prints its
 * non-empty fields through printField.
 */
package localsearch;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.Sequence;

import java.io.FileInputStream;
import java.io.IOException;

import localsearch.model.Category;
import localsearch.model.Rating;
import localsearch.model.Restaurant;
import localsearch.parser.JSONPullParser;
import localsearch.parser.XMLPullParser;

/**
 * Reads a local search results file and shows the details of its first restaurant.
 */
@Public
public class Main extends FXBase implements FXObject {
    @Static
    @Public
    @SourceName("restaurants")
    public static Sequence<Restaurant> $restaurants;

    public static Main$Script $script$localsearch$Main$ = new Main$Script(false);

    static {
        // restaurants gets its empty sequence here, before a parser can insert into it.
        $script$localsearch$Main$.initialize$(false);
        // initialize$(false) must run first because it sets bit 8, taking the flags from 513 to
        // 521; 521 & 56 gives 8, so applyDefaults$ creates the sequence, whereas 513 & 56 gives 0
        // and restaurants would stay null.
        $script$localsearch$Main$.applyDefaults$();
    }

    public Main() {
        this(false);
        // Main keeps FXBase's count$ of 0, so this loop touches no var and only initVars$ and
        // complete$ run.
        initialize$(true);
    }

    public Main(boolean dummy) {
        super(dummy);
    }

    public static Sequence<Restaurant> get$restaurants() {
        return $restaurants;
    }

    /**
     * Prints the restaurant at index: every field that is set, its rating's fields when it has a
     * rating, and the values of its categories.
     */
    @Public
    @Static
    public static void showRestaurantDetails(int index, boolean flag) {
        // Sequence.get reads an ArrayList, so an index outside 0 to size() - 1 throws
        // IndexOutOfBoundsException, and so does any index while the sequence is empty.
        Restaurant restaurant = get$restaurants().get(index);
        printField("Id", restaurant.get$id());
        printField("Title", restaurant.get$title());
        printField("Address", restaurant.get$address());
        printField("City", restaurant.get$city());
        printField("State", restaurant.get$state());
        printField("Phone", restaurant.get$phone());
        printField("Latitude", restaurant.get$latitude());
        printField("Longitude", restaurant.get$longitude());
        printField("Distance", restaurant.get$distance());
        printField("Url", restaurant.get$url());
        printField("ClickUrl", restaurant.get$clickUrl());
        printField("MapUrl", restaurant.get$mapUrl());
        printField("BusinessUrl", restaurant.get$businessUrl());
        printField("BusinessClickUrl", restaurant.get$businessClickUrl());
        Rating rating = restaurant.get$rating();
        // Without a rating, the five rating lines are skipped instead of being read through null.
        if (rating != null) {
            printField("AverageRating", rating.get$averageRating());
            printField("TotalRatings", rating.get$totalRatings());
            printField("TotalReviews", rating.get$totalReviews());
            printField("LastReviewDate", rating.get$lastReviewDate());
            printField("LastReviewIntro", rating.get$lastReviewIntro());
        }
        for (Category category : restaurant.get$categories()) {
            printField("Category", category.get$value());
        }
    }

    @ScriptPrivate
    @Static
    public static void printField(String label, String value) {
        // Null and the empty string both count as unset, so a field still at a default of "", such
        // as a new Category's value, prints nothing.
        if (value != null && !value.isEmpty()) {
            System.out.println(label + ": " + value);
        }
    }

    /**
     * Reads the results file named by args[0]: JSON when its name ends in ".json", else XML.
     */
    public static void main(String[] args) throws IOException {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException before any file is
        // opened.
        FileInputStream is = new FileInputStream(args[0]);
        // The test is case-sensitive, so "results.JSON" goes to the XML parser.
        if (args[0].endsWith(".json")) {
            JSONPullParser.processResults(is);
        } else {
            XMLPullParser.processResults(is);
        }
    }

    /**
     * Script-level holder of the Main variables.
     */
    @Static
    @Public
    public static class Main$Script extends FXBase implements FXObject {
        /**
         * The number of variables in this class.
         */
        private static int VCNT$ = 1;

        /**
         * The var number of restaurants, which is the case label in applyDefaults$, get$ and
         * varChangeBits$.
         */
        public static final int VOFF$restaurants = 0;

        /**
         * The flags of the restaurants variable.
         */
        public static short VFLG$restaurants = 513;

        public static int VCNT$() {
            return 1;
        }

        public int count$() {
            return 1;
        }

        @Override
        public void applyDefaults$(int varNum) {
            // Var 0 gets its default only when bit 8 is the only one of the bits in 56 that is
            // set; other var numbers go to FXBase.
            if (varTestBits$(varNum, 56, 8)) {
                switch (varNum) {
                    case 0:
                        Main.$restaurants = new Sequence<>();
                        return;
                    default:
                        super.applyDefaults$(varNum);
                        break;
                }
            }
        }

        @Override
        public Object get$(int varNum) {
            switch (varNum) {
                case 0:
                    // Sequences.insert uses this case to reach the restaurants sequence by var
                    // number 0.
                    return Main.get$restaurants();
                default:
                    return super.get$(varNum);
            }
        }

        @Override
        public int varChangeBits$(int varNum, int clearBits, int setBits) {
            switch (varNum) {
                case 0:
                    // The flags are kept in the static VFLG$restaurants instead of FXBase's
                    // per-instance array, so every Main$Script shares one flag word; the short
                    // cast keeps only 16 bits.
                    return VFLG$restaurants = (short) (VFLG$restaurants & ~clearBits | setBits);
                default:
                    return super.varChangeBits$(varNum, clearBits, setBits);
            }
        }

        public Main$Script(boolean dummy) {
            super(dummy);
        }
    }
}
