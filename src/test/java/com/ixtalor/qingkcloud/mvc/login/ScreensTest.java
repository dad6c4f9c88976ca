/*
 * Robolectric tests that drive the login, registration, password-recovery and news screens against
 * a local HTTP server on port 8089, started fresh before and stopped after each test. Replies
 * arrive on OkHttp threads and reach the UI through main-looper posts, so checks on them go
 * through waitFor, which advances the paused main looper until a condition holds.
 */
package com.ixtalor.qingkcloud.mvc.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.mvc.newsblog.NewsBlogDetailActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        this.server = new ApiServer(8089);
    }

    @After
    public void stopServer() {
        this.server.stop();
    }

    /**
     * Each round idles the main looper by 20 ms of simulated time, running posted callbacks, then
     * sleeps 10 ms of real time for network threads; the test fails after 300 unmet rounds, at
     * least 3 seconds of sleep.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for(int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue(i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Starts from a login screen, clicks button, checks that the next started intent targets type,
     * then builds that activity from the same intent.
     */
    static <T extends Activity> T open(int button, Class<T> type) {
        var login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(button).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static NewsBlogDetailActivity news() throws InterruptedException {
        // Asks for news item 2; a loaded URL shows the detail request finished and took the
        // success path.
        var activity = Robolectric.buildActivity(NewsBlogDetailActivity.class, new Intent().putExtra("newsID", "2")).setup().get();
        waitFor(() -> shadowOf(activity.<WebView>findViewById(R.id.newsblog_content)).getLastLoadedUrl() != null);
        return activity;
    }

    @Test
    public void registerThenLogIn() throws Exception {
        var regist = open(R.id.login_regist, RegistActivity.class);
        regist.registNameText.setText("ann");
        regist.registPassText.setText("pw");
        regist.registCodeText.setText("1234");
        regist.registSubmitButton.performClick();
        // Successful registration is expected to finish both the registration screen and the login
        // screen that opened it.
        waitFor(() -> regist.isFinishing() && LoginActivity.instance.isFinishing());
        var login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("pageFrom", "webView")).setup().get();
        login.nameView.setText("ann");
        login.submitButton.performClick();
        // With only a name filled the check fails before any request, so the toast is already
        // shown without waiting.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        login.passwordView.setText("x");
        login.submitButton.performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.passwordView.setText("pw");
        login.submitButton.performClick();
        waitFor(() -> shadowOf(login).getResultCode() == Activity.RESULT_OK && login.isFinishing());
        // With the server stopped the next submit cannot connect, and the failure toast is
        // expected.
        this.server.stop();
        login.submitButton.performClick();
        waitFor(() -> "登录失败，请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void findPasswordCaptcha() throws Exception {
        var activity = open(R.id.login_forget, FindPasswordActivity.class);
        waitFor(() -> activity.findPassRandomImg.getDrawable() != null);
    }

    @Test
    public void readAndShareNews() throws Exception {
        var activity = news();
        activity.findViewById(R.id.share_button).performClick();
        var pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().performClick();
        // The chooser intent wraps the send intent under EXTRA_INTENT; its text must end with a
        // space and the share URL.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://example.com/news?id=2&shareSource=sampleapp"));
        var web = shadowOf(activity.<WebView>findViewById(R.id.newsblog_content));
        // Two history entries let the back key move back instead of finishing; after both presses
        // the screen must stay open and the popup be closed.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory("https://example.com/a");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(pop.isShowing() || activity.isFinishing());
    }

    @Test
    public void leaveNews() throws Exception {
        var activity = news();
        // The toolbar's first child is taken as its navigation button; each screen is left a
        // different way: navigation, close button, and back key with no history.
        activity.<ViewGroup>findViewById(R.id.toolbar).getChildAt(0).performClick();
        var closed = news();
        closed.findViewById(R.id.close_button).performClick();
        var back = news();
        back.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing() && closed.isFinishing() && back.isFinishing());
    }
}
