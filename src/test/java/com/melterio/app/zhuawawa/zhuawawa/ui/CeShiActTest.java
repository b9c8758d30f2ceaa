/*
 * Clicks the image on CeShiAct and checks that it queues exactly one request, to the charge-order
 * endpoint. The queue is waited empty before and after, so only that request is seen.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CeShiActTest {

    @Test
    public void imageStartsTheRechargeRequest() {
        TestSupport.loggedIn();
        CeShiAct act = Robolectric.buildActivity(CeShiAct.class).setup().get();
        // Waits out the requests started by opening the screen, so the queue holds only what the
        // click adds.
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
        act.findViewById(R.id.img).performClick();
        // the test screen sends no package id: the request fails before it is sent, quietly
        assertEquals("[1 http://api-dev.example/api/chargeRecords/order]", TestSupport.queuedRequests().toString());
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
    }
}
