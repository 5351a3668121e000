/*
 * Parses a news-headline RSS string on a background thread into LatestHeadlineDataModel records,
 * reading title, link, description and pubDate from each item. The caller passes the XML to the
 * constructor and sets a ParsComplete with getDataArrayList before executing. doInBackground runs
 * parseXML, which fills the list field and records any exception text in parseError. onPostExecute
 * then delivers the list and, only on failure, the error on the main thread. A listener that is
 * still null when the task finishes makes onPostExecute throw.
 */
package com.alnorel.emran.alnorel.parser;

import android.os.AsyncTask;
import android.util.Log;

import com.alnorel.emran.alnorel.appdata.sqlite.LatestHeadlineDataModel;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParserLatestHeadline extends AsyncTask<Void, Void, String> {

    private ParsComplete parsComplete;
    private String parsableXML;
    /**
     * Null unless an exception was caught during parsing.
     */
    private String parseError;
    /**
     * Holds headline records despite its name.
     */
    private ArrayList<LatestHeadlineDataModel> linuxDistroList;
    /**
     * The record for the item being read, replaced with a fresh instance after each closing item
     * tag.
     */
    private LatestHeadlineDataModel latestHeadlineDataModel;

    public XMLParserLatestHeadline(String parsableXML) {
        this.parsableXML = parsableXML;
        linuxDistroList = new ArrayList<>();
        latestHeadlineDataModel = new LatestHeadlineDataModel();
    }

    @Override
    protected String doInBackground(Void... voids) {
        parseXML(parsableXML);
        // The result is unused; onPostExecute reads the fields instead.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Delivered whether or not parsing failed, so the list can be partial or empty.
        parsComplete.onCompleteListener(linuxDistroList);
        if (parseError != null) {
            parsComplete.onError(parseError);
        }
    }

    private void parseXML(String string) {
        try {

            // Set between an item's opening and closing tags, so channel-level title, link and
            // description are skipped.
            boolean isItem = false;
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            // Namespace handling is off, so names are compared as written, ignoring case.
            xmlFactoryObject.setNamespaceAware(false);
            XmlPullParser myParser = xmlFactoryObject.newPullParser();
            myParser.setInput(new StringReader(string));
            int event = myParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (myParser.getName().equalsIgnoreCase("item")) {
                            isItem = true;
                        } else if (myParser.getName().equalsIgnoreCase("title")) {
                            if (isItem) {
                                // nextText consumes the text and stops on the end tag, so the
                                // loop's next call steps past it.
                                String title = myParser.nextText();
                                latestHeadlineDataModel.setmTitle(title);
                            }
                        } else if (myParser.getName().equalsIgnoreCase("link")) {
                            if (isItem) {
                                String link = myParser.nextText();
                                latestHeadlineDataModel.setmLink(link);
                            }
                        }else if (myParser.getName().equalsIgnoreCase("description")) {
                            if (isItem) {
                                // Stored untrimmed, unlike the description in
                                // XMLParserLatestDistro.
                                String description = myParser.nextText();
                                latestHeadlineDataModel.setmDescription(description);
                            }
                        }else if (myParser.getName().equalsIgnoreCase("pubDate")) {
                            if (isItem) {
                                String pubDate = myParser.nextText();
                                latestHeadlineDataModel.setmPubDate(pubDate);
                            }
                        }
                        break;
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.END_TAG:
                        // The record is added to the list only when its item closes.
                        if (myParser.getName().equalsIgnoreCase("item")) {
                            isItem = false;
                            Log.d("LinuxDistro: ", latestHeadlineDataModel + "");
                            linuxDistroList.add(latestHeadlineDataModel);
                            latestHeadlineDataModel = new LatestHeadlineDataModel();
                        }
                        break;
                }
                event = myParser.next();
            }


        } catch (Exception e) {
            e.printStackTrace();
            // On failure onPostExecute delivers the items read so far, then the error, both on the
            // main thread.
            parseError = e.toString();
        }
    }

    /**
     * The same list object the task fills, complete only after doInBackground ends.
     */
    public ArrayList<LatestHeadlineDataModel> getArrayListData() {
        return linuxDistroList;
    }

    /**
     * Stores the listener; call this before execute.
     */
    public void getDataArrayList(ParsComplete returnParsDataBack) {
        parsComplete = returnParsDataBack;
    }

    /**
     * Callbacks arrive on the main thread, with the list first and the error second.
     */
    public interface ParsComplete {
        //call when data parsing complete
        void onCompleteListener(ArrayList<LatestHeadlineDataModel> linuxDistroList);

        //call when doing parsing job and get any error
        void onError(String error);
    }
}
