/*
 * Parses a distribution-release RSS string on the calling thread into LinuxDistroDataModel records
 * and publishes the list to java.util.Observable observers. Callers add observers, then call
 * parseXML. Each call appends to the same list, which is never cleared, so a second call also
 * re-sends the earlier records. Observers are notified once per call, whether parsing finished or
 * threw.
 */
package com.alnorel.emran.alnorel.parser;

import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Observable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParser_bkp extends Observable {

    /**
     * Shared across parseXML calls and passed to observers as the notification argument, so
     * observers see this same list object.
     */
    private ArrayList<LinuxDistroDataModel> linuxDistroList;

    /**
     * Package-private; the record being filled, replaced after each closing item tag.
     */
    LinuxDistroDataModel currentArticle;

    public XMLParser_bkp() {
        linuxDistroList = new ArrayList<>();
        currentArticle = new LinuxDistroDataModel();
    }

    public void parseXML(String string) {
        try {

            // Keeps channel-level title, link and description out of the records.
            boolean isItem = false;
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            // Names arrive unresolved, so prefixed tags such as dc:date match these literals.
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
                                // Unlike XMLParserLatestDistro, the title is stored unchanged and
                                // the description is not trimmed.
                                currentArticle.setmTitle(myParser.nextText());
                            }
                        } else if (myParser.getName().equalsIgnoreCase("link")) {
                            if (isItem) {
                                currentArticle.setmWebUrl(myParser.nextText());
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
                                currentArticle.setmDescription(myParser.nextText());
                            }
                        }

                        break;
                    case XmlPullParser.TEXT:

                        break;
                    case XmlPullParser.END_TAG:
                        if (myParser.getName().equalsIgnoreCase("item")) {
                            isItem = false;

                            // A record is committed only when its item closes; an item that is
                            // still open at a failure is lost.
                            linuxDistroList.add(currentArticle);

                            currentArticle = new LinuxDistroDataModel();
                        }

                        break;
                }

                event = myParser.next();
            }
            // Observers get the whole list once the document parses, or on a failure the items
            // read before it.
            triggerObserver();
        } catch (Exception e) {
            e.printStackTrace();
            // Observers are notified on failure as well, and they get no separate error signal.
            triggerObserver();
        }

    }

    private void triggerObserver(){
        // notifyObservers does nothing unless setChanged comes first.
        setChanged();
        notifyObservers(linuxDistroList);
    }
}
