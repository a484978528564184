/*
 * Holds one search result: fourteen text fields that start as empty strings, a Rating that stays
 * null until set, and a Category sequence that starts empty. Text fields and the rating come in
 * through the setters, while categories are appended with Sequences.insert on var 15.
 * Main.showRestaurantDetails reads everything back through the getters, printing only non-empty
 * fields and printing the rating's fields only when a rating is present.
 */
package localsearch.model;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;

/**
 * One restaurant of the local search results. Every field keeps the text it was read with.
 */
@Public
public class Restaurant extends FXBase implements FXObject {
    /**
     * The number of variables in this class.
     */
    private static int VCNT$ = 16;
    public static final int VOFF$id = 0;
    public static final int VOFF$title = 1;
    public static final int VOFF$address = 2;
    public static final int VOFF$city = 3;
    public static final int VOFF$state = 4;
    public static final int VOFF$phone = 5;
    public static final int VOFF$latitude = 6;
    public static final int VOFF$longitude = 7;
    /**
     * The rating is var 8, between longitude and distance, so var numbers do not follow the order
     * Main prints in.
     */
    public static final int VOFF$rating = 8;
    public static final int VOFF$distance = 9;
    public static final int VOFF$url = 10;
    public static final int VOFF$clickUrl = 11;
    public static final int VOFF$mapUrl = 12;
    public static final int VOFF$businessUrl = 13;
    public static final int VOFF$businessClickUrl = 14;
    /**
     * Categories is the last var, 15, and the only number get$ answers; Sequences.insert with any
     * other number reaches FXBase.get$, which throws IllegalArgumentException.
     */
    public static final int VOFF$categories = 15;

    @Public
    @SourceName("id")
    public String $id = "";

    @Public
    @SourceName("title")
    public String $title = "";

    @Public
    @SourceName("address")
    public String $address = "";

    @Public
    @SourceName("city")
    public String $city = "";

    @Public
    @SourceName("state")
    public String $state = "";

    @Public
    @SourceName("phone")
    public String $phone = "";

    @Public
    @SourceName("latitude")
    public String $latitude = "";

    @Public
    @SourceName("longitude")
    public String $longitude = "";

    /**
     * With no initializer the rating is null until set$rating is called; Main treats null as
     * having no rating, and MainTest expects restaurant 102 to keep a null rating.
     */
    @Public
    @SourceName("rating")
    public Rating $rating;

    @Public
    @SourceName("distance")
    public String $distance = "";

    @Public
    @SourceName("url")
    public String $url = "";

    @Public
    @SourceName("clickUrl")
    public String $clickUrl = "";

    @Public
    @SourceName("mapUrl")
    public String $mapUrl = "";

    @Public
    @SourceName("businessUrl")
    public String $businessUrl = "";

    @Public
    @SourceName("businessClickUrl")
    public String $businessClickUrl = "";

    /**
     * Starts as an empty sequence so the first Sequences.insert has a list to append to; items
     * keep their append order, e.g. 7:Pizza then 8:Italian in MainTest.
     */
    @Public
    @SourceName("categories")
    public Sequence<Category> $categories = new Sequence<>();

    /**
     * The no-argument form runs full initialization. The boolean form only builds the object and
     * leaves initialization to the caller.
     */
    public Restaurant() {
        // initialize$(true) marks vars 0 to 15 with bit 8 and calls FXBase's empty applyDefaults$
        // for each, so the field initializers remain the starting values.
        this(false);
        initialize$(true);
    }

    public Restaurant(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 16;
    }

    /**
     * Bounds FXBase.initialize$ and sizes its flag array; it must equal the number of VOFF
     * constants, 16, or flag updates for the last vars would index past the array.
     */
    public int count$() {
        return 16;
    }

    public String get$id() {
        return $id;
    }

    public String set$id(String value) {
        return $id = value;
    }

    public String get$title() {
        return $title;
    }

    public String set$title(String value) {
        return $title = value;
    }

    public String get$address() {
        return $address;
    }

    public String set$address(String value) {
        return $address = value;
    }

    public String get$city() {
        return $city;
    }

    public String set$city(String value) {
        return $city = value;
    }

    public String get$state() {
        return $state;
    }

    public String set$state(String value) {
        return $state = value;
    }

    public String get$phone() {
        return $phone;
    }

    public String set$phone(String value) {
        return $phone = value;
    }

    public String get$latitude() {
        return $latitude;
    }

    public String set$latitude(String value) {
        return $latitude = value;
    }

    public String get$longitude() {
        return $longitude;
    }

    public String set$longitude(String value) {
        return $longitude = value;
    }

    public Rating get$rating() {
        return $rating;
    }

    public Rating set$rating(Rating value) {
        return $rating = value;
    }

    public String get$distance() {
        return $distance;
    }

    public String set$distance(String value) {
        return $distance = value;
    }

    public String get$url() {
        return $url;
    }

    public String set$url(String value) {
        return $url = value;
    }

    public String get$clickUrl() {
        return $clickUrl;
    }

    public String set$clickUrl(String value) {
        return $clickUrl = value;
    }

    public String get$mapUrl() {
        return $mapUrl;
    }

    public String set$mapUrl(String value) {
        return $mapUrl = value;
    }

    public String get$businessUrl() {
        return $businessUrl;
    }

    public String set$businessUrl(String value) {
        return $businessUrl = value;
    }

    public String get$businessClickUrl() {
        return $businessClickUrl;
    }

    public String set$businessClickUrl(String value) {
        return $businessClickUrl = value;
    }

    public Sequence<Category> get$categories() {
        return $categories;
    }

    @Override
    public Object get$(int varNum) {
        // Sequences.insert casts this result to Sequence and adds to it, so case 15 must return
        // the field's own sequence for appended categories to be kept.
        switch (varNum) {
            case VOFF$categories:
                // Sequences.insert appends categories through this slot.
                return get$categories();
            default:
                return super.get$(varNum);
        }
    }
}
