/*
 * Plays claw-machine rooms through PlayAct against the stub API server and its stub claw, checking
 * the frames the machine receives, coin charges, game records and dialogs. enter() logs in a seed
 * user and opens room 1, start() and grab() move a game on, and frames() reads only what the claw
 * got since the test began. Where clicks or delayed results must run, the tests idle the main
 * looper by hand. Server reports and polls run on other threads and are awaited with waitFor.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PlayActTest {
    /**
     * Frames the stub claw is expected to receive, as the upper-case hex text that received()
     * holds; tests compare whole ordered lists of them.
     */
    private static final String LOGIN = "8A030C011055", START = "8A0301010555", START_ACK = "8A0302010655",
            UP = "8A0305010955", UP_SIDE = "8A0303010755", STOP = "8A0307010B55", GRAB_50 = "8A040801323F55";

    private ApiServer server;
    private ActivityController<PlayAct> controller;
    private PlayAct act;
    /**
     * Frames the claw already had before this test, so frames() leaves out anything sent earlier.
     */
    private int framesBefore;

    @Before
    public void fresh() {
        server = TestSupport.server();
        framesBefore = server.claw().received().size();
    }

    @After
    public void leave() {
        // Skipped when a test has already destroyed the activity itself, as the leaving test does,
        // so the lifecycle is not driven twice.
        if (controller != null && !act.isDestroyed()) controller.pause().stop().destroy();
    }

    /** Room 1 as HomeAct opens it, for a seed user cached as the app caches him after api/user. */
    private void enter(String uid, String coins) {
        // Only uid 10001 logs in with the first seed account; any other uid uses the second.
        boolean first = uid.equals("10001");
        AppApplication.set("access_token", server.login(first ? "13800000000" : "13900000000", first ? "123456" : "654321"));
        UserEntity u = new UserEntity();
        u.uid = uid;
        u.total_coin = coins;
        u.power_value = "50";
        // The coins set here are what the screen checks before a start: 5 for uid 10002 is too few
        // to play.
        AppApplication.getInstance().setCurUser(u);
        controller = Robolectric.buildActivity(PlayAct.class, new Intent().putExtra("roomid", "1")).setup();
        act = controller.get();
        // The room name fills in only after the room data arrives, so this wait marks the screen
        // ready.
        TestSupport.waitFor(() -> !text(R.id.tv_name).isEmpty());
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();     // ButterKnife takes the next click once this ran
    }

    private void press(int id) {
        View v = act.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the control sees an instant press and release. In
        // playsAGame each such press yields one move frame followed by STOP.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** What the machine received in this test. */
    private List<String> frames() {
        List<String> all = server.claw().received();
        // Starts at framesBefore: with 2 frames there before and 5 now, it returns the last 3.
        return all.subList(framesBefore, all.size());
    }

    /** Start, until the machine runs the game and the controls show. */
    private void start() {
        click(R.id.img_start);
        // Waiting on START_ACK as well means the machine has answered, not only that the controls
        // appeared.
        TestSupport.waitFor(() -> shown(R.id.orient_panel) && frames().contains(START_ACK));
    }

    /** Grab, then let the 3 s before the report pass, until the result dialog shows. */
    private Dialog grab() {
        click(R.id.img_grab);
        TestSupport.waitFor(() -> {
            // Each check moves the fake clock on 200 ms, so the 3 s delay has passed after about
            // 15 checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Dialog d = ShadowDialog.getLatestDialog();
            // The continue_dialog button marks the result dialog, after a catch and after a miss
            // alike.
            return d != null && d.isShowing() && d.findViewById(R.id.continue_dialog) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void entersRoomWithItsVideoRecentPlayersAndCurrentPlayer() throws Exception {
        // Puts the first seed room in use by user 10002, started now, so the screen shows a
        // current player and refuses to start.
        server.state().rooms.get(0).put("status", 101).put("_user", 10002).put("_start", System.currentTimeMillis());
        enter("10001", "100");
        ListView recent = act.findViewById(R.id.rv_record);
        TestSupport.waitFor(() -> !shown(R.id.rl_loading) && recent.getAdapter().getCount() > 0
                && shown(R.id.ll_play_player_container));
        // The price of 10 per play is what start() later takes from the coins.
        assertEquals("皮卡丘 10/次", text(R.id.tv_name) + " " + text(R.id.tv_price));
        assertEquals("小红", text(R.id.tv_name_one));
        click(R.id.img_start);      // the machine is busy: nothing starts
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.rl_return);      // not in a game: leaves without asking
        assertTrue(act.isFinishing());
    }

    @Test
    public void playsAGameAndCatchesTheDoll() {
        enter("10001", "100");
        start();
        // 100 - 10 = 90, charged on the server and shown on screen.
        assertEquals(90, server.state().user(10001).optInt("total_coin"));
        assertEquals("90", text(R.id.total_coin));
        assertEquals(List.of(LOGIN, START, START_ACK), frames());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.number));     // the countdown
        press(R.id.img_upper);
        click(R.id.rl_switch);      // the side camera: its video shows, and up moves along another axis
        assertTrue(shown(R.id.vv_play_play_two) && !shown(R.id.vv_play_play_one));
        press(R.id.img_upper);
        server.claw().setNextCatch(true);
        Dialog caught = grab();
        // Each press gives a move and then STOP: UP on the front camera, UP_SIDE after the switch,
        // then GRAB_50 from grab().
        assertEquals(List.of(LOGIN, START, START_ACK, UP, STOP, UP_SIDE, STOP, GRAB_50), frames());
        assertNotNull(caught.findViewById(R.id.see_dialog));
        // Two toys are seeded, so a third one is the doll just caught.
        TestSupport.waitFor(() -> server.state().toys.size() == 3);     // the report goes on its own thread
        assertEquals("success", server.state().toys.get(2).optString("result"));
        caught.findViewById(R.id.see_dialog).performClick();
        assertFalse(caught.isShowing());
        assertEquals(KnapsackAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missesThenPlaysAgain() {
        enter("10001", "100");
        start();
        List<JSONObject> games = server.state().gameRecords;
        // The record count before the grab, so the wait below can see the new one.
        int played = games.size();
        Dialog missed = grab();
        assertNull(missed.findViewById(R.id.see_dialog));
        TestSupport.waitFor(() -> games.size() > played);
        assertEquals("fail", games.get(games.size() - 1).optString("result"));
        // Still the two seeded toys: a miss adds none.
        assertEquals(2, server.state().toys.size());
        TestSupport.waitFor(() -> !shown(R.id.ll_play_player_container));     // the room is free again
        missed.findViewById(R.id.continue_dialog).performClick();
        // Continue starts another paid play: 90 - 10 = 80.
        TestSupport.waitFor(() -> server.state().user(10001).optInt("total_coin") == 80 && !missed.isShowing());
    }

    @Test
    public void anyNonZeroResultByteIsACatchAndASlowReportFreezesNothing() throws Exception {
        enter("10001", "100");
        start();
        // An arbitrary non-zero result byte; the see_dialog below shows it was taken as a catch.
        server.claw().setNextResult(0x0A);
        // locked tells the test that the thread holds the state's monitor and release lets it go.
        // The 8 s await bounds the hold if the test fails first.
        CountDownLatch locked = new CountDownLatch(1), release = new CountDownLatch(1);
        AtomicBoolean waiting = new AtomicBoolean(true);
        new Thread(() -> {      // the server answers nothing while this holds its state
            synchronized (server.state()) {
                locked.countDown();
                try {
                    release.await(8, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                waiting.set(false);
            }
        }).start();
        // Grabbing only after the lock is held makes sure the report meets a silent server.
        locked.await();
        try {
            Dialog caught = grab();
            // waiting stays true until the thread gives up the monitor, so this proves the dialog
            // came while the report was still blocked.
            assertTrue("the screen came back before the report was answered", waiting.get());
            assertNotNull(caught.findViewById(R.id.see_dialog));
            assertTrue(shown(R.id.rl_start_before) && !shown(R.id.orient_panel));
        } finally {
            // In finally, so a failed assertion still frees the server state for the wait below
            // and for later threads.
            release.countDown();
        }
        TestSupport.waitFor(() -> server.state().toys.size() == 3);
        assertEquals("success", server.state().toys.get(2).optString("result"));
    }

    @Test
    public void tooFewCoinsStartsNothing() {
        // 5 coins are fewer than the 10 a play costs.
        enter("10002", "5");
        click(R.id.img_start);
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());     // the loading ends after 5 s
        assertEquals("您的钻石余额不足！", TestSupport.latestToastText());
        // The claw got no frames at all, not even LOGIN.
        assertTrue(frames().isEmpty());
    }

    @Test
    public void leavingDuringAGameAsksAndStopsPolling() {
        enter("10001", "100");
        start();
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog out = ShadowDialog.getLatestDialog();
        assertTrue(out.isShowing() && !act.isFinishing());
        out.findViewById(R.id.confirm).performClick();
        assertTrue(act.isFinishing());
        controller.pause().stop().destroy();
        // Counted after destroy, so any later poll would raise it.
        int polls = polls();
        TestSupport.waitFor(() -> !polling());       // a poll a second while the screen lived
        assertEquals(polls, polls());
    }

    /** Whether a poll can still come: a poll thread waiting out its second, or a request unanswered. */
    private static boolean polling() {
        // getEnclosingMethod is non-null only for local and anonymous classes, so this finds
        // threads whose class was declared inside PlayAct.getRefresh.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            Method m = t.getClass().getEnclosingMethod();
            if (m != null && m.getDeclaringClass() == PlayAct.class && m.getName().equals("getRefresh")) return true;
        }
        return !TestSupport.queuedRequests().isEmpty();
    }

    private static int polls() {
        int n = 0;
        // Counts the logged requests for room 1's refresh, the poll this screen sends.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("melterio")) if (l.msg.endsWith("/refresh?id=1")) n++;
        return n;
    }

    @Test
    public void receivedBytesAreReadFromOffsetForLength() {
        byte[] b = {0x55, (byte) 0x8A, 0x03, 0x08, 0x02, 0x0D, 0x55};
        // Offset 1 and length 4 skip the leading 0x55 and leave off the last two bytes, giving 8A
        // 03 08 02.
        assertEquals("8A030802", PlayAct.byte2HexStr(b, 1, 4));
    }
}
