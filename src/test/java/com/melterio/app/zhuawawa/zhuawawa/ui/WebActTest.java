/*
 * Exercises the web page screen and the JavaScript bridge object it registers on its WebView.
 * bridge() pulls that object out of the shadow WebView by the name WebAct registers it under. The
 * tests then call its methods directly, as a page script would: opening another page, copying
 * text, storing user fields, following a deep link, closing, going home and paying. Each test
 * opens its own WebAct with the same url and title extras.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.common.pay.IPay;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.WebViewPresenter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActTest {
    private static final String URL = "http://www.doll-manual.example/ttdoll/markdown/markdown.html?md=manual.md";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds and resumes a WebAct with the url it should load and the title shown in its title
     * bar.
     */
    private WebAct open() {
        return Robolectric.buildActivity(WebAct.class, new Intent(app, WebAct.class)
                .putExtra("url", URL).putExtra("title", "说明")).setup().get();
    }

    /** The object the page reaches as window.android. */
    private static WebViewPresenter bridge(WebAct act) {
        WebView web = act.findViewById(R.id.web_view);
        return (WebViewPresenter) shadowOf(web).getJavascriptInterface(WebAct.JS_NAME);
    }

    @Test
    public void loadsItsUrlAndThePageOpensAnother() {
        WebAct act = open();
        assertEquals(URL, shadowOf((WebView) act.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("说明", ((TextView) act.findViewById(R.id.title_tv)).getText().toString());

        bridge(act).openWebAct("http://www.site.example/rule.html", "规则", "1");   // needs a login
        // This test logs no one in, so the call that needs a login starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        bridge(act).openWebAct("http://www.site.example/rule.html", "规则", "0");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.site.example/rule.html", next.getStringExtra("url"));
        assertEquals("规则", next.getStringExtra("title"));
    }

    @Test
    public void bridgeCallsRouteCopyStoreAndClose() {
        String route = "zhuawawa://wawa_detail?id=1";
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = app.getPackageName();
        handler.activityInfo.name = "RouteTarget";
        // Registers an activity for the route's ACTION_VIEW intent in the shadow package manager,
        // so the deep link has somewhere to resolve when openActivity fires it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(route)), handler);
        WebAct act = open();
        WebViewPresenter bridge = bridge(act);

        bridge.app_copy("623418957", "0", "");
        // The copy call puts the text on the system clipboard as the first item of the primary
        // clip.
        assertEquals("623418957", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        bridge.fill_invite_code("10002");
        bridge.editNicknameSuccess("新昵称");
        bridge.editNameSuccess("小李");
        bridge.editPhoneSuccess("13700000000");
        // One of the calls above ends by finishing the page; waiting for that also lets the user
        // updates finish before UserEntity is read back.
        TestSupport.waitFor(act::isFinishing);
        UserEntity user = UserEntity.getCurUser();
        // Each bridge call fills its own field: the invite code goes to tjr, then nickname, real
        // name and mobile.
        assertEquals("10002", user.tjr);
        assertEquals("新昵称", user.nickname);
        assertEquals("小李", user.name);
        assertEquals("13700000000", user.mobile);

        // A second page is opened because the first has finished; the route's Uri reaches the
        // started intent unchanged.
        WebAct second = open();
        bridge(second).openActivity(route, "0");
        assertEquals(Uri.parse(route), shadowOf(app).getNextStartedActivity().getData());
        assertTrue(second.isFinishing());     // a doll's detail closes the web pages

        WebAct third = open();
        bridge(third).close(0);
        assertTrue(third.isFinishing());
    }

    @Test
    public void jumpIndexClosesThePagesButNotTheHomeScreen() {
        TestSupport.loggedIn();
        // MainAct is only created, which is enough for it to be alive when the web page asks to go
        // home.
        MainAct main = Robolectric.buildActivity(MainAct.class).create().get();
        WebAct act = open();
        bridge(act).jumpIndex();
        assertTrue(act.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aPaymentForTheAmountThePageGaveReloadsThePage() throws Exception {
        TestSupport.loggedIn();
        // A power value is set on the current user before the page opens; the page then asks to
        // recharge 6.00.
        UserEntity.getCurUser().power_value = "250";
        WebAct act = open();
        WebViewPresenter bridge = bridge(act);
        bridge.rechargeMoney("6.00");
        // the Alipay front answers unpaid: the test plays its success, as the presenter holds it
        Field handler = WebViewPresenter.class.getDeclaredField("mPayHandler");
        handler.setAccessible(true);
        ((IPay.PayHandler) handler.get(bridge)).onPaySuccess();
        // Exactly one reload of the WebView follows the successful payment.
        TestSupport.waitFor(() -> shadowOf((WebView) act.findViewById(R.id.web_view)).getReloadInvocations() == 1);
    }
}
