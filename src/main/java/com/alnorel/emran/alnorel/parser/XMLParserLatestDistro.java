/*
 * Parses a distribution-release RSS string on a background thread into LinuxDistroDataModel
 * records and hands them to a listener on the main thread. A caller builds the task with the XML
 * text, registers a ParsComplete through getDataArrayList, and then executes it. doInBackground
 * runs parseXML, which fills linuxDistroList and may set parseError. onPostExecute then passes the
 * list to the listener, followed by the error if there was one. The listener must be registered
 * before the task finishes, because onPostExecute calls it without a null check.
 */
package com.alnorel.emran.alnorel.parser;

import android.os.AsyncTask;
import android.util.Log;

import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParserLatestDistro extends AsyncTask<Void, Void, String> {

    /**
     * Null until getDataArrayList is called.
     */
    private ParsComplete parsComplete;
    private String parsableXML;
    /**
     * Stays null unless parseXML catches an exception. It is written on the worker thread and read
     * in onPostExecute.
     */
    private String parseError;
    private ArrayList<LinuxDistroDataModel> linuxDistroList;
    /**
     * The record being filled for the current item. It is replaced at each closing item tag, so no
     * two list entries share an instance.
     */
    private LinuxDistroDataModel currentArticle;

    public XMLParserLatestDistro(String parsableXML) {
        this.parsableXML = parsableXML;
        linuxDistroList = new ArrayList<>();
        currentArticle = new LinuxDistroDataModel();
    }

    @Override
    protected String doInBackground(Void... voids) {
        parseXML(parsableXML);
        // The result is unused; the output travels through the linuxDistroList and parseError
        // fields.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The list goes out even when parsing failed, so it may be partial or empty.
        parsComplete.onCompleteListener(linuxDistroList);
        if (parseError != null) {
            parsComplete.onError(parseError);
        }
    }

    private void parseXML(String string) {
        try {

            // Channel-level title, link and description elements come before the first item; this
            // flag keeps them from being written into a record.
            boolean isItem = false;
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            // With namespaces off, prefixed names such as dc:date arrive as the whole string and
            // match the literals below.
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
                                // nextText returns the element's text and leaves the parser on its
                                // end tag, so the next call moves past that tag.
                                String distroTitle=myParser.nextText();
                                // Only the label is removed and the result is not trimmed:
                                // "Distribution Release: Foo 1.0" becomes " Foo 1.0", with its
                                // leading space kept.
                                distroTitle=distroTitle.replace("Development Release:","");
                                distroTitle=distroTitle.replace("Distribution Release:","");
                                Log.d("distroTitle",distroTitle);
                                currentArticle.setmTitle(distroTitle);
                            }
                        } else if (myParser.getName().equalsIgnoreCase("link")) {
                            if (isItem) {
                                String link = myParser.nextText();
                                currentArticle.setmWebUrl(link);
                            }
                        } else if (myParser.getName().equalsIgnoreCase("slash:section")) {
                            if (isItem) {
                                currentArticle.setmKeyName(myParser.nextText());
                            }
                        } else if (myParser.getName().equalsIgnoreCase("dc:date")) {
                            if (isItem) {
                                currentArticle.setmDateTime(myParser.nextText());
                            }
                        } else if (myParser.getName().equalsIgnoreCase("description")) {
                            if (isItem) {
                                String description = myParser.nextText();
                                // Surrounding whitespace is trimmed here, unlike the title.
                                currentArticle.setmDescription(description.trim());
                            }
                        }
                        break;
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.END_TAG:
                        // Only a closing item tag commits the record. A document cut off inside an
                        // item drops that item, because the exception path never adds it.
                        if (myParser.getName().equalsIgnoreCase("item")) {
                            isItem = false;
                            Log.d("LinuxDistro: ", currentArticle + "");
                            linuxDistroList.add(currentArticle);
                            currentArticle = new LinuxDistroDataModel();
                        }
                        break;
                }
                event = myParser.next();
            }


        } catch (Exception e) {
            e.printStackTrace();
            // On failure onPostExecute gives the listener the items parsed so far and then the
            // error, both on the main thread.
            parseError = e.toString();
        }
    }

    /**
     * Returns the same list object the task fills. Before doInBackground ends it may be empty or
     * partial.
     */
    public ArrayList<LinuxDistroDataModel> getArrayListData() {
        return linuxDistroList;
    }

    /**
     * Despite the name, this only stores the listener that onPostExecute calls.
     */
    public void getDataArrayList(ParsComplete returnParsDataBack) {
        parsComplete = returnParsDataBack;
    }

    /**
     * Both callbacks run on the main thread, with onCompleteListener always called before onError.
     */
    public interface ParsComplete {
        //call when data parsing complete
        void onCompleteListener(ArrayList<LinuxDistroDataModel> linuxDistroList);

        //call when doing parsing job and get any error
        void onError(String error);
    }
}
