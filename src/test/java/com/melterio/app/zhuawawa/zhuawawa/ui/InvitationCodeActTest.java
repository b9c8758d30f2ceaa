/*
 * Submits an invitation code on the code-entry screen and checks the effect on the stub server. A
 * code matching another user's id closes the screen and raises that user's inviter count, and the
 * profile then shows that code as filled in. An unknown code changes nothing: no finish, no toast,
 * no inviter set.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.common.https.StaticVariable;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class InvitationCodeActTest {

    /**
     * Builds a fresh screen, types the code and submits. The request runs asynchronously, so
     * callers wait for its effect.
     */
    private static InvitationCodeAct fillIn(String code) {
        InvitationCodeAct act = Robolectric.buildActivity(InvitationCodeAct.class).setup().get();
        ((EditText) act.findViewById(R.id.tv_invitation_code)).setText(code);
        act.findViewById(R.id.img_invitation_code).performClick();
        return act;
    }

    @Test
    public void knownCodeIsAcceptedAndShownOnProfile() {
        ApiServer server = TestSupport.loggedIn();
        InvitationCodeAct act = fillIn("10002");
        TestSupport.waitFor(act::isFinishing);
        TestSupport.waitFor(() -> "填写成功！".equals(TestSupport.latestToastText()));
        // User 10002 is the owner of the code, so its inviter_count rises to 1.
        assertEquals(1, server.state().user(10002).optInt("inviter_count"));

        MyAct my = Robolectric.buildActivity(MyAct.class).setup().get();
        TestSupport.waitFor(() -> "已填写：10002".equals(MyActTest.text(my, R.id.tv_invitation_code)));
    }

    @Test
    public void unknownCodeChangesNothing() {
        ApiServer server = TestSupport.loggedIn();
        InvitationCodeAct act = fillIn("99999");
        AtomicBoolean done = new AtomicBoolean();
        // An unknown code gives no toast or finish to wait on, so the test waits on Volley's
        // finished-request callback instead.
        RequestQueue.RequestFinishedListener<Object> finished = request -> done.set(true);
        StaticVariable.getRequestQueue().addRequestFinishedListener(finished);
        TestSupport.waitFor(done::get);
        // The queue comes from a static accessor, so the listener is removed rather than left
        // attached for later requests.
        StaticVariable.getRequestQueue().removeRequestFinishedListener(finished);
        assertFalse(act.isFinishing());
        assertNull(TestSupport.latestToastText());
        // User 10001, who submitted the code, still has inviter_id 0.
        assertEquals(0, server.state().user(10001).optInt("inviter_id"));
    }
}
