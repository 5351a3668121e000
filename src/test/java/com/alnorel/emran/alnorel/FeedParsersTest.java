/*
 * Feeds two fixed RSS strings through the three asynchronous parsers and the older observer-based
 * one, and checks what each keeps. Each asynchronous parser takes the XML in its constructor, gets
 * its callback through getDataArrayList and starts only on execute. The test then idles the main
 * looper until a callback has filled an AtomicReference or list. The well-formed feed checks field
 * mapping, prefix stripping and trimming. The truncated feed checks that items read before the
 * break are delivered, then one error, both on the main thread.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.alnorel.emran.alnorel.appdata.sqlite.LatestHeadlineDataModel;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestPackageDataModel;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;
import com.alnorel.emran.alnorel.parser.XMLParserLatestDistro;
import com.alnorel.emran.alnorel.parser.XMLParserLatestHeadline;
import com.alnorel.emran.alnorel.parser.XMLParserLatestPackage;
import com.alnorel.emran.alnorel.parser.XMLParser_bkp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The feed parsers: what they take from a feed, and how they report a broken one. */
@RunWith(RobolectricTestRunner.class)
public class FeedParsersTest {

    /**
     * Declares the dc and slash prefixes so the prefixed elements are namespace-valid. The
     * channel's own title and link lie outside any item and must yield no entry. The second item
     * has only a title, so absent fields are exercised.
     */
    private static final String FEED = "<rss xmlns:dc='d' xmlns:slash='s'><channel><title>Channel</title><link>https://c</link>"
            + "<item><title>Distribution Release: Foo 1.0</title><link>https://foo</link><slash:section>foo</slash:section>"
            + "<dc:date>2026-12-10T14:07:00+00:00</dc:date><description>  Foo desc  </description>"
            + "<pubDate>Wed, 10 Dec 2026 14:07:00 +0000</pubDate></item>"
            + "<item><title>Development Release: Bar 2.0 Beta</title></item></channel></rss>";
    /**
     * Ends inside the second item's title, so exactly one item is complete when parsing fails.
     */
    private static final String BROKEN = "<rss><channel><item><title>Distribution Release: Foo 1.0</title></item><item><title>Bar";

    @Test
    public void theDistroParserReadsItemsAndStripsTheReleasePrefixes() throws Exception {
        AtomicReference<ArrayList<LinuxDistroDataModel>> items = new AtomicReference<>();
        XMLParserLatestDistro parser = new XMLParserLatestDistro(FEED);
        // The callback must be registered before execute is called.
        parser.getDataArrayList(new XMLParserLatestDistro.ParsComplete() {
            public void onCompleteListener(ArrayList<LinuxDistroDataModel> list) {
                items.set(list);
            }

            public void onError(String error) {
            }
        });
        parser.execute();
        AppTestSupport.idleUntil(() -> items.get() != null);

        assertEquals(2, items.get().size());
        LinuxDistroDataModel foo = items.get().get(0);
        // The distro parser removes the release-type prefix but not the space after it, so
        // "Distribution Release: Foo 1.0" becomes " Foo 1.0"; the development prefix on the second
        // item goes the same way.
        assertEquals(" Foo 1.0", foo.getTitle());
        assertEquals("https://foo", foo.getWebUrl());
        // The key comes from slash:section and the date from dc:date, not from pubDate.
        assertEquals("foo", foo.getKeyName());
        assertEquals("2026-12-10T14:07:00+00:00", foo.getDateTime());
        // This parser trims the description; the package parser below keeps the surrounding
        // spaces.
        assertEquals("Foo desc", foo.getDescription());
        LinuxDistroDataModel bar = items.get().get(1);
        assertEquals(" Bar 2.0 Beta", bar.getTitle());
        // An item without link or section leaves those fields null, not empty strings.
        assertNull(bar.getWebUrl());
        assertNull(bar.getKeyName());
    }

