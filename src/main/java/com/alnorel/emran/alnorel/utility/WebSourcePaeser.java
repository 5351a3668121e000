/*
 * Extracts inner HTML from an HTML string with Jsoup, either per class name or joined for one tag.
 * Errors during class-name extraction are not thrown. Their text is kept for getMessage until a
 * later error overwrites it.
 */
package com.alnorel.emran.alnorel.utility;

import android.util.Log;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebSourcePaeser {

    private String mMessage;

    public WebSourcePaeser() {

    }

    /**
     * Returns one array per class name in the given order, holding each match's inner HTML, with
     * an empty array when nothing matches. It stops at the first null name, returns null for a
     * null array, and after an exception returns what it has collected so far.
     */
    public ArrayList<String[]> webSourceToHTMLByClassName(String webSourceHTML
            , String[] classNameString) {
        ArrayList<String[]> generatedHTMLList = new ArrayList<>();
        try{
            Document document = Jsoup.parse(webSourceHTML);
            if (classNameString==null|document==null) {
                return null;
            }
            for(int i=0; i<classNameString.length; i++) {
                if (classNameString[i]==null) break;
                Elements elements = document.getElementsByClass(classNameString[i]);
                if (elements!=null) {
                    String[] generatedHTMLString = new String[elements.size()];
                    for (int j=0; j<elements.size(); j++) {
                        Element element = elements.get(j);
                        generatedHTMLString[j] = element.html();
                    }
                    generatedHTMLList.add(generatedHTMLString);
                }
            }
        } catch(Exception e) {
            mMessage = e.toString();
        }
        return generatedHTMLList;
    }

    /**
     * Joins the inner HTML of each matching element in document order with no separator, and
     * returns an empty string when nothing matches.
     */
    public String getStringByTag(String sourceHTML, String tagName){
        Document document = Jsoup.parse(sourceHTML);
        Elements elements = document.getElementsByTag(tagName);
        String generatedHTMLString = "";
        for (Element element : elements)   {
            generatedHTMLString += element.html();
            element.text();
        }
        Log.d("contentUrlLoad",""+elements.size());
        return generatedHTMLString;
    }


    public String getMessage() {
        return mMessage;
    }
}
