/*
 * Checks the utility classes. It covers extracting HTML by class name and by tag, splitting
 * strings, column counts by screen width, and building MD5 and Basic authorization strings. For
 * each width tested, the column check sets Robolectric qualifiers and builds a fresh Activity.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.alnorel.emran.alnorel.utility.DeviceUtility;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.TextUtility;
import com.alnorel.emran.alnorel.utility.WebSourcePaeser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void webSourceGivesOneArrayPerClassNameAndTheTextOfATag() {
        String page = "<div class='a'><b>one</b></div><p class='c'>x</p><div class='a'>two</div>";
        // The result holds one array per requested class name, in request order. A class that
        // matches nothing still gets its slot.
        List<String[]> blocks = new WebSourcePaeser().webSourceToHTMLByClassName(page, new String[]{"a", "missing"});
        // Each array holds the inner HTML of every element with that class, markup included. The p
        // element with class c is ignored.
        assertArrayEquals(new String[]{"<b>one</b>", "two"}, blocks.get(0));
        assertEquals(0, blocks.get(1).length);

        // The contents of every matching tag are joined: "Title" plus "<i>2</i>".
        assertEquals("Title<i>2</i>", new WebSourcePaeser().getStringByTag("<h1>Title</h1><p>x</p><h1><i>2</i></h1>", "h1"));
        // When no tag matches, the result is an empty string, not null.
        assertEquals("", new WebSourcePaeser().getStringByTag("<p>x</p>", "h1"));
    }

    @Test
    public void theSplitterDropsSpacesAroundTheDelimiter() {
        // For "a , b,c", the spaces on both sides of each comma are removed.
        assertEquals(List.of("a", "b", "c"), new TextUtility().stringSplitter("a , b,c", ","));
        // Null input gives null rather than an empty list.
        assertNull(new TextUtility().stringSplitter(null, ","));
    }

    private static int[] columns(int widthDp) {
        // mdpi means one pixel per dp, so the width in dp is also the width in pixels.
        RuntimeEnvironment.setQualifiers("w" + widthDp + "dp-mdpi");
        Activity activity = Robolectric.setupActivity(Activity.class);
        return new int[]{new DeviceUtility().getItemCulamNo(activity), new DeviceUtility().getLatestDistroItemCulamNo(activity)};
    }

    @Test
    public void columnCountsChangeAtTheirWidthThresholds() {
        // Each pair is {getItemCulamNo, getLatestDistroItemCulamNo}. Pairs one dp apart pin the
        // steps exactly: 320, 1080 and 2000 for the first count, and 1501 and 3800 for the second.
        assertArrayEquals(new int[]{1, 1}, columns(319));
        assertArrayEquals(new int[]{2, 1}, columns(320));
        assertArrayEquals(new int[]{3, 1}, columns(1079));
        assertArrayEquals(new int[]{4, 1}, columns(1080));
        assertArrayEquals(new int[]{5, 1}, columns(1500));
        assertArrayEquals(new int[]{5, 2}, columns(1501));
        assertArrayEquals(new int[]{6, 2}, columns(1999));
        assertArrayEquals(new int[]{7, 2}, columns(2000));
        assertArrayEquals(new int[]{7, 3}, columns(3200));
        assertArrayEquals(new int[]{7, 3}, columns(3799));
        assertArrayEquals(new int[]{7, 4}, columns(3800));
    }

    @Test
    public void md5KeepsLeadingZerosAndBasicAuthorizationIsBase64() {
        assertEquals("5f933566e6a228758725650790720349", NetworkUtility.md5("password"));
        // A hash that starts with zero bytes still comes back as 32 hex characters, padded with
        // its leading zeros.
        assertEquals("0000000018e6137ac2caab16074784a6", NetworkUtility.md5("jk8ssl"));
        // Expected form: "Basic ", then the Base64 of "user:pass".
        assertEquals("Basic dXNlcjpwYXNz", NetworkUtility.authorizationString("user", "pass"));
    }
}
