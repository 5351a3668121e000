package com.alnorel.emran.alnorel.appdata.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Wraps one writable connection from the shared DbHelper. Every value is bound through "?"
 * placeholders rather than written into the SQL text.
 */
public class DbController {

	private SQLiteDatabase mDB;

	/*
	 * *************** GET Writable SQL HELPER DATABASE OBJECT ***************
	 */
	public DbController(Context context) {
		// The first open may create or upgrade the database file, which runs DbHelper.onCreate or
		// onUpgrade. It throws if the file cannot be opened.
		mDB = DbHelper.getInstance(context).getWritableDatabase();
	}

	/*
	 * ************ INSERT IN LINUX DISTROS TABLE *****************
	 */
	public int insertLinuxDistroData(LinuxDistroDataModel linuxDistroDataModel) {

		// insert() returns the new rowid, which is the _id column and not "id", or -1 on failure.
		// The cast to int keeps -1 but would wrap rowids above Integer.MAX_VALUE. Nothing here
		// checks for an existing id, so calling this twice stores two rows.
		ContentValues values = new ContentValues();
		// key/value -> keys = column names/ values = column values
		values.put(DbConstants.LINUX_DISTRO_COLUMN_ID, linuxDistroDataModel.getId());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_TITLE, linuxDistroDataModel.getTitle());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_DESCRIPTION, linuxDistroDataModel.getDescription());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_DATE_TIME, linuxDistroDataModel.getDateTime());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_WEB_URL, linuxDistroDataModel.getWebUrl());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_KEY_NAME, linuxDistroDataModel.getKeyName());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_ICON_URL, linuxDistroDataModel.getIconUrl());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_SCREENSHOT_URL, linuxDistroDataModel.getScreenshotUrl());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_DISTRO_CODE, linuxDistroDataModel.getDistroCode());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_UPDATE_COUNTER, linuxDistroDataModel.getUpdateCounter());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME, linuxDistroDataModel.getLastUpdateDateTime());

		// Insert the new row, returning the primary key value of the new row
		return (int) mDB.insert(DbConstants.TABLE_LINUX_DISTRO, DbConstants.COLUMN_NAME_NULLABLE, values);

	}

	/*
	 * ************ UPDATE IN LINUX DISTROS TABLE *****************
	 */
	public int updateLinuxDistroData(LinuxDistroDataModel linuxDistroDataModel) {

		// Every column is written, including "id" itself, so a null from any getter overwrites the
		// stored value with NULL.
		ContentValues values = new ContentValues();
		// key/value -> keys = column names/ values = column values
		values.put(DbConstants.LINUX_DISTRO_COLUMN_ID, linuxDistroDataModel.getId());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_TITLE, linuxDistroDataModel.getTitle());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_DESCRIPTION, linuxDistroDataModel.getDescription());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_DATE_TIME, linuxDistroDataModel.getDateTime());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_WEB_URL, linuxDistroDataModel.getWebUrl());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_KEY_NAME, linuxDistroDataModel.getKeyName());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_ICON_URL, linuxDistroDataModel.getIconUrl());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_SCREENSHOT_URL, linuxDistroDataModel.getScreenshotUrl());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_DISTRO_CODE, linuxDistroDataModel.getDistroCode());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_UPDATE_COUNTER, linuxDistroDataModel.getUpdateCounter());
		values.put(DbConstants.LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME, linuxDistroDataModel.getLastUpdateDateTime());

		// Which row to update, based on the id
		String selection = DbConstants.LINUX_DISTRO_COLUMN_ID + " = ?";
		// The model's current id selects the rows. Changing the id in the model retargets the
		// update rather than renaming a row, and every row sharing that id is updated.
		String[] selectionArgs = {String.valueOf(linuxDistroDataModel.getId()) };

		// Returns the number of rows changed. 0 means no row had this id, and nothing is inserted
		// in that case.
		return mDB.update(DbConstants.TABLE_LINUX_DISTRO, values, selection, selectionArgs);
	}

	/*
	 * ************ DELETE FROM LINUX DISTROS TABLE *****************
	 */
	public int deleteLinuxDistroData(String id) {
		// "= ?" never matches NULL, so rows with a NULL id cannot be removed through this method.
		String selection = DbConstants.LINUX_DISTRO_COLUMN_ID + " = ?";
		// A null id becomes the text "null" through String.valueOf(Object), so it only matches
		// rows whose id is literally that text.
		String[] selectionArgs = {String.valueOf(id) };
		// Returns the count removed; all rows sharing the id are deleted together.
		return mDB.delete(DbConstants.TABLE_LINUX_DISTRO, selection, selectionArgs);
	}

	/*
	 * ************ GET ALL RECODES FROM LINUX DISTROS TABLE *****************
	 */
	public ArrayList<LinuxDistroDataModel> getAllLinuxDistroData(Context context) {
		// Always returns a list, empty when the table has no rows; never null.
		ArrayList<LinuxDistroDataModel> list = new ArrayList<LinuxDistroDataModel>();
		String[] columns = { DbConstants.LINUX_DISTRO_COLUMN_ID,
							DbConstants.LINUX_DISTRO_COLUMN_TITLE,
							DbConstants.LINUX_DISTRO_COLUMN_DESCRIPTION,
							DbConstants.LINUX_DISTRO_COLUMN_DATE_TIME,
							DbConstants.LINUX_DISTRO_COLUMN_WEB_URL,
							DbConstants.LINUX_DISTRO_COLUMN_KEY_NAME,
							DbConstants.LINUX_DISTRO_COLUMN_ICON_URL,
							DbConstants.LINUX_DISTRO_COLUMN_SCREENSHOT_URL,
							DbConstants.LINUX_DISTRO_COLUMN_DISTRO_CODE,
							DbConstants.LINUX_DISTRO_COLUMN_UPDATE_COUNTER,
							DbConstants.LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME };

		// No ORDER BY, so SQLite guarantees no particular row order.
		String sortOrder = null;

		// get cursor
		Cursor c = mDB.query(DbConstants.TABLE_LINUX_DISTRO, // this refer to
																	// table name
				columns, // projections to be return
				null, // no filter
				null, // no selection arguments
				null, // no group by
				null, // no having
				sortOrder); // default order

		// looping throw all data and adding to arrayList
		if (c.moveToFirst()) {
			// moveToFirst() is false on an empty result, so this body only runs when at least one
			// row exists.
			do {
				
				// getColumnIndexOrThrow throws IllegalArgumentException for a name missing from
				// the projection above, so the projection and these reads must stay in step.
				String id = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_ID));
				String title = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_TITLE));
				String description = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_DESCRIPTION));
				String dateTime = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_DATE_TIME));
				String webUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_WEB_URL));
				String keyName = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_KEY_NAME));
				String iconUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_ICON_URL));
				String screenshotUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_SCREENSHOT_URL));
				String distroCode = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_DISTRO_CODE));
				// Read back as a string because the column is TEXT, even if a number was stored.
				String updateCounter = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_UPDATE_COUNTER));
				String lastUpdateDateTime = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME));

				list.add(new LinuxDistroDataModel(id, title, description, dateTime, webUrl, keyName, iconUrl, screenshotUrl, distroCode, updateCounter, lastUpdateDateTime));
			} 
			while (c.moveToNext());
		}
		c.close();

		// returning array list to caller
		return list;
	}

	/*
	 * ************ GET RECODES BY ID FROM LINUX DISTROS TABLE *****************
	 */
	public ArrayList<LinuxDistroDataModel> getAllLinuxDistroData(String id) {
		// May hold several rows, since "id" is not unique; the list is empty when nothing matches.
		ArrayList<LinuxDistroDataModel> list = new ArrayList<LinuxDistroDataModel>();
		
		// columns
		String[] columns = {
				DbConstants.LINUX_DISTRO_COLUMN_ID,
				DbConstants.LINUX_DISTRO_COLUMN_TITLE,
				DbConstants.LINUX_DISTRO_COLUMN_DESCRIPTION,
				DbConstants.LINUX_DISTRO_COLUMN_DATE_TIME,
				DbConstants.LINUX_DISTRO_COLUMN_WEB_URL,
				DbConstants.LINUX_DISTRO_COLUMN_KEY_NAME,
				DbConstants.LINUX_DISTRO_COLUMN_ICON_URL,
				DbConstants.LINUX_DISTRO_COLUMN_SCREENSHOT_URL,
				DbConstants.LINUX_DISTRO_COLUMN_DISTRO_CODE,
				DbConstants.LINUX_DISTRO_COLUMN_UPDATE_COUNTER,
				DbConstants.LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME};
		
		// constraint
		String selection = DbConstants.LINUX_DISTRO_COLUMN_ID + " = ?";
		// A null id is bound as the text "null", not as SQL NULL.
		String[] selectionArgs = {String.valueOf(id) };
		
		String sortOrder = null;

		// get cursor
		Cursor c = mDB.query(DbConstants.TABLE_LINUX_DISTRO, // this refer to
																	// table name
				columns, // projections to be return
				selection, // filter
				selectionArgs, // selection arguments
				null, // no group by
				null, // no having
				sortOrder); // default order

		// looping throw all data and adding to arrayList
		if (c.moveToFirst()) {
			do {
				// Named id_ so it does not hide the id parameter.
				String id_ = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_ID));
				String title = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_TITLE));
				String description = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_DESCRIPTION));
				String dateTime = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_DATE_TIME));
				String webUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_WEB_URL));
				String keyName = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_KEY_NAME));
				String iconUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_ICON_URL));
				String screenshotUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_SCREENSHOT_URL));
				String distroCode = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_DISTRO_CODE));
				String updateCounter = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_UPDATE_COUNTER));
				String lastUpdateDateTime = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME));
				
				list.add(new LinuxDistroDataModel(id_, title, description, dateTime, webUrl, keyName, iconUrl, screenshotUrl, distroCode, updateCounter, lastUpdateDateTime));
			} 
			while (c.moveToNext());
		}
		c.close();

		// returning array list to caller
		return list;
	}

	/*
	 * ************ GET RECODES BY COLUMN VALUE FROM LINUX DISTROS TABLE *****************
	 */
	public ArrayList<LinuxDistroDataModel> getAllLinuxDistroData(String columnName, String data) {
		// Matches rows where the given column equals data exactly. The comparison uses SQLite's
		// default BINARY collation, so it is case-sensitive.
		ArrayList<LinuxDistroDataModel> list = new ArrayList<LinuxDistroDataModel>();
		// columns
		String[] columns = {DbConstants.LINUX_DISTRO_COLUMN_ID,
				DbConstants.LINUX_DISTRO_COLUMN_TITLE,
				DbConstants.LINUX_DISTRO_COLUMN_DESCRIPTION,
				DbConstants.LINUX_DISTRO_COLUMN_DATE_TIME,
				DbConstants.LINUX_DISTRO_COLUMN_WEB_URL,
				DbConstants.LINUX_DISTRO_COLUMN_KEY_NAME,
				DbConstants.LINUX_DISTRO_COLUMN_ICON_URL,
				DbConstants.LINUX_DISTRO_COLUMN_SCREENSHOT_URL,
				DbConstants.LINUX_DISTRO_COLUMN_DISTRO_CODE,
				DbConstants.LINUX_DISTRO_COLUMN_UPDATE_COUNTER,
				DbConstants.LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME};

		// only known column names may be put into the SQL text
		if (!Arrays.asList(columns).contains(columnName)) {
			// An unknown column yields the same empty list as a query with no matches. The check
			// is case-sensitive, so "TITLE" is rejected even though SQLite would accept it.
			return list;
		}

		// constraint
		String selection = columnName + " = ?";
		// data is always bound as text, and a null data becomes "null".
		String[] selectionArgs = {String.valueOf(data) };
		
		String sortOrder = null;

		// get cursor
		Cursor c = mDB.query(DbConstants.TABLE_LINUX_DISTRO, // this refer to
																	// table name
				columns, // projections to be return
				selection, // filter
				selectionArgs, // selection arguments
				null, // no group by
				null, // no having
				sortOrder); // default order

		// looping throw all data and adding to arrayList
		if (c.moveToFirst()) {
			do {
				String id_ = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_ID));
				String title = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_TITLE));
				String description = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_DESCRIPTION));
				String dateTime = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_DATE_TIME));
				String webUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_WEB_URL));
				String keyName = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_KEY_NAME));
				String iconUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_ICON_URL));
				String screenshotUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_SCREENSHOT_URL));
				String distroCode = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_DISTRO_CODE));
				String updateCounter = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_UPDATE_COUNTER));
				String lastUpdateDateTime = c.getString(c.getColumnIndexOrThrow(DbConstants.LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME));
				
				list.add(new LinuxDistroDataModel(id_, title, description, dateTime, webUrl, keyName, iconUrl, screenshotUrl, distroCode, updateCounter, lastUpdateDateTime));
			} 
			while (c.moveToNext());
		}
		c.close();

		// returning array list to caller
		return list;
	}


	/*
	 * ************ INSERT IN LATEST PACKAGE TABLE *****************
	 */
	public int insertLatestPackageData(LatestPackageDataModel latestPackageDataModel) {

		// create object from content value
		ContentValues values = new ContentValues();
		// key/value -> keys = column names/ values = column values
		values.put(DbConstants.LATEST_PACKAGE_COLUMN_ITEM, latestPackageDataModel.getItem());
		// Nothing stops a second row with the same item; insert adds a duplicate rather than
		// replacing the existing one. Returns the rowid as an int, or -1 on failure.
		values.put(DbConstants.LATEST_PACKAGE_COLUMN_TITLE, latestPackageDataModel.getTitle());
		values.put(DbConstants.LATEST_PACKAGE_COLUMN_LINK, latestPackageDataModel.getLink());
		values.put(DbConstants.LATEST_PACKAGE_COLUMN_DESCRIPTION, latestPackageDataModel.getDescription());

		// Insert the new row, returning the primary key value of the new row
		return (int) mDB.insert(DbConstants.TABLE_LATEST_PACKAGE, DbConstants.COLUMN_NAME_NULLABLE, values);

	}

	/*
	 * ************ UPDATE IN LATEST PACKAGE TABLE *****************
	 */
	public int updateLatestPackageData(LatestPackageDataModel latestPackageDataModel) {

		// Item is both written and used as the selector, so the item itself cannot be changed
		// through this method.
		ContentValues values = new ContentValues();
		// key/value -> keys = column names/ values = column values
		values.put(DbConstants.LATEST_PACKAGE_COLUMN_ITEM, latestPackageDataModel.getItem());
		values.put(DbConstants.LATEST_PACKAGE_COLUMN_TITLE, latestPackageDataModel.getTitle());
		values.put(DbConstants.LATEST_PACKAGE_COLUMN_LINK, latestPackageDataModel.getLink());
		values.put(DbConstants.LATEST_PACKAGE_COLUMN_DESCRIPTION, latestPackageDataModel.getDescription());

		// Which row to update, based on the item
		String selection = DbConstants.LATEST_PACKAGE_COLUMN_ITEM + " = ?";
		// Every row sharing this item is updated; returns 0 when none match.
		String[] selectionArgs = {String.valueOf(latestPackageDataModel.getItem()) };

		return mDB.update(DbConstants.TABLE_LATEST_PACKAGE, values, selection, selectionArgs);
	}

	/*
	 * ************ DELETE FROM LATEST PACKAGE TABLE *****************
	 */
	public int deleteLatestPackageData(String item) {
		// Removes all rows with this item. A null item is bound as the text "null".
		String selection = DbConstants.LATEST_PACKAGE_COLUMN_ITEM + " = ?";
		String[] selectionArgs = {String.valueOf(item) };
		return mDB.delete(DbConstants.TABLE_LATEST_PACKAGE, selection, selectionArgs);
	}

	/*
	 * ************ GET ALL RECODES FROM LATEST PACKAGE TABLE *****************
	 */
	public ArrayList<LatestPackageDataModel> getAllLatestPackageData() {
		// Always a list, empty when the table has no rows.
		ArrayList<LatestPackageDataModel> list = new ArrayList<LatestPackageDataModel>();
		String[] columns = { DbConstants.LATEST_PACKAGE_COLUMN_ITEM,
							DbConstants.LATEST_PACKAGE_COLUMN_TITLE,
							DbConstants.LATEST_PACKAGE_COLUMN_LINK, 
							DbConstants.LATEST_PACKAGE_COLUMN_DESCRIPTION };

		// No ORDER BY, so row order is not guaranteed.
		String sortOrder = null;

		// get cursor
		Cursor c = mDB.query(DbConstants.TABLE_LATEST_PACKAGE, // this refer to
																	// table name
				columns, // projections to be return
				null, // no filter
				null, // no selection arguments
				null, // no group by
				null, // no having
				sortOrder); // default order

		// looping throw all data and adding to arrayList
		if (c.moveToFirst()) {
			do {
				// These names must match the projection, or getColumnIndexOrThrow throws.
				String item = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_ITEM));
				String title = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_TITLE));
				String link = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_LINK));
				String description = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_DESCRIPTION));
				
				list.add(new LatestPackageDataModel(item, title, link, description));
			} 
			while (c.moveToNext());
		}
		c.close();

		// returning array list to caller
		return list;
	}

	/*
	 * ************ GET RECODES BY ITEM FROM LATEST PACKAGE TABLE *****************
	 */
	public ArrayList<LatestPackageDataModel> getAllLatestPackageData(String item) {
		// Several rows may come back, because item is not unique.
		ArrayList<LatestPackageDataModel> list = new ArrayList<LatestPackageDataModel>();
		// columns
		String[] columns = { DbConstants.LATEST_PACKAGE_COLUMN_ITEM, 
							DbConstants.LATEST_PACKAGE_COLUMN_TITLE,
							DbConstants.LATEST_PACKAGE_COLUMN_LINK, 
							DbConstants.LATEST_PACKAGE_COLUMN_DESCRIPTION };

		// constraint
		String selection = DbConstants.LATEST_PACKAGE_COLUMN_ITEM + " = ?";
		String[] selectionArgs = {String.valueOf(item) };
		
		String sortOrder = null;

		// get cursor
		Cursor c = mDB.query(DbConstants.TABLE_LATEST_PACKAGE, // this refer to
																	// table name
				columns, // projections to be return
				selection, // filter
				selectionArgs, // selection arguments
				null, // no group by
				null, // no having
				sortOrder); // default order

		// looping throw all data and adding to arrayList
		if (c.moveToFirst()) {
			do {
				// Named item_ so it does not hide the item parameter.
				String item_ = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_ITEM));
				String title = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_TITLE));
				String link = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_LINK));
				String description = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_DESCRIPTION));
				
				list.add(new LatestPackageDataModel(item_, title, link, description));
			} 
			while (c.moveToNext());
		}
		c.close();

		// returning array list to caller
		return list;
	}

	/*
	 * ************ GET RECODES BY COLUMN VALUE FROM LATEST PACKAGE TABLE *****************
	 */
	public ArrayList<LatestPackageDataModel> getAllLatestPackageData(String columnName, String data) {
		// Same rule as the distro lookup: only the four projected column names are accepted.
		ArrayList<LatestPackageDataModel> list = new ArrayList<LatestPackageDataModel>();
		// columns
		String[] columns = { DbConstants.LATEST_PACKAGE_COLUMN_ITEM, 
							DbConstants.LATEST_PACKAGE_COLUMN_TITLE,
							DbConstants.LATEST_PACKAGE_COLUMN_LINK, 
							DbConstants.LATEST_PACKAGE_COLUMN_DESCRIPTION };

		// only known column names may be put into the SQL text
		if (!Arrays.asList(columns).contains(columnName)) {
			// Unknown or differently-cased column names return an empty list, which looks the same
			// as no matches.
			return list;
		}

		// constraint
		String selection = columnName + " = ?";
		String[] selectionArgs = {String.valueOf(data) };
		
		String sortOrder = null;

		// get cursor
		Cursor c = mDB.query(DbConstants.TABLE_LATEST_PACKAGE, // this refer to
																	// table name
				columns, // projections to be return
				selection, // filter
				selectionArgs, // selection arguments
				null, // no group by
				null, // no having
				sortOrder); // default order

		// looping throw all data and adding to arrayList
		if (c.moveToFirst()) {
			do {
				String item = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_ITEM));
				String title = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_TITLE));
				String link = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_LINK));
				String description = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_PACKAGE_COLUMN_DESCRIPTION));
				
				list.add(new LatestPackageDataModel(item, title, link, description));
			} 
			while (c.moveToNext());
		}
		c.close();

		// returning array list to caller
		return list;
	}

	

	/*
	 * ************ INSERT IN LATEST HEADLINE TABLE *****************
	 */
	public int insertLatestHeadlineData(LatestHeadlineDataModel latestHeadlineDataModel) {

		// Title serves as the key for update and delete but is not unique, so inserting a headline
		// already stored adds a second row. Returns the rowid as an int, or -1 on failure.
		ContentValues values = new ContentValues();
		// key/value -> keys = column names/ values = column values
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_TITLE, latestHeadlineDataModel.getTitle());
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_LINK, latestHeadlineDataModel.getLink());
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_DESCRIPTION, latestHeadlineDataModel.getDescription());
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_PUB_DATE, latestHeadlineDataModel.getPubDate());
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_LOGO_URL, latestHeadlineDataModel.getLogoUrl());
		
		// Insert the new row, returning the primary key value of the new row
		return (int) mDB.insert(DbConstants.TABLE_LATEST_HEADLINE, DbConstants.COLUMN_NAME_NULLABLE, values);

	}

	/*
	 * ************ UPDATE IN LATEST HEADLINE TABLE *****************
	 */
	public int updateLatestHeadlineData(LatestHeadlineDataModel latestHeadlineDataModel) {

		// All five columns are written, and a null from a getter is stored as NULL.
		ContentValues values = new ContentValues();
		// key/value -> keys = column names/ values = column values
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_TITLE, latestHeadlineDataModel.getTitle());
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_LINK, latestHeadlineDataModel.getLink());
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_DESCRIPTION, latestHeadlineDataModel.getDescription());
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_PUB_DATE, latestHeadlineDataModel.getPubDate());
		values.put(DbConstants.LATEST_HEADLINE_COLUMN_LOGO_URL, latestHeadlineDataModel.getLogoUrl());
		
		// Which row to update, based on the title
		String selection = DbConstants.LATEST_HEADLINE_COLUMN_TITLE + " = ?";
		// The title both selects the rows and is written back, so a headline's title cannot be
		// changed here. Every row with this title is updated.
		String[] selectionArgs = {String.valueOf(latestHeadlineDataModel.getTitle()) };

		return mDB.update(DbConstants.TABLE_LATEST_HEADLINE, values, selection, selectionArgs);
	}

	/*
	 * ************ DELETE FROM LATEST HEADLINE TABLE *****************
	 */
	public int deleteLatestHeadlineData(String title) {
		// Deletes every headline with exactly this title; case and whitespace must match.
		String selection = DbConstants.LATEST_HEADLINE_COLUMN_TITLE + " = ?";
		String[] selectionArgs = {String.valueOf(title) };
		return mDB.delete(DbConstants.TABLE_LATEST_HEADLINE, selection, selectionArgs);
	}

	/*
	 * ************ GET ALL RECODES FROM LATEST HEADLINE TABLE *****************
	 */
	public ArrayList<LatestHeadlineDataModel> getAllLatestHeadlineData() {
		// Always a list, empty when the table has no rows.
		ArrayList<LatestHeadlineDataModel> list = new ArrayList<LatestHeadlineDataModel>();
		// columns
		String[] columns = { DbConstants.LATEST_HEADLINE_COLUMN_TITLE,
				DbConstants.LATEST_HEADLINE_COLUMN_LINK,
				DbConstants.LATEST_HEADLINE_COLUMN_DESCRIPTION, 
				DbConstants.LATEST_HEADLINE_COLUMN_PUB_DATE,
				DbConstants.LATEST_HEADLINE_COLUMN_LOGO_URL };
		
		// No ORDER BY, so results are not in pub_date order. pub_date is TEXT and would sort as
		// text.
		String sortOrder = null;

		// get cursor
		Cursor c = mDB.query(DbConstants.TABLE_LATEST_HEADLINE, // this refer to
				// table name
				columns, // projections to be return
				null, // no filter
				null, // no selection arguments
				null, // no group by
				null, // no having
				sortOrder); // default order

		// looping throw all data and adding to arrayList
		if (c.moveToFirst()) {
			do {
				String title = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_TITLE));
				String link = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_LINK));
				String description = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_DESCRIPTION));
				String pubDate = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_PUB_DATE));
				String logoUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_LOGO_URL));
				
				list.add(new LatestHeadlineDataModel(title, link, description, pubDate, logoUrl));
			} 
			while (c.moveToNext());
		}
		c.close();

		// returning array list to caller
		return list;
	}
	
	/*
	 * ************ GET RECODES BY TITLE FROM LATEST HEADLINE TABLE *****************
	 */
	public ArrayList<LatestHeadlineDataModel> getAllLatestHeadlineData(String title) {
		ArrayList<LatestHeadlineDataModel> list = new ArrayList<LatestHeadlineDataModel>();
		// columns
		String[] columns = { DbConstants.LATEST_HEADLINE_COLUMN_TITLE,
				DbConstants.LATEST_HEADLINE_COLUMN_LINK,
				DbConstants.LATEST_HEADLINE_COLUMN_DESCRIPTION, 
				DbConstants.LATEST_HEADLINE_COLUMN_PUB_DATE,
				DbConstants.LATEST_HEADLINE_COLUMN_LOGO_URL };
		
		// constraint
		String selection = DbConstants.LATEST_HEADLINE_COLUMN_TITLE + " = ?";
		// A null title is bound as the text "null".
		String[] selectionArgs = {String.valueOf(title) };
		
		String sortOrder = null;

		// get cursor
		Cursor c = mDB.query(DbConstants.TABLE_LATEST_HEADLINE, // this refer to
				// table name
				columns, // projections to be return
				selection, // filter
				selectionArgs, // selection arguments
				null, // no group by
				null, // no having
				sortOrder); // default order

		// looping throw all data and adding to arrayList
		if (c.moveToFirst()) {
			do {
				// Named title_ so it does not hide the title parameter.
				String title_ = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_TITLE));
				String link = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_LINK));
				String description = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_DESCRIPTION));
				String pubDate = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_PUB_DATE));
				String logoUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_LOGO_URL));
				
				list.add(new LatestHeadlineDataModel(title_, link, description, pubDate, logoUrl));
			} 
			while (c.moveToNext());
		}
		c.close();

		// returning array list to caller
		return list;
	}
	
	/*
	 * ************ GET RECODES BY COLUMN VALUE FROM LATEST HEADLINE TABLE *****************
	 */
	public ArrayList<LatestHeadlineDataModel> getAllLatestHeadlineData(String columnName, String data) {
		// Looks up rows by any one of the five projected columns.
		ArrayList<LatestHeadlineDataModel> list = new ArrayList<LatestHeadlineDataModel>();
		// columns
		String[] columns = { DbConstants.LATEST_HEADLINE_COLUMN_TITLE,
				DbConstants.LATEST_HEADLINE_COLUMN_LINK,
				DbConstants.LATEST_HEADLINE_COLUMN_DESCRIPTION, 
				DbConstants.LATEST_HEADLINE_COLUMN_PUB_DATE, 
				DbConstants.LATEST_HEADLINE_COLUMN_LOGO_URL };

		// only known column names may be put into the SQL text
		if (!Arrays.asList(columns).contains(columnName)) {
			// Column names outside the projection, including ones that differ only in case, return
			// an empty list.
			return list;
		}
		
		// constraint
		String selection = columnName + " = ?";
		String[] selectionArgs = {String.valueOf(data) };
		
		String sortOrder = null;

		// get cursor
		Cursor c = mDB.query(DbConstants.TABLE_LATEST_HEADLINE, // this refer to
				// table name
				columns, // projections to be return
				selection, // filter
				selectionArgs, // selection arguments
				null, // no group by
				null, // no having
				sortOrder); // default order

		// looping throw all data and adding to arrayList
		if (c.moveToFirst()) {
			do {
				String title = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_TITLE));
				String link = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_LINK));
				String description = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_DESCRIPTION));
				String pubDate = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_PUB_DATE));
				String logoUrl = c.getString(c.getColumnIndexOrThrow(DbConstants.LATEST_HEADLINE_COLUMN_LOGO_URL));
				
				list.add(new LatestHeadlineDataModel(title, link, description, pubDate, logoUrl));
			} 
			while (c.moveToNext());
		}
		c.close();

		// returning array list to caller
		return list;
	}

	/**
	 * mDB comes from the shared DbHelper, so closing it closes it for every DbController built
	 * earlier, and those instances throw IllegalStateException on their next query. A newly
	 * constructed DbController reopens it.
	 */
	public void closeDB() {
		if (mDB != null) {
			if (mDB.isOpen()) {
				mDB.close();
			}
		}
	}

	/**
	 * Deletes every row but keeps the table. tableName must be one of the DbConstants table names,
	 * and the deleted-row count is discarded.
	 */
	public void deleteTbls(String tableName) {
		mDB.delete(tableName, null, null);
	}

}
