package com.alnorel.emran.alnorel.networkmodule.apiparams;

/**
 * Describes one API call for the network module: its full link, the key of the JSON array in the
 * response (null when the body is the array itself), the keys read from each element, and the
 * request parameter names with their values, paired by position.
 */
public class ApiAgent {

    private String fullApiLink;
    private String jsonArrayIndex;
    private String[] responseKeyArray;
    private String[] requestParameterArray;
    private String[] requestParameterValueArray;

    public ApiAgent(String fullApiLink, String jsonArrayIndex, String[] responseKeyArray,
                    String[] requestParameterArray, String[] requestParameterValueArray) {
        this.fullApiLink = fullApiLink;
        this.jsonArrayIndex = jsonArrayIndex;
        this.responseKeyArray = responseKeyArray;
        this.requestParameterArray = requestParameterArray;
        this.requestParameterValueArray = requestParameterValueArray;
    }

    public String getFullApiLink() {
        return fullApiLink;
    }

    public String getJsonArrayIndex() {
        return jsonArrayIndex;
    }

    public String[] getResponseKeyArray() {
        return responseKeyArray;
    }

    public String[] getRequestParameterArray() {
        return requestParameterArray;
    }

    public String[] getRequestParameterValueArray() {
        return requestParameterValueArray;
    }
}
