/*
 * Holds the five text fields of one restaurant's rating, each an empty string until its setter is
 * called. Main reads them through the getters only when Restaurant.get$rating() is non-null, and
 * its printField skips any value that is still empty or null.
 */
package localsearch.model;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * A restaurant's rating, as the text it was read with.
 */
@Public
public class Rating extends FXBase implements FXObject {
    /**
     * The number of variables in this class.
     */
    private static int VCNT$ = 5;
    /**
     * Var numbers must stay in 0 to 4, below count$(), because FXBase.varChangeBits$ sizes its
     * flag array from count$() and indexes that array by var number.
     */
    public static final int VOFF$averageRating = 0;
    public static final int VOFF$totalRatings = 1;
    public static final int VOFF$totalReviews = 2;
    public static final int VOFF$lastReviewDate = 3;
    public static final int VOFF$lastReviewIntro = 4;

    @Public
    @SourceName("averageRating")
    public String $averageRating = "";

    @Public
    @SourceName("totalRatings")
    public String $totalRatings = "";

    @Public
    @SourceName("totalReviews")
    public String $totalReviews = "";

    @Public
    @SourceName("lastReviewDate")
    public String $lastReviewDate = "";

    @Public
    @SourceName("lastReviewIntro")
    public String $lastReviewIntro = "";

    /**
     * The no-argument form runs full initialization. The boolean form only builds the object and
     * leaves initialization to the caller.
     */
    public Rating() {
        // initialize$(true) sets bit 8 on vars 0 to 4 and calls applyDefaults$ for each; Rating
        // does not override applyDefaults$, so the empty-string initializers stay as the starting
        // values.
        this(false);
        initialize$(true);
    }

    public Rating(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 5;
    }

    /**
     * Bounds the loop in FXBase.initialize$ as well as the flag array, so it has to equal the
     * number of VOFF constants; with 4, setting flags on var 4 would index past the array.
     */
    public int count$() {
        return 5;
    }

    public String get$averageRating() {
        return $averageRating;
    }

    public String set$averageRating(String value) {
        return $averageRating = value;
    }

    public String get$totalRatings() {
        return $totalRatings;
    }

    public String set$totalRatings(String value) {
        return $totalRatings = value;
    }

    public String get$totalReviews() {
        return $totalReviews;
    }

    public String set$totalReviews(String value) {
        return $totalReviews = value;
    }

    public String get$lastReviewDate() {
        return $lastReviewDate;
    }

    public String set$lastReviewDate(String value) {
        return $lastReviewDate = value;
    }

    public String get$lastReviewIntro() {
        return $lastReviewIntro;
    }

    public String set$lastReviewIntro(String value) {
        return $lastReviewIntro = value;
    }
}
