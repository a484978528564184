/*
 * Runs Main.main on XML and JSON results files and the two parsers on inline text, then checks the
 * restaurants gathered in Main's static sequence and the text printed to standard output. Before
 * each test, setUp replaces that sequence and redirects System.out; tearDown restores the console,
 * so no test sees another's restaurants.
 */
package localsearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.javafx.runtime.sequence.Sequence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import localsearch.model.Category;
import localsearch.model.Restaurant;
import localsearch.parser.JSONPullParser;
import localsearch.parser.XMLPullParser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
    /**
     * Taken when JUnit builds the test instance, before setUp swaps System.out, so tearDown can
     * put the real stream back.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeEach
    void setUp() {
        // Parsing appends to this shared static, so without a fresh sequence a later test would
        // start with earlier restaurants and the size checks of 2 would fail.
        Main.$restaurants = new Sequence<>();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void tearDown() {
        System.setOut(stdout);
    }

    @Test
    void readsXmlResultsAndShowsTheFirstRestaurant() throws Exception {
        Main.main(new String[]{"src/test/resources/results.xml"});
        checkResultsAndShown();
    }

    @Test
    void readsJsonResultsAndShowsTheFirstRestaurantOnce() throws Exception {
        Main.main(new String[]{"src/test/resources/results.json"});
        checkResultsAndShown();
    }

    private void checkResultsAndShown() {
        assertEquals(2, Main.get$restaurants().size());
        Restaurant first = Main.get$restaurants().get(0);
        assertEquals("101", first.get$id());
        assertEquals("Pizza Corner", first.get$title());
        assertEquals("-89.65", first.get$longitude());
        assertEquals("http://localhost/pizza-corner", first.get$url());
        assertEquals("Great crust.", first.get$rating().get$lastReviewIntro());
        assertEquals(List.of("7:Pizza", "8:Italian"), categories(first));
        Restaurant second = Main.get$restaurants().get(1);
        assertEquals("102", second.get$id());
        assertNull(second.get$rating());
        assertEquals(List.of("9:Asian"), categories(second));
        // Only the first restaurant's lines are expected, in showRestaurantDetails' order;
        // ClickUrl through BusinessClickUrl are absent, so both files must leave them empty, and
        // category lines carry values but not ids.
        String details = "Id: 101\nTitle: Pizza Corner\nAddress: 1 Main St\nCity: Springfield\nState: IL\n"
                + "Phone: (555) 010-0101\nLatitude: 39.78\nLongitude: -89.65\nDistance: 0.4\n"
                + "Url: http://localhost/pizza-corner\nAverageRating: 4.5\nTotalRatings: 12\nTotalReviews: 3\n"
                + "LastReviewDate: 1230000000\nLastReviewIntro: Great crust.\nCategory: Pizza\nCategory: Italian\n";
        // Line separators are normalized to \n so the check holds on any platform; exact equality
        // also fails if the details are printed twice.
        assertEquals(details, printed.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n"));
    }

    /**
     * Names at another level than the parser's rule are ignored, and rating fields without a
     * Rating are dropped.
     */
    @Test
    void ignoresNamesAtOtherLevelsAndRatingFieldsWithoutARating() {
        // PullParser levels here are ResultSet 0, Result 1 and its Title 2, while Extra's Title
        // and AverageRating are 3 and the Result inside Group is 2, so only restaurant 1 titled
        // Kept is expected.
        XMLPullParser.processResults(stream("<ResultSet><Result id=\"1\"><Title>Kept</Title>"
                + "<Extra><Title>Nested</Title><AverageRating>5</AverageRating></Extra></Result>"
                + "<Group><Result id=\"2\"/></Group></ResultSet>"));
        // The Result array's objects hold pairs at level 2 and Extra's pairs at level 3, so id 4
        // and the nested Title are skipped and restaurant 3 is appended after restaurant 1.
        JSONPullParser.processResults(stream("{\"ResultSet\": {\"Result\": [{\"id\": \"3\", \"Title\": \"Kept\","
                + " \"Extra\": {\"Title\": \"Nested\", \"AverageRating\": \"5\", \"id\": \"4\"}}]}}"));
        assertEquals(2, Main.get$restaurants().size());
        for (int i = 0; i < 2; i++) {
            Restaurant restaurant = Main.get$restaurants().get(i);
            assertEquals(i == 0 ? "1" : "3", restaurant.get$id());
            assertEquals("Kept", restaurant.get$title());
            assertNull(restaurant.get$rating());
        }
    }

    private static ByteArrayInputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> categories(Restaurant restaurant) {
        List<String> values = new ArrayList<>();
        for (Category category : restaurant.get$categories()) {
            // Joining id and value as "id:value" lets one list comparison check both fields and
            // their order.
            values.add(category.get$id() + ":" + category.get$value());
        }
        return values;
    }
}
