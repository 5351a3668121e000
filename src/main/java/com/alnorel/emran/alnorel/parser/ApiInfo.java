/*
 * Holds the fixed inputs for fetching and reading the app's distribution data: feed and page
 * addresses, the element names in each RSS item, HTML class and tag names for scraped pages, image
 * base addresses, and the JSON endpoint with its record keys. The values are grouped by feature.
 * Everything is a public static final constant, so no instance is needed. The array fields can
 * still have their elements changed by any caller.
 */
package com.alnorel.emran.alnorel.parser;

public class ApiInfo {

    /*
     * Latest distros
     * */
    public static final String LATEST_DISTRO_RSS_URL = "https://distrowatch.com/news/dw.xml";
    /**
     * The first entry is the element that wraps one record, and the rest are the fields read
     * inside it. The XML parsers in this package match these names with their own string literals.
     */
    public static final String[] LATEST_DISTRO_RSS_TAGS = new String[]{"item", "title", "link", "lash:section", "dc:date", "description"};
    /**
     * A page address ending in an open query parameter; a distribution identifier is appended to
     * form one details page.
     */
    public static final String LATEST_DISTRO_DETAILS_URL = "https://distrowatch.com/table.php?distribution=";

    /*
     * Distro package
     * */
    public static final String LATEST_PACKAGE_RSS_URL = "https://distrowatch.com/news/dwp.xml";
    /**
     * The package feed has fewer fields than the release feed: there is no section and no date
     * element.
     */
    public static final String[] LATEST_PACKAGE_RSS_TAGS = new String[]{"item", "title", "link", "description"};

    /*
     * Distro details
     * */
    public static final String LATEST_DISTRO_DETAILS_WEB_CLASS_NAME_INFO[] = {"info"};
    public static final String LATEST_DISTRO_DETAILS_WEB_CLASS_NAME[] = {"TablesTitle"};
    public static final String LATEST_DISTRO_DETAILS_WEB_TAGS[] = {"ul"};

    /*
     * Latest Headlines
     * */
    public static final String LATEST_HEADLINE_WEB_URL = "https://distrowatch.com/dwres.php?resource=headlines&newstype=news1";
    public static final String LATEST_HEADLINE_RSS_URL = "https://distrowatch.com/news/news-headlines.xml";
    public static final String[] LATEST_HEADLINE_RSS_TAGS = new String[]{"item", "title", "link", "description"};
    /**
     * Class names marking the headline block and its list on the headlines web page.
     */
    public static final String[] LATEST_HEADLINE_WEB_CLASS_NAME = new String[]{"News1"};
    public static final String[] LATEST_HEADLINE_WEB_CLASS_NAME_LIST = new String[]{"List"};

    /*
 * Images distro logo
 * */
    public static final String LINUX_TREE_SVG_URL = "https://en.wikipedia.org/wiki/List_of_Linux_distributions#/media/File:Linux_Distribution_Timeline.svg";
    public static final String DISTRO_LOGO_BASE_URL = "https://distrowatch.com/images/yvzhuwbpy/";
    /**
     * The full-size and thumbnail bases hold the same string, so both kinds of image resolve under
     * one folder.
     */
    public static final String DISTRO_IMAGE_BASE_URL = "https://distrowatch.com/images/slinks/";
    public static final String DISTRO_THUMB_IMAGE_BASE_URL = "https://distrowatch.com/images/slinks/";

    /*
     * JSON Api's
     * */
    public static final String DE_BASS_URL = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=de";
    /**
     * The key of the JSON array that holds the records.
     */
    public static final String DE_ARRAY_INDEX = "de";
    /**
     * The keys read from each record of that array.
     */
    public static final String[] DE_ARRAY_YEYS = new String[]{"isShow",
            "code_name",
            "title",
            "description",
            "current_version",
            "os_code",
            "web_link",
            "logo_link",
            "thumb_image_links",
            "full_image_links",
            "screenshot_link",
            "written_in",
            "operating_system"};
}
