/*
 * Checks DataParser on JSON input. getCoverData turns each element of an array into a String[]
 * that follows the order of the keys. getSingleData does the same for one object, and getJsonData
 * reads one value. Malformed, null or mismatched input gives an empty list or null instead of an
 * exception.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnorel.emran.alnorel.networkmodule.parser.DataParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataParserTest {

    private final DataParser parser = new DataParser();
    private final String[] keys = {"id", "name"};

    @Test
    public void coverDataReadsTheRowsWithOrWithoutAnArrayIndex() {
        List<String[]> indexed = parser.getCoverData("{\"de\":[{\"id\":5,\"name\":\"a\"},{\"id\":6}]}", "de", keys);
        assertArrayEquals(new String[]{"5", "a"}, indexed.get(0));
        // A number comes back as its text, "5", and a key missing from an element leaves null in
        // its slot.
        assertArrayEquals(new String[]{"6", null}, indexed.get(1));

        // A null array key means the body itself is the array.
        List<String[]> bare = parser.getCoverData("[{\"name\":\"b\"}]", null, keys);
        assertArrayEquals(new String[]{null, "b"}, bare.get(0));
    }

    @Test
    public void badJsonGivesNoRowsAndNoValue() {
        assertTrue(parser.getCoverData("not json", "de", keys).isEmpty());
        // A missing array key, text that isn't JSON and a null body all give an empty list.
        assertTrue(parser.getCoverData("{\"other\":[]}", "de", keys).isEmpty());
        assertTrue(parser.getCoverData(null, "de", keys).isEmpty());
        // A top-level array is not an object, so single-object reading returns null.
        assertNull(parser.getSingleData("[1]", keys));
        assertNull(parser.getJsonData("not json", "id"));
    }

    @Test
    public void singleDataAndJsonDataReadOneObject() {
        assertArrayEquals(new String[]{"7", null}, parser.getSingleData("{\"id\":7,\"other\":1}", keys));
        assertEquals("x", parser.getJsonData("{\"id\":\"x\"}", "id"));
        // A key absent from the object gives null, not an empty string.
        assertNull(parser.getJsonData("{\"id\":\"x\"}", "name"));
    }
}
