/*
 * Checks the mine tab of the shell main screen: the stored phone, and the rows that start the help
 * page, the about screen and the feedback screen. Robolectric records a started activity without
 * running it. So tap only checks the recorded intent, and the about and feedback tests launch
 * those screens themselves before testing them.
 */
package com.example.operationshell.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.example.operationshell.R;
import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.ShellTestCase;
import com.example.operationshell.ui.AboutUsActivity;
import com.example.operationshell.ui.UserFeedbackActivity;
import com.example.operationshell.ui.WebViewShellOpreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MinePageFragmentTest extends ShellTestCase {

    private ShellMainActivity activity;

    @Before
    public void openMineTab() {
        signIn("50001");
        activity = launch(ShellMainActivity.class, null);
        activity.findViewById(R.id.navigation_notifications).performClick();
        // Idles the main looper so the tab switch completes before any of the tab's views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the tab and returns the screen it starts. */
    private Intent tap(int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only its own
        // start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsTheStoredPhoneAndOpensTheHelpPage() {
        assertText(PHONE, activity.getWindow().getDecorView(), R.id.tv_phone_num_fragment_mine_page);
        Intent help = tap(R.id.tv_help_center_fragment_mine_page, WebViewShellOpreationActivity.class);
        assertEquals("http://helpdesk.example/a/help.html", help.getStringExtra(WebViewShellOpreationActivity.WEB_URL));
        assertEquals("帮助中心", help.getStringExtra(WebViewShellOpreationActivity.WEB_TITLE));
    }

    @Test
    public void aboutShowsThisPackagesIconNameAndVersion() {
        tap(R.id.tv_about_us_fragment_mine_page, AboutUsActivity.class);
        // Launched directly, since the intent from tap was only recorded.
        View about = launch(AboutUsActivity.class, null).getWindow().getDecorView();
        assertText("关于我们", about, R.id.tv_title_text_shell);
        assertText("速易贷", about, R.id.name_about_us_shell_activity);
        assertText("1.0.0", about, R.id.version_about_us_shell_activity);
        ImageView icon = about.findViewById(R.id.iv_icon_about_us_shell_activity);
        // Compares the resource the icon's drawable was created from, since Robolectric draws no
        // pixels to compare.
        assertEquals(R.mipmap.icon_about_us_syd, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackThanksAndClosesAfterASecond() {
        tap(R.id.tv_user_feedback_fragment_mine_page, UserFeedbackActivity.class);
        UserFeedbackActivity feedback = launch(UserFeedbackActivity.class, null);
        // The toast shows at once, while the finish is delayed.
        feedback.findViewById(R.id.btn_commit_feedback_user_activity).performClick();
        assertEquals("非常感谢你的反馈，我们会及时与您联系", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Advancing the fake clock by one second is enough for the delayed finish to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(feedback.isFinishing());
    }
}
