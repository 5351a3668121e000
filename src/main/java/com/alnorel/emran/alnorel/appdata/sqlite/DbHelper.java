package com.alnorel.emran.alnorel.appdata.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One helper per process; only the context from the first getInstance call is kept.
 */
public class DbHelper extends SQLiteOpenHelper {

	private static DbHelper mDbHelper;

	public static DbHelper getInstance(Context context) {

		if (mDbHelper == null) {
			mDbHelper = new DbHelper(context);
		}

		return mDbHelper;
	}

	public static final String DATABASE_NAME = "distrowatch.db";
	/**
	 * Raising this runs onUpgrade on existing installs, which drops all three tables along with
	 * their stored rows and creates them again, empty.
	 */
	public static final int DATABASE_VERSION = 1;

	private DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// creating table
	@Override
	public void onCreate(SQLiteDatabase db) {

		//  CREATE LINUX DISTRO TABLE
		db.execSQL(DbConstants.SQL_CREATE_LINUX_DISTRO_ENTRIES);
		
		//  CREATE LATEST PACKAGE TABLE
		db.execSQL(DbConstants.SQL_CREATE_LATEST_PACKAGE_ENTRIES);
		
		//  CREATE LATEST HEADLINE TABLE
		db.execSQL(DbConstants.SQL_CREATE_LATEST_HEADLINE_ENTRIES);
		
	}

	// upgrading table
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		//  DROP LINUX DISTRO TABLE
		db.execSQL(DbConstants.SQL_DELETE_LINUX_DISTRO_ENTRIES);
		
		//  DROP LATEST PACKAGE TABLE
		db.execSQL(DbConstants.SQL_DELETE_LATEST_PACKAGE_ENTRIES);
		
		//  DROP LATEST HEADLINE TABLE
		db.execSQL(DbConstants.SQL_DELETE_LATEST_HEADLINE_ENTRIES);

		//  CREATE THE TABLES AGAIN
		onCreate(db);
	}

	/**
	 * SQLiteOpenHelper's default onDowngrade throws; this override sends a downgrade through the
	 * same drops and creates as an upgrade.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onUpgrade(db, oldVersion, newVersion);
	}
}
