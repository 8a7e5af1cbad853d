import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.MainActivity;
import com.cyvidor.suyidai.ui.activity.WelcomeActivity;
import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.ui.ShellLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start example (README): launches the app's launcher against the backend stand-in and follows
 * the screens it opens, printing each one and its visible texts, as far as the main screen.
 * {@code mvn -B -q test -Dtest=StartApp}, with {@code -Dshell=1} for the stand-in's shell switch.
 */
public class StartApp extends AppTestCase {

    private static final String PHONE = "13800138000";
    private static final boolean SHELL = "1".equals(System.getProperty("shell"));

    @BeforeClass
    public static void shellSwitch() {
        server.setOption("is_shell", SHELL ? 1 : 0);
    }

    @Test
    public void start() throws Exception {
        // no Huawei ID service here, as on most devices (the Baidu statistics SDK asks for it)
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(intent);
        while (!(screen instanceof MainActivity || screen instanceof ShellMainActivity)) {
            if (screen instanceof WelcomeActivity) {
                ViewPager pager = screen.findViewById(R.id.welcome_vp);
                pager.setCurrentItem(2);
                settle(2);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).hasOnClickListeners()) {
                        System.out.println("  (swiped to the third page and tapped it)");
                        pager.getChildAt(i).performClick();
                    }
                }
            } else if (screen instanceof LoginActivity) {
                logIn(screen, R.id.et_phone, R.id.btn_sms, R.id.et_code, R.id.btn_login);
            } else if (screen instanceof ShellLoginActivity) {
                logIn(screen, com.example.operationshell.R.id.ed_input_tele_num_shell_login,
                        com.example.operationshell.R.id.bt_send_veri_num_shell_login,
                        com.example.operationshell.R.id.ed_input_veri_num_shell_login,
                        com.example.operationshell.R.id.bt_login_shell_login);
            } else {
                System.out.println("  (waiting for it to go on)");
            }
            screen = open(waitForStart(screen));
        }
        assertEquals(SHELL ? ShellMainActivity.class : MainActivity.class, screen.getClass());
    }

    /** Builds the activity an intent names, lets its requests answer, and prints it. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        settle(20);
        System.out.println("\n== " + cls.getName());
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("  " + String.join(" | ", texts));
        return screen;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Enters the phone, gets a code (through the captcha when the options ask for it), agrees, logs in. */
    private static void logIn(Activity screen, int phone, int getCode, int code, int login) {
        ((TextView) screen.findViewById(phone)).setText(PHONE);
        screen.findViewById(getCode).performClick();
        waitUntil(() -> server.lastCode(PHONE) != null);
        settle(2);
        System.out.println("  (entered " + PHONE + ", asked for a code, got " + server.lastCode(PHONE) + ")");
        ((TextView) screen.findViewById(code)).setText(server.lastCode(PHONE));
        CheckBox agree = screen.findViewById(R.id.mCheckBox);
        if (agree != null) {
            agree.setChecked(true);
            System.out.println("  (ticked the agreement box)");
        }
        System.out.println("  (tapped login)");
        screen.findViewById(login).performClick();
    }

    /** Runs the main looper for that many 50 ms steps of its clock, letting network answers in. */
    private static void settle(int steps) {
        int[] left = {steps};
        waitUntil(() -> left[0]-- <= 0);
    }
}
