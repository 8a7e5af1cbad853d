/*
 * Checks the product details screen: that server fields fill its views, how a missing or unknown
 * id is handled, and where the apply button, the check banner and back lead with and without a
 * stored user. The open helper waits for the details to arrive before each test acts. Its own
 * click helper idles the main looper so repeated clicks are not swallowed by the debounce. A
 * stored user is simulated by writing "user_id" to preferences.
 */
package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.widget.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductDetailsActivityTest extends AppTestCase {

    /**
     * Endpoint path whose request count shows whether the screen asked the server for details.
     */
    private static final String DETAILS = "product/findProductInfoDetailsByIdNew";

    @Test
    public void serverFieldsFillTheScreen() {
        // product 7 of the stand-in: days, daily rate, a "city" product
        ProductDetailsActivity activity = open(7, null);
        assertEquals("安心花", text(activity, R.id.tvDetailsName));
        assertEquals("贷款期限  7-30天", text(activity, R.id.tvDetailsTime));
        assertEquals("0.05%日", text(activity, R.id.tvDetailsRate));
        assertEquals("额度  2000-5000元", text(activity, R.id.tvDetailsMoney));
        assertEquals("年满18周岁\n有稳定收入\n实名手机号使用满6个月", text(activity, R.id.tvDetailsRequirement));
        assertEquals("上班族、个体户、自由职业者", text(activity, R.id.tvFaceCrowd));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFaceCrowd).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWantMaterial).getVisibility());
        // The explanation block stays hidden for this product while the crowd and material blocks
        // show.
        assertEquals(View.GONE, activity.findViewById(R.id.llExplain).getVisibility());
    }

    @Test
    public void noIdSendsNothingAndAnUnknownIdEndsTheLoading() {
        int before = server.count(DETAILS);
        launch(ProductDetailsActivity.class, null);
        // Without a product id the screen toasts and sends no request, which the count check below
        // confirms.
        assertEquals("id不对", ShadowToast.getTextOfLatestToast());

        Bundle extras = new Bundle();
        extras.putLong("product_id", 999);
        launch(ProductDetailsActivity.class, extras);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        waitUntil(() -> !loading.isShowing());
        assertEquals(before + 1, server.count(DETAILS));
    }

    @Test
    public void applyOpensTheProductPageOrLoginFirst() {
        ProductDetailsActivity activity = open(2, null);
        // Without a user, apply goes to the second login screen with KEY_TO "WEB" and the
        // product's url, so it can open the page after login.
        click(activity, R.id.btnSubmit);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("WEB", login.getStringExtra("KEY_TO"));
        assertEquals("http://www.loan.example/product/2.html", login.getStringExtra("url"));

        storeUser();
        click(activity, R.id.btnSubmit);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.loan.example/product/2.html", web.getStringExtra("url"));
        assertEquals(2, web.getLongExtra("product_id", 0));
    }

    @Test
    public void checkBannerOpensTheServersPageWithTrackingParameters() {
        ProductDetailsActivity activity = open(2, null);
        View check = activity.findViewById(R.id.rlCheck);
        // the banner acts once its answer has come as well
        Intent[] login = new Intent[1];
        // The banner only acts after its own request has answered, so the test keeps clicking
        // until a screen is started.
        waitUntil(() -> {
            click(activity, R.id.rlCheck);
            return (login[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals(Login2Activity.class.getName(), login[0].getComponent().getClassName());

        storeUser();
        click(activity, R.id.rlCheck);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        Uri url = Uri.parse(web.getStringExtra("url"));
        // The query is removed to compare the base url, then each tracking parameter is checked on
        // its own.
        assertEquals("http://www.loan.example/check.html", url.buildUpon().clearQuery().build().toString());
        // "10001" is the user id that storeUser writes.
        assertEquals("10001", url.getQueryParameter("zqxquserid"));
        assertEquals("ZQXQ-SYD", url.getQueryParameter("zqxqappkey"));
        assertEquals("1", url.getQueryParameter("zqxqsource"));
        assertEquals(App.getInstance().getChannel(), url.getQueryParameter("zqxqchannel"));
        assertEquals("2", url.getQueryParameter("product_id"));
    }

    @Test
    public void backFromAnAdGoesToLoginOrMain() {
        // "show_login" set to 1 makes back from an ad go to login when no user is stored.
        prefs().edit().putInt("show_login", 1).commit();
        ProductDetailsActivity activity = open(2, "advertising");
        // The key event and the return button both lead away from an ad-opened page; here without
        // a user it is login with KEY_TO "main".
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("main", login.getStringExtra("KEY_TO"));
        assertTrue(activity.isFinishing());

        storeUser();
        activity = open(2, "advertising");
        click(activity, R.id.im_product_return);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only main was started; no second screen follows it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /** Opens a product and waits for its details. */
    private static ProductDetailsActivity open(long id, String from) {
        Bundle extras = new Bundle();
        extras.putLong("product_id", id);
        // "from" may be null, which leaves the page as not opened from an ad.
        extras.putString("from", from);
        ProductDetailsActivity activity = launch(ProductDetailsActivity.class, extras);
        // An empty name means the details request has not answered yet.
        waitUntil(() -> !text(activity, R.id.tvDetailsName).isEmpty());
        return activity;
    }

    /** A ButterKnife click; its debounce is lifted by the next pass of the main looper. */
    private static void click(ProductDetailsActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the post that lifts ButterKnife's debounce, so the next click in the same
        // test registers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ProductDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void storeUser() {
        prefs().edit().putString("user_id", "10001").commit();
    }
}
