/*
 * Parses a package-update RSS string on a background thread into LatestPackageDataModel records,
 * taking only each item's title, link and description. The constructor takes the XML.
 * getDataArrayList stores the listener and must run before the task finishes, since onPostExecute
 * calls it unconditionally. doInBackground fills the list through parseXML and keeps any exception
 * text in parseError. onPostExecute hands over the list and then, if set, the error.
 */
package com.alnorel.emran.alnorel.parser;

import android.os.AsyncTask;
import android.util.Log;

import com.alnorel.emran.alnorel.appdata.sqlite.LatestPackageDataModel;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParserLatestPackage extends AsyncTask<Void, Void, String> {

    private ParsComplete parsComplete;
    private String parsableXML;
    /**
     * Null unless parseXML caught an exception.
     */
    private String parseError;
    /**
     * Holds package records despite its name.
     */
    private ArrayList<LatestPackageDataModel> linuxDistroList;
    /**
     * The record under construction, swapped for a new instance after each closing item tag so
     * list entries stay distinct.
     */
    private LatestPackageDataModel latestPackageDataModel;

    public XMLParserLatestPackage(String parsableXML) {
        this.parsableXML = parsableXML;
        linuxDistroList = new ArrayList<>();
        latestPackageDataModel = new LatestPackageDataModel();
    }

    @Override
    protected String doInBackground(Void... voids) {
        parseXML(parsableXML);
        // The return value is ignored; results pass through the fields.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Sent even after a failure, carrying whatever items closed before it.
        parsComplete.onCompleteListener(linuxDistroList);
        if (parseError != null) {
            parsComplete.onError(parseError);
        }
    }

    private void parseXML(String string) {
        try {

            // Keeps channel-level elements with the same names out of the records.
            boolean isItem = false;
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            // With namespaces off, names match the string literals directly, ignoring case.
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
                                // nextText reads the element's text and leaves the parser on its
                                // end tag.
                                String title = myParser.nextText();
                                latestPackageDataModel.setmTitle(title);
                            }
                        } else if (myParser.getName().equalsIgnoreCase("link")) {
                            if (isItem) {
                                String link = myParser.nextText();
                                latestPackageDataModel.setmLink(link);
                            }
                        } else if (myParser.getName().equalsIgnoreCase("description")) {
                            if (isItem) {
                                String description = myParser.nextText();
                                // Stored as read, without trimming.
                                latestPackageDataModel.setmDescription(description);
                            }
                        }
                        break;
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.END_TAG:
                        // A record joins the list only when its item element closes.
                        if (myParser.getName().equalsIgnoreCase("item")) {
                            isItem = false;
                            Log.d("LinuxDistro: ", latestPackageDataModel + "");
                            linuxDistroList.add(latestPackageDataModel);
                            latestPackageDataModel = new LatestPackageDataModel();
                        }
                        break;
                }
                event = myParser.next();
            }


        } catch (Exception e) {
            e.printStackTrace();
            // On failure onPostExecute gives the partial list and then the error to the listener
            // on the main thread.
            parseError = e.toString();
        }

    }

    /**
     * Returns the list being filled, which is only complete after doInBackground.
     */
    public ArrayList<LatestPackageDataModel> getArrayListData() {
        return linuxDistroList;
    }

    /**
     * Only stores the listener, despite the name.
     */
    public void getDataArrayList(ParsComplete returnParsDataBack) {
        parsComplete = returnParsDataBack;
    }

    /**
     * Both methods run on the main thread, with the list always before the error.
     */
    public interface ParsComplete {
        //call when data parsing complete
        void onCompleteListener(ArrayList<LatestPackageDataModel> linuxDistroList);

        //call when doing parsing job and get any error
        void onError(String error);
    }
}
