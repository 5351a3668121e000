/*
 * Exercises DbController on the app's SQLite database under Robolectric. setUp clears the
 * singletons and inserts one row into each of the three tables. The tests then read rows back
 * whole, by key and by a named column, update and delete by key, empty one table, and reopen the
 * database after its stored version has been changed.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnorel.emran.alnorel.appdata.sqlite.DbController;
import com.alnorel.emran.alnorel.appdata.sqlite.DbHelper;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestHeadlineDataModel;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestPackageDataModel;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class DbControllerTest {

    private DbController db;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        db = new DbController(RuntimeEnvironment.getApplication());
        // Values follow the constructor's order. "1" is the key that later lookups, updates and
        // deletes use, and "foo" is the value matched under key_name.
        db.insertLinuxDistroData(new LinuxDistroDataModel("1", "Foo 1.0", "desc", "2026-12-10T14:07:00", "https://foo",
                "foo", "icon", "small,full", "code", "2", "last"));
        db.insertLatestPackageData(new LatestPackageDataModel("p1", "linux 6.18", "https://linux", "kernel"));
        db.insertLatestHeadlineData(new LatestHeadlineDataModel("Kernel news", "https://news", "new drivers", "Wed, 10 Dec 2026", "logo"));
    }

    @Test
    public void eachTableReadsBackWhatWasInsertedAndClosesItsCursors() {
        // Clears earlier reports so that only cursors these reads leave open are counted at the
        // end.
        ShadowCloseGuard.reset();
        // toString lists every field, so matching strings show that every column came back intact.
        assertEquals(new LinuxDistroDataModel("1", "Foo 1.0", "desc", "2026-12-10T14:07:00", "https://foo", "foo", "icon",
                "small,full", "code", "2", "last").toString(), db.getAllLinuxDistroData(RuntimeEnvironment.getApplication()).get(0).toString());
        assertEquals("Foo 1.0", db.getAllLinuxDistroData("1").get(0).getTitle());
        // The column lookups take a column name and a value. key_name, link and pub_date are among
        // the names accepted.
        assertEquals("Foo 1.0", db.getAllLinuxDistroData("key_name", "foo").get(0).getTitle());

        assertEquals(new LatestPackageDataModel("p1", "linux 6.18", "https://linux", "kernel").toString(),
                db.getAllLatestPackageData().get(0).toString());
        assertEquals("linux 6.18", db.getAllLatestPackageData("p1").get(0).getTitle());
        assertEquals("linux 6.18", db.getAllLatestPackageData("link", "https://linux").get(0).getTitle());

        assertEquals(new LatestHeadlineDataModel("Kernel news", "https://news", "new drivers", "Wed, 10 Dec 2026", "logo").toString(),
                db.getAllLatestHeadlineData().get(0).toString());
        assertEquals("https://news", db.getAllLatestHeadlineData("Kernel news").get(0).getLink());
        assertEquals("Kernel news", db.getAllLatestHeadlineData("pub_date", "Wed, 10 Dec 2026").get(0).getTitle());
        // A cursor that was never closed is reported through CloseGuard with "Cursor" in its
        // message.
        assertTrue(ShadowCloseGuard.getErrors().stream().noneMatch(open -> open.getMessage().contains("Cursor")));
    }

    @Test
    public void aDatabaseOfAnotherVersionOpensWithItsTablesEmpty() {
        // Writes a version other than the helper's into the file. Closing first makes the next
        // DbController reopen the file and meet that version.
        DbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().setVersion(2);
        db.closeDB();
        db = new DbController(RuntimeEnvironment.getApplication());

        assertTrue(db.getAllLinuxDistroData(RuntimeEnvironment.getApplication()).isEmpty());
        assertTrue(db.getAllLatestPackageData().isEmpty());
        assertTrue(db.getAllLatestHeadlineData().isEmpty());
    }

    @Test
    public void theColumnLookupsRefuseUnknownColumns() {
        // Names must match exactly: "TITLE" and "Title" are refused even though SQL ignores case
        // in names. An expression is refused instead of being put into the query, and _id is not a
        // headline lookup. Each of these gives an empty list.
        assertTrue(db.getAllLinuxDistroData("TITLE", "Foo 1.0").isEmpty());
        assertTrue(db.getAllLinuxDistroData("title = title OR title", "x").isEmpty());
        assertTrue(db.getAllLatestPackageData("Title", "linux 6.18").isEmpty());
        assertTrue(db.getAllLatestHeadlineData("_id", "1").isEmpty());
    }

    @Test
    public void rowsAreUpdatedAndDeletedByTheirKey() {
        LinuxDistroDataModel distro = db.getAllLinuxDistroData("1").get(0);
        distro.setmTitle("Foo 1.1");
        // Update returns the number of rows changed, and the model's key picks the row.
        assertEquals(1, db.updateLinuxDistroData(distro));
        assertEquals("Foo 1.1", db.getAllLinuxDistroData("1").get(0).getTitle());
        assertEquals(1, db.deleteLinuxDistroData("1"));
        assertTrue(db.getAllLinuxDistroData("1").isEmpty());

        assertEquals(1, db.updateLatestPackageData(new LatestPackageDataModel("p1", "linux 6.19", "https://linux", "kernel")));
        assertEquals("linux 6.19", db.getAllLatestPackageData("p1").get(0).getTitle());
        assertEquals(1, db.deleteLatestPackageData("p1"));
        assertTrue(db.getAllLatestPackageData().isEmpty());

        // Headline rows are keyed by their title, so this changes the existing row's link.
        assertEquals(1, db.updateLatestHeadlineData(new LatestHeadlineDataModel("Kernel news", "https://other", "", "", "")));
        assertEquals("https://other", db.getAllLatestHeadlineData("Kernel news").get(0).getLink());
        // The key comparison is case-sensitive, so the lowercase title deletes nothing and returns
        // 0.
        assertEquals(0, db.deleteLatestHeadlineData("kernel news"));
        assertEquals(1, db.deleteLatestHeadlineData("Kernel news"));
    }

    @Test
    public void deleteTblsEmptiesOnlyThatTable() {
        // The table is named by its SQL name; the other two tables keep their one row each.
        db.deleteTbls("latest_package");

        assertTrue(db.getAllLatestPackageData().isEmpty());
        assertEquals(1, db.getAllLinuxDistroData(RuntimeEnvironment.getApplication()).size());
        assertEquals(1, db.getAllLatestHeadlineData().size());
    }
}
