/*
 * Holds the table names, column names and SQL text for three SQLite tables. DbHelper runs the
 * create and drop strings, and DbController builds its queries from the same column constants, so
 * renaming one changes both the schema and the queries. A change to a create statement reaches
 * existing installs only when DbHelper.DATABASE_VERSION is raised, and that drops every stored
 * row.
 */
package com.alnorel.emran.alnorel.appdata.sqlite;

public class DbConstants {

	/**
	 * Each table's integer primary key; no DbController column list includes it, but the row ID
	 * returned by insert is this value.
	 */
	public static final String _ID = "_id";
	public static final String _COUNT = "_count";

	/**
	 * Passed as the null-column hack to SQLiteDatabase.insert; because it is null, an insert with
	 * no values at all returns -1 and adds no row.
	 */
	public static final String COLUMN_NAME_NULLABLE = null;

	/*
	 * *************** TABLE NAME FOR LINUX DISTRO ***************
	 */
	public static final String TABLE_LINUX_DISTRO = "linux_distro";

	/*
	 * *************** COLUMN NAME FOR TABLE LINUX DISTRO ***************
	 */
	public static final String LINUX_DISTRO_COLUMN_ID = "id";
	/**
	 * This TEXT column is separate from _id and is not unique; DbController's update, delete and
	 * lookup by id all match on it, so every row that shares an id is affected.
	 */
	public static final String LINUX_DISTRO_COLUMN_TITLE = "title";
	public static final String LINUX_DISTRO_COLUMN_DESCRIPTION = "description";
	public static final String LINUX_DISTRO_COLUMN_DATE_TIME = "date_time";
	public static final String LINUX_DISTRO_COLUMN_WEB_URL = "web_url";
	public static final String LINUX_DISTRO_COLUMN_KEY_NAME = "key_name";
	public static final String LINUX_DISTRO_COLUMN_ICON_URL = "icon_url";
	public static final String LINUX_DISTRO_COLUMN_SCREENSHOT_URL = "screenshot_url";
	public static final String LINUX_DISTRO_COLUMN_DISTRO_CODE = "distro_code";
	/**
	 * Declared TEXT like every other column here, so SQL ordering on it compares text, putting
	 * "10" before "9".
	 */
	public static final String LINUX_DISTRO_COLUMN_UPDATE_COUNTER = "update_counter";
	public static final String LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME = "last_update_date_time";

	/*
	 * *************** TABLE NAME FOR LATEST PACKAGE ***************
	 */
	public static final String TABLE_LATEST_PACKAGE = "latest_package";

	/*
	 * *************** COLUMN NAME FOR TABLE LATEST PACKAGE ***************
	 */
	public static final String LATEST_PACKAGE_COLUMN_ITEM = "item";
	/**
	 * DbController updates and deletes latest_package rows by item, not by title; the headline
	 * table instead uses its title column as the match key.
	 */
	public static final String LATEST_PACKAGE_COLUMN_TITLE = "title";
	public static final String LATEST_PACKAGE_COLUMN_LINK = "link";
	public static final String LATEST_PACKAGE_COLUMN_DESCRIPTION = "description";
	
	/*
	 * *************** TABLE NAME FOR LATEST HEADLINE ***************
	 */
	public static final String TABLE_LATEST_HEADLINE = "latest_headline";

	/*
	 * *************** COLUMN NAME FOR TABLE LATEST HEADLINE ***************
	 */
	public static final String LATEST_HEADLINE_COLUMN_TITLE = "title";
	public static final String LATEST_HEADLINE_COLUMN_LINK = "link";
	public static final String LATEST_HEADLINE_COLUMN_DESCRIPTION = "description";
	public static final String LATEST_HEADLINE_COLUMN_PUB_DATE = "pub_date";
	public static final String LATEST_HEADLINE_COLUMN_LOGO_URL = "logo_url";
	
