/*
 * Exercises RequestHandler's answer branches and the app's two HTTP paths. Recorder overrides the
 * three callbacks to note which one ran and with what. answer feeds a status code and body
 * straight into onSuccessOne with no network, while the live tests send through RequestApi or
 * ApiHttpClient and wait on the recorder's called field. The server state is read afterwards to
 * check what a request changed.
 */
package com.melterio.app.zhuawawa.common.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.Request.Method;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.api.RequestConfig;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

/** The requests every screen sends through Volley and OkHttp, and the branches their answers go through. */
@RunWith(RobolectricTestRunner.class)
public class RequestHandlerTest {

    /** Records which callback ran, with what. */
    private static class Recorder extends RequestHandler {
        /**
         * Volatile because the waiting test thread polls it while a callback may set it from
         * another thread; each callback writes it last, so once it is seen the other fields are
         * visible too.
         */
        volatile String called;
        HttpResponse response;
        String result;

        @Override
        public void onError(HttpResponse response) {
            this.response = response;
            called = "error";
        }

        @Override
        public void onSucceed(HttpResponse response, String result) {
            this.response = response;
            this.result = result;
            called = "succeed";
        }

        @Override
        public void onFailure() {
            called = "failure";
        }
    }

    private Recorder answer(String code, String body) {
        Recorder r = new Recorder();
        r.onSuccessOne(code, body);
        return r;
    }

    @Test
    public void okParsesTheBody() {
        Recorder r = answer("200", "{\"id\":7,\"name\":\"x\"}");
        assertEquals("succeed", r.called);
        assertEquals(7, r.response.id);
        // A 200 whose body is empty or not JSON goes to onFailure, not onSucceed.
        assertEquals("failure", answer("200", "").called);
        assertEquals("failure", answer("200", "not json").called);
    }

    @Test
    public void createdAndNoContentSucceedWithoutBody() {
        Recorder created = answer("201", "{\"id\":7}");
        assertEquals("succeed", created.called);
        // 201 and 204 succeed without parsing: the response stays null even though the 201 body
        // carries an id.
        assertNull(created.response);
        assertEquals("succeed", answer("204", "").called);
    }

    @Test
    public void errorStatusHandsOnTheParsedError() {
        Recorder r = answer("422", "{\"message\":\"积分不足\",\"status_code\":422}");
        assertEquals("error", r.called);
        assertEquals("积分不足", r.response.message);
        assertEquals("422", r.response.status_code);
        // An error status with an empty body ends in onFailure instead.
        assertEquals("failure", answer("500", "").called);
    }

    @Test
    public void volleyBodyThatIsNoJsonSucceedsWithoutResponse() {
        Recorder r = new Recorder();
        // Unlike a 200 through onSuccessOne, the Volley onSuccess path counts a non-JSON body as
        // success with no response.
        r.onSuccess("not json");
        assertEquals("succeed", r.called);
        assertNull(r.response);
    }

    /** The recorder, once its request's answer was handled. */
    private static Recorder sent(Recorder r) {
        TestSupport.waitFor(() -> r.called != null);
        return r;
    }

    @Test
    public void bothClientsSendTheTokenAsBearer() {
        TestSupport.loggedIn();
        Recorder volley = new Recorder(), okHttp = new Recorder();
        RequestApi.getInfo(volley, "test");
        ApiHttpClient.httpUser(RequestConfig.DEFAULT_API_URL + "api/user", Method.GET, null, okHttp);
        assertEquals(10001, sent(volley).response.id);
        // Each path returns 10001, the user loggedIn stored a token for, so each carried that
        // token.
        assertEquals(10001, sent(okHttp).response.id);
    }

    @Test
    public void patchSendsItsParams() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        Recorder r = new Recorder();
        ApiHttpClient.doPatch(RequestConfig.DEFAULT_API_URL + "api/user", new JSONObject().put("power_value", 77), r, "test");
        assertEquals("succeed", sent(r).called);
        // The patch reached the server's stored user, whose power_value now reads 77.
        assertEquals(77, server.state().user(10001).optInt("power_value"));
    }

    @Test
    public void postWithoutParamsSendsAnEmptyFormNotTheLastOne() {
        TestSupport.loggedIn();
        Recorder withMoney = new Recorder(), without = new Recorder();
        RequestApi.onTurnOut("1", withMoney);
        assertEquals("succeed", sent(withMoney).called);
        ApiHttpClient.doPost(RequestConfig.ROLL_OUT, null, without);
        // The first post sends a money value and succeeds; a post with null params must send an
        // empty form, which the server rejects, while a reused earlier form would have succeeded.
        assertEquals("error", sent(without).called);    // no money given
    }

    @Test
    public void requestsAfterCancelAllGoOnANewQueue() {
        TestSupport.server();
        Recorder before = new Recorder(), after = new Recorder();
        RequestApi.sliderData(before, "test");
        sent(before);
        ApiHttpClient.cancelAllRequest();
        RequestApi.sliderData(after, "test");
        // A request made after cancelAllRequest is still sent and its answer handled.
        assertEquals("succeed", sent(after).called);
    }

    @Test
    public void uploadWithoutImagesStillPosts() {
        TestSupport.server();
        Recorder r = new Recorder();
        ApiHttpClient.uploadImages("api/feedback", null, new String[0], r);
        assertEquals("succeed", sent(r).called);
    }

    @Test
    public void gameEndReportIsBooked() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        Recorder start = new Recorder(), end = new Recorder();
        RequestApi.startGame("1", start, "test");
        // The signature comes from the start answer's meta object, and the end report carrying it
        // adds exactly one game record on the server.
        String signature = new JSONObject(sent(start).result).getJSONObject("meta").getString("signature");
        int games = server.state().gameRecords.size();
        RequestApi.getEnd("9", signature, "10001", "1", "fail", end, "test");
        assertEquals("succeed", sent(end).called);
        assertEquals(games + 1, server.state().gameRecords.size());
    }
}
