/*
 * Checks OkGo's two login posts against the server replacement. postUser answers through a
 * callback run on the main looper. The blocking sendPost returns the body, or POST_Exception when
 * the proxy it goes through has nothing listening.
 */
package com.melterio.app.zhuawawa.common.https;

import static org.junit.Assert.assertEquals;

import com.lzy.okgo.callback.StringCallback;
import com.melterio.app.zhuawawa.TestSupport;

import java.net.ServerSocket;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OkGoTest {

    private static HashMap<String, String> login() {
        HashMap<String, String> form = new HashMap<>();
        form.put("username", TestSupport.PHONE);
        form.put("password", TestSupport.PASSWORD);
        return form;
    }

    /** The user a token that the server handed out belongs to. */
    private static int owner(ApiServer server, String body) throws Exception {
        // The server state maps each handed-out token to its user's id; for an unknown token the
        // lookup gives null and the unboxing throws a NullPointerException.
        return server.state().tokens.get(new JSONObject(body).getString("access_token"));
    }

    @Test
    public void postUserPostsTheFormAndCallsBackWithTheBody() throws Exception {
        ApiServer server = TestSupport.server();
        final String[] body = new String[1];
        OkGo.getInstance(RuntimeEnvironment.getApplication()).postUser("api/authorizations", login(), new StringCallback() {
            @Override
            public void onSuccess(String b) {
                body[0] = b;
            }
        });
        TestSupport.waitFor(() -> body[0] != null);
        assertEquals(10001, owner(server, body[0]));
    }

    @Test
    public void sendPostReturnsTheBodyOrPostExceptionWhenTheServerIsOutOfReach() throws Exception {
        ApiServer server = TestSupport.server();
        assertEquals(10001, owner(server, OkGo.sendPost(OkGo.mBaseUrl + "api/authorizations", login())));
        int closed;
        // Port 0 binds a free port; closing the socket at once leaves a port with nothing
        // listening.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            assertEquals("POST_Exception", OkGo.sendPost(OkGo.mBaseUrl + "api/authorizations", login()));
        } finally {
            // In finally so the proxy points back at the server for later tests even when the
            // assertion fails.
            server.useAsProxy();
        }
    }
}
