/*
 * Checks that HttpResponse.fromJson fills its fields from one JSON reply. It covers a nested array
 * kept as raw text, nested objects read into typed fields, an array read into a list, and a key
 * Java cannot use as a field name. Each test parses one string into a fresh response.
 */
package com.melterio.app.zhuawawa.common.https.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpResponseTest {

    @Test
    public void readsNestedObjectsAndLists() throws Exception {
        HttpResponse r = new HttpResponse();
        r.fromJson("{\"data\":[{\"id\":1},{\"id\":2}],"
                + "\"room\":{\"id\":3,\"name\":\"小熊\",\"price\":20},"
                + "\"meta\":{\"charge_balance\":\"12.50\",\"red_packet_balance\":\"3.20\"},"
                + "\"current_game_user\":{\"name\":\"小明\"},"
                + "\"receive_users\":[{\"name\":\"a\"},{\"name\":\"b\"}],"
                + "\"package\":\"Sign=WXPay\"}");
        // The data array is kept as its compact JSON text rather than as objects.
        assertEquals("[{\"id\":1},{\"id\":2}]", r.data);
        assertEquals("小熊", r.room.name);
        assertEquals(20, r.room.price);
        assertEquals("12.50", r.meta.charge_balance);
        assertEquals("小明", r.current_game_user.name);
        assertEquals(2, r.listReceiveUsers.size());
        assertEquals("b", r.listReceiveUsers.get(1).name);
        // package is a Java keyword, so the reply's package key lands in packageValue.
        assertEquals("Sign=WXPay", r.packageValue);
    }

    @Test
    public void emptyCurrentPlayerListMeansNobody() throws Exception {
        HttpResponse r = new HttpResponse();
        // A player sent as an empty array instead of an object leaves current_game_user null.
        r.fromJson("{\"current_game_user\":[]}");
        assertNull(r.current_game_user);
    }
}
