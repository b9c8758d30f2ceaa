package com.melterio.app.zhuawawa.common.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The branches every request's answer goes through. */
@RunWith(RobolectricTestRunner.class)
public class RequestHandlerTest {

    /** Records which callback ran, with what. */
    private static class Recorder extends RequestHandler {
        String called;
        HttpResponse response;

        @Override
        public void onError(HttpResponse response) {
            called = "error";
            this.response = response;
        }

        @Override
        public void onSucceed(HttpResponse response, String result) {
            called = "succeed";
            this.response = response;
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
        assertEquals("failure", answer("200", "").called);
        assertEquals("failure", answer("200", "not json").called);
    }

    @Test
    public void createdAndNoContentSucceedWithoutBody() {
        Recorder created = answer("201", "{\"id\":7}");
        assertEquals("succeed", created.called);
        assertNull(created.response);
        assertEquals("succeed", answer("204", "").called);
    }

    @Test
    public void errorStatusHandsOnTheParsedError() {
        Recorder r = answer("422", "{\"message\":\"积分不足\",\"status_code\":422}");
        assertEquals("error", r.called);
        assertEquals("积分不足", r.response.message);
        assertEquals("422", r.response.status_code);
    }

    @Test
    public void volleyBodyThatIsNoJsonSucceedsWithoutResponse() {
        Recorder r = new Recorder();
        r.onSuccess("not json");
        assertEquals("succeed", r.called);
        assertNull(r.response);
    }
}
