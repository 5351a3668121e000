/*
 * Tests two request classes against one shared ApiAgent. RequestPost hands its listener a list of
 * parsed rows, and RequestJson hands on the response body as it came. Each test stores whatever
 * reaches its listener in an AtomicReference and starts the request. It then idles until that
 * reference is set, because the answer arrives later, and only then asserts.
 */
package com.alnorel.emran.alnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnorel.emran.alnorel.networkmodule.apiparams.ApiAgent;
import com.alnorel.emran.alnorel.networkmodule.requests.RequestJson;
import com.alnorel.emran.alnorel.networkmodule.requests.RequestPost;
import com.alnorel.emran.alnorel.parser.ApiInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    /**
     * Both tests use this one agent. The row test expects each parsed row to hold its values in
     * the order of the first key array, code_name then title.
     */
    private final ApiAgent sheet = new ApiAgent(ApiInfo.DE_BASS_URL, ApiInfo.DE_ARRAY_INDEX,
            new String[]{"code_name", "title"}, new String[]{"title", "message"}, new String[]{"", ""});

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    @Test
    public void requestPostHandsOnTheRowsParsedWithTheAgentsKeys() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        RequestPost request = new RequestPost(RuntimeEnvironment.getApplication(), sheet);
        // The listener only records its argument. The AtomicReference gives the lambda a holder it
        // can fill from whichever thread delivers the answer.
        request.setResponseListener(answer::set);
        request.execute();

        // Reading the answer before this wait would see null, since execute returns before any
        // response has been handed on.
        AppTestSupport.idleUntil(() -> answer.get() != null);
        // The listener receives an Object, so the test casts it to the list of String arrays that
        // RequestPost produces.
        List<?> rows = (ArrayList<?>) answer.get();
        assertEquals(3, rows.size());
        String[] first = (String[]) rows.get(0);
        assertEquals("gnome", first[0]);
        assertEquals("GNOME", first[1]);
    }

    @Test
    public void requestJsonHandsOnTheRawBody() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        RequestJson request = new RequestJson(RuntimeEnvironment.getApplication(), sheet);
        request.setResponseListener(answer::set);
        request.execute();

        AppTestSupport.idleUntil(() -> answer.get() != null);
        // The check matches the JSON text with its exact spacing, which shows the body is passed
        // on without being reparsed.
        assertTrue(answer.get().toString().contains("\"title\": \"Hidden Desktop\""));
    }
}