	/*
	 * *************** CREATE TABLE OF LINUX DISTRO ***************
	 */
	private static final String TEXT_TYPE = " TEXT";
	/**
	 * TEXT_TYPE starts with a space, so "id" + TEXT_TYPE + COMMA_SEP gives "id TEXT,".
	 */
	private static final String COMMA_SEP = ",";
	/**
	 * Builds "CREATE TABLE linux_distro (_id INTEGER PRIMARY KEY,id TEXT,title TEXT,…" and ends
	 * the last column with " )" instead of COMMA_SEP, since SQLite rejects a trailing comma before
	 * the parenthesis.
	 */
	public static final String SQL_CREATE_LINUX_DISTRO_ENTRIES = "CREATE TABLE " + TABLE_LINUX_DISTRO + " (" + _ID
			+ " INTEGER PRIMARY KEY," + LINUX_DISTRO_COLUMN_ID + TEXT_TYPE + COMMA_SEP
			+ LINUX_DISTRO_COLUMN_TITLE + TEXT_TYPE + COMMA_SEP
			+ LINUX_DISTRO_COLUMN_DESCRIPTION + TEXT_TYPE + COMMA_SEP
			+ LINUX_DISTRO_COLUMN_DATE_TIME + TEXT_TYPE + COMMA_SEP
			+ LINUX_DISTRO_COLUMN_WEB_URL + TEXT_TYPE + COMMA_SEP

			+ LINUX_DISTRO_COLUMN_KEY_NAME + TEXT_TYPE + COMMA_SEP
			+ LINUX_DISTRO_COLUMN_ICON_URL + TEXT_TYPE + COMMA_SEP
			+ LINUX_DISTRO_COLUMN_SCREENSHOT_URL + TEXT_TYPE + COMMA_SEP
			+ LINUX_DISTRO_COLUMN_DISTRO_CODE + TEXT_TYPE + COMMA_SEP
			+ LINUX_DISTRO_COLUMN_UPDATE_COUNTER + TEXT_TYPE + COMMA_SEP
			+ LINUX_DISTRO_COLUMN_LAST_UPDATE_DATE_TIME + TEXT_TYPE + " )";
	
	/*
	 * *************** DELETE TABLE OF LINUX DISTRO ***************
	 */
	public static final String SQL_DELETE_LINUX_DISTRO_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_LINUX_DISTRO;
	
	
	/*
	 * *************** CREATE TABLE OF LATEST PACKAGE ***************
	 */
	public static final String SQL_CREATE_LATEST_PACKAGE_ENTRIES = "CREATE TABLE " + TABLE_LATEST_PACKAGE + " (" + _ID
			+ " INTEGER PRIMARY KEY," + LATEST_PACKAGE_COLUMN_ITEM + TEXT_TYPE + COMMA_SEP
			+ LATEST_PACKAGE_COLUMN_TITLE + TEXT_TYPE + COMMA_SEP
			+ LATEST_PACKAGE_COLUMN_LINK + TEXT_TYPE + COMMA_SEP
			+ LATEST_PACKAGE_COLUMN_DESCRIPTION + TEXT_TYPE + " )";
	
	/*
	 * *************** DELETE TABLE OF LATEST PACKAGE ***************
	 */
	public static final String SQL_DELETE_LATEST_PACKAGE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_LATEST_PACKAGE;
	
	
	/*
	 * *************** CREATE TABLE OF LATEST HEADLINE ***************
	 */
	public static final String SQL_CREATE_LATEST_HEADLINE_ENTRIES = "CREATE TABLE " + TABLE_LATEST_HEADLINE + " (" + _ID
			+ " INTEGER PRIMARY KEY," + LATEST_HEADLINE_COLUMN_TITLE + TEXT_TYPE + COMMA_SEP
			+ LATEST_HEADLINE_COLUMN_LINK + TEXT_TYPE + COMMA_SEP
			+ LATEST_HEADLINE_COLUMN_DESCRIPTION + TEXT_TYPE + COMMA_SEP
			+ LATEST_HEADLINE_COLUMN_PUB_DATE + TEXT_TYPE + COMMA_SEP
			+ LATEST_HEADLINE_COLUMN_LOGO_URL + TEXT_TYPE + " )";
	
	/*
	 * *************** DELETE TABLE OF LATEST HEADLINE ***************
	 */
	public static final String SQL_DELETE_LATEST_HEADLINE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_LATEST_HEADLINE;

}
