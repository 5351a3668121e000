/*
 * Splits a line of text into a list around a delimiter.
 */
package com.alnorel.emran.alnorel.utility;

import java.util.Arrays;
import java.util.List;

public class TextUtility {

    public List<String> stringSplitter(String line, String delimiter){
        List<String> stringList;
        try {
            // The delimiter is a regex and spaces around it are dropped, so "a , b,c" with ","
            // gives [a, b, c]. A null line or an invalid pattern returns null.
            String[] stringAr = line.split("\\s*" + delimiter + "\\s*");
            stringList = Arrays.asList(stringAr);
        } catch (Exception e) {
            return null;
        }
        return stringList;
    }

}
