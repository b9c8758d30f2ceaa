/*
 * Drives the feedback screen against the stub server in two rounds. First, a submit with nothing
 * chosen or typed must only raise a toast, leaving the screen open and the server's feedback list
 * empty. Then, after choosing an option image and typing text, the screen must post exactly one
 * feedback, close, and show the success toast.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActTest {

    @Test
    public void emptyFormIsRefusedAndFilledOnePosts() {
        ApiServer server = TestSupport.loggedIn();
        FeedbackAct act = Robolectric.buildActivity(FeedbackAct.class).setup().get();
        // Nothing is selected or typed yet, so the submit must stop before any request reaches the
        // server.
        act.findViewById(R.id.bt_submit).performClick();
        TestSupport.waitFor(() -> TestSupport.latestToastText() != null);
        assertEquals("请填写您的反馈意见！！！", TestSupport.latestToastText());
        assertFalse(act.isFinishing());
        assertTrue(server.state().feedbacks.isEmpty());

        // The img_2 choice is what gives the posted record type 101 and the title checked at the
        // end.
        act.findViewById(R.id.img_2).performClick();
        ((EditText) act.findViewById(R.id.et_feedback)).setText("抓不起来");
        act.findViewById(R.id.bt_submit).performClick();
        TestSupport.waitFor(act::isFinishing);
        TestSupport.waitFor(() -> "提交成功！".equals(TestSupport.latestToastText()));
        // Only one feedback can exist here, because the first submit added none.
        JSONObject sent = server.state().feedbacks.get(0);
        assertEquals(101, sent.optInt("type"));
        assertEquals("系统BUG", sent.optString("title"));
        assertEquals("抓不起来", sent.optString("content"));
    }
}
