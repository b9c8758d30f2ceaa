package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.common.https.StaticVariable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CeShiActTest {

    /** The requests the app's queue holds now ("METHOD url"). */
    private static List<String> queued() {
        final List<String> out = new ArrayList<>();
        RequestQueue queue = StaticVariable.getRequestQueue();
        if (queue != null) {
            queue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    out.add(request.getMethod() + " " + request.getUrl());
                    return false;
                }
            });
        }
        return out;
    }

    @Test
    public void imageStartsTheRechargeRequest() {
        TestSupport.loggedIn();
        CeShiAct act = Robolectric.buildActivity(CeShiAct.class).setup().get();
        TestSupport.waitFor(() -> queued().isEmpty());
        act.findViewById(R.id.img).performClick();
        // the test screen sends no package id: the request fails before it is sent, quietly
        assertEquals("[1 http://api-dev.example/api/chargeRecords/order]", queued().toString());
        TestSupport.waitFor(() -> queued().isEmpty());
    }
}
