/*
 * DeModel fills its fields from a String[] row by position. A short row leaves the later fields
 * null, and a row longer than the 13 fields fills nothing at all. Index 8 is split on commas into
 * the thumb links.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alnorel.emran.alnorel.datamodel.DeModel;

import org.junit.Test;

public class DeModelTest {

    @Test
    public void fieldsAreFilledByPositionAsFarAsTheArrayGoes() {
        DeModel shortRow = new DeModel(new String[]{"y", "gnome", "GNOME"});
        assertEquals("y", shortRow.getIsShow());
        assertEquals("gnome", shortRow.getCodeName());
        assertEquals("GNOME", shortRow.getTitle());
        assertNull(shortRow.getDescription());
        assertNull(shortRow.getOperatingSystem());

        // Thirteen values fill every field: index 5 is the OS code and index 12 the operating
        // system.
        String[] full = {"y", "gnome", "GNOME", "d", "49", "ubuntu", "web", "logo", "t1", "f1", "s", "C", "Linux"};
        assertEquals("Linux", new DeModel(full).getOperatingSystem());
        assertEquals("ubuntu", new DeModel(full).getOsCode());

        // Fourteen values, one more than the fields, are rejected as a whole, so even the first
        // field stays null.
        String[] tooLong = {"y", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        assertNull(new DeModel(tooLong).getIsShow());
    }

    @Test
    public void thumbLinksAreSplitAndNoneGivesNull() {
        String[] row = {"y", "", "", "", "", "", "", "", "a.png,b.png"};
        assertArrayEquals(new String[]{"a.png", "b.png"}, new DeModel(row).getThumbImageLinks());
        row[8] = "";
        // An empty link string gives null, not an empty array.
        assertNull(new DeModel(row).getThumbImageLinks());
    }
}