    @Test
    public void thePackageAndHeadlineParsersReadOnlyItemFields() throws Exception {
        AtomicReference<ArrayList<LatestPackageDataModel>> packages = new AtomicReference<>();
        XMLParserLatestPackage packageParser = new XMLParserLatestPackage(FEED);
        packageParser.getDataArrayList(new XMLParserLatestPackage.ParsComplete() {
            public void onCompleteListener(ArrayList<LatestPackageDataModel> list) {
                packages.set(list);
            }

            public void onError(String error) {
            }
        });
        AtomicReference<ArrayList<LatestHeadlineDataModel>> headlines = new AtomicReference<>();
        XMLParserLatestHeadline headlineParser = new XMLParserLatestHeadline(FEED);
        headlineParser.getDataArrayList(new XMLParserLatestHeadline.ParsComplete() {
            public void onCompleteListener(ArrayList<LatestHeadlineDataModel> list) {
                headlines.set(list);
            }

            public void onError(String error) {
            }
        });
        packageParser.execute();
        headlineParser.execute();
        // Both parsers read the same string and are awaited together, since either may finish
        // first.
        AppTestSupport.idleUntil(() -> packages.get() != null && headlines.get() != null);

        assertEquals(2, packages.get().size());
        // Unlike the distro parser, the package parser keeps the title prefix intact.
        assertEquals("Distribution Release: Foo 1.0", packages.get().get(0).getTitle());
        assertEquals("  Foo desc  ", packages.get().get(0).getDescription());
        assertNull(packages.get().get(1).getLink());
        assertEquals(2, headlines.get().size());
        assertEquals("https://foo", headlines.get().get(0).getLink());
        assertEquals("Wed, 10 Dec 2026 14:07:00 +0000", headlines.get().get(0).getPubDate());
        // The headline parser reads pubDate; the second item has none, so the field stays null.
        assertNull(headlines.get().get(1).getPubDate());
    }

    @Test
    public void aBrokenFeedReportsTheItemsReadBeforeItThenItsErrorOnceOnTheMainThread() throws Exception {
        // Synchronized so a callback running off the main thread would still be recorded, and its
        // thread suffix would show it.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        AtomicReference<ArrayList<LinuxDistroDataModel>> items = new AtomicReference<>();
        XMLParserLatestDistro parser = new XMLParserLatestDistro(BROKEN);
        parser.getDataArrayList(new XMLParserLatestDistro.ParsComplete() {
            public void onCompleteListener(ArrayList<LinuxDistroDataModel> list) {
                items.set(list);
                calls.add("distro list" + onWhichThread());
            }

            public void onError(String error) {
                calls.add("distro error" + onWhichThread());
            }
        });
        XMLParserLatestPackage packageParser = new XMLParserLatestPackage(BROKEN);
        packageParser.getDataArrayList(new XMLParserLatestPackage.ParsComplete() {
            public void onCompleteListener(ArrayList<LatestPackageDataModel> list) {
                calls.add("package list" + onWhichThread());
            }

            public void onError(String error) {
                calls.add("package error" + onWhichThread());
            }
        });
        XMLParserLatestHeadline headlineParser = new XMLParserLatestHeadline(BROKEN);
        headlineParser.getDataArrayList(new XMLParserLatestHeadline.ParsComplete() {
            public void onCompleteListener(ArrayList<LatestHeadlineDataModel> list) {
                calls.add("headline list" + onWhichThread());
            }

            public void onError(String error) {
                calls.add("headline error" + onWhichThread());
            }
        });
        parser.execute();
        packageParser.execute();
        headlineParser.execute();
        // Three parsers with one list call and one error call each make six entries; waiting for
        // fewer could assert before all have reported.
        AppTestSupport.idleUntil(() -> calls.size() >= 6);

        assertEquals(1, items.get().size());
        assertEquals(" Foo 1.0", items.get().get(0).getTitle());
        // The exact order requires each parser to deliver its partial list before its error, and
        // the parsers to report in the order they were started.
        assertEquals(Arrays.asList("distro list on main", "distro error on main", "package list on main",
                "package error on main", "headline list on main", "headline error on main"), calls);
    }

    private static String onWhichThread() {
        // Compares the current looper with the main one; a thread with no looper gets null and so
        // counts as a worker.
        return Looper.myLooper() == Looper.getMainLooper() ? " on main" : " on a worker";
    }

    @Test
    public void theOldParserNotifiesTheItemsOfAWholeFeedOrThoseReadBeforeAFailure() {
        List<Object> notified = new ArrayList<>();
        XMLParser_bkp parser = new XMLParser_bkp();
        // The observer gets the list as its update argument, and notified accumulates across both
        // parsers, so the second parse is read at index 1.
        parser.addObserver((observable, list) -> notified.add(list));

        // parseXML notifies before returning, so notified is read with no idling.
        parser.parseXML(BROKEN);
        assertEquals(1, ((List<?>) notified.get(0)).size());

        parser = new XMLParser_bkp();
        parser.addObserver((observable, list) -> notified.add(list));
        parser.parseXML(FEED);
        List<?> items = (List<?>) notified.get(1);
        assertEquals(2, items.size());
        assertEquals("Distribution Release: Foo 1.0", ((LinuxDistroDataModel) items.get(0)).getTitle());
        // Like the package parser, the old parser keeps both the title prefix and the description
        // padding.
        assertEquals("  Foo desc  ", ((LinuxDistroDataModel) items.get(0)).getDescription());
    }
}
