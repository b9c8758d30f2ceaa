package com.melterio.app.zhuawawa.zhuawawa.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    /** Keeps the outcome a model reports. */
    private static class Outcome implements OnRequestChangeListener<UserEntity> {
        String called;
        UserEntity user;

        @Override
        public void onSuccess(UserEntity data) {
            called = "success";
            user = data;
        }

        @Override
        public void onError() {
            called = "error";
        }

        @Override
        public void onFailure() {
            called = "failure";
        }

        @Override
        public void onData(HttpResponse result) {
        }
    }

    @Test
    public void rightPasswordGivesTokenThenUserId() {
        TestSupport.server();
        LoginModel model = new LoginModel();
        final Outcome login = new Outcome();
        model.loginPhonePwd(TestSupport.PHONE, TestSupport.PASSWORD, login);
        TestSupport.waitFor(() -> login.called != null);
        assertEquals("success", login.called);
        assertEquals(login.user.access_token, AppApplication.get("access_token", null));
        assertTrue(login.user.access_token.length() > 0);

        final Outcome info = new Outcome();
        model.getInfo(info);
        TestSupport.waitFor(() -> info.called != null);
        assertEquals("10001", info.user.uid);
    }

    @Test
    public void wrongPasswordReachesTheFailurePath() {
        TestSupport.server();
        final Outcome login = new Outcome();
        new LoginModel().loginPhonePwd(TestSupport.PHONE, "wrong", login);
        TestSupport.waitFor(() -> login.called != null);
        assertEquals("failure", login.called);
        assertEquals(null, AppApplication.get("access_token", null));
    }
}
