package com.alnorel.emran.alnorel.appdata.preferences;

/**
 * Keys into the "alnoRel" preferences file; renaming a value strands data already saved under the
 * old key.
 */
public class PrefKey {

	public static final String APP_PREF_NAME = "alnoRel";

	public static final String APP_PREF_KEY_IS_FIRST_TIME = "isFirstTime";
	public static final String APP_PREF_KEY_YES = "key_yes";
	public static final String APP_PREF_KEY_NO = "key_no";
	
	public static final String APP_PREF_KEY_DISTRO_KEY = "lastDistroKey";

	public static final String APP_PREF_KEY_DISTRO_INDEX = "lastDistroIndex";
	
	//Set Desktop Environment JSON Array
	public static final String APP_PREF_KEY_DESKTOP_ENVIRONMENT_JSON = "desktopEnvironmentJson";
}
