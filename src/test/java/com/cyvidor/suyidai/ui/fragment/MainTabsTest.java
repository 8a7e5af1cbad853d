/*
 * Covers the other tabs of the main screen and the bottom bar that switches between them. The hot
 * tab pages newest first, a failed page is retried, and a recreated screen keeps its tab without
 * adding fragments. The market tab loads only when shown and reloads on return. The activity tab
 * fills its web view, and the mine tab shows the phone and opens its links.
 */
package com.cyvidor.suyidai.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.MainActivity;
import com.cyvidor.suyidai.ui.activity.SettingActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.example.operationshell.ui.AboutUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainTabsTest extends ListTestCase {

    @Test
    public void hotTabPagesNewestFirstAndATapOpensTheProductPageForAStoredUser() {
        // The user is stored before launching, so the final tap opens the product page rather than
        // login.
        storeUser();
        MainActivity main = launchMain();
        RecyclerView list = tab(main, HotFragment.class).recyclerView;
        click(main.findViewById(R.id.bottom_bar_credit));
        // Newest first: the first page starts at id 30 and the second ends at id 1, thirty
        // products over two pages.
        assertEquals(30, id(list, 0));
        int requests = server.count(LIST);
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 30);
        assertEquals(1, id(list, 29));
        scrollToEnd(list);
        settle();
        // The second page was the last one, so the extra scroll sent no request.
        assertEquals(requests + 1, server.count(LIST));

        assertOpens(tap(main, lastRow(list)), WebViewActivity.class, 1, productUrl(1));
    }

    @Test
    public void aFailedLoadMoreOnTheHotTabAsksForTheSamePageAgain() {
        MainActivity main = launchMain();
        RecyclerView list = tab(main, HotFragment.class).recyclerView;
        click(main.findViewById(R.id.bottom_bar_credit));
        // After the failed page, one more scroll must fetch the same second page, which ends at id
        // 1.
        failLoadMore(list);
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 30);
        assertEquals(1, id(list, 29));
    }

    @Test
    public void aRecreatedMainScreenKeepsItsTabWithoutOverlap() {
        // The controller is built here rather than through launchMain, because recreate needs it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = tab(controller.get(), HomeFragment.class);
        HotFragment hot = tab(controller.get(), HotFragment.class);
        waitUntil(() -> home.list.size() == 2 && hot.market.size() == 20);
        click(controller.get().findViewById(R.id.bottom_bar_credit));
        MainActivity main = controller.recreate().get();
        // Five fragments, one per bottom-bar tab, shows that the restored screen added no second
        // copies.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
        assertTrue(((RadioButton) main.findViewById(R.id.bottom_bar_credit)).isChecked());
        assertFalse(tab(main, HotFragment.class).isHidden());
        click(main.findViewById(R.id.bottom_bar_home));
        assertTrue(tab(main, HotFragment.class).isHidden());
        assertFalse(tab(main, HomeFragment.class).isHidden());
    }

    @Test
    public void marketTabLoadsWhenShownAndAReturnReloadsItsFirstPage() {
        MainActivity main = launchMain();
        RecyclerView list = tab(main, MarketFragment.class).recyclerView;
        // Nothing is fetched for the market tab until it is first shown.
        assertEquals(0, rows(list));
        click(main.findViewById(R.id.bottom_bar_market));
        waitUntil(() -> rows(list) == 20);
        // Most applied for first.
        assertEquals(8, id(list, 0));
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 30);

        click(main.findViewById(R.id.bottom_bar_home));
        click(main.findViewById(R.id.bottom_bar_market));
        // Waiting for a change from 30 catches the reload, which must land on the 20-row first
        // page, again led by id 8.
        waitUntil(() -> rows(list) != 30);
        assertEquals(20, rows(list));
        assertEquals(8, id(list, 0));

        // show_page 0 and no stored user: login first.
        assertOpens(tap(main, lastRow(list).findViewById(R.id.btnApply)),
                LoginActivity.class, -1, null);
    }

    @Test
    public void activityTabLoadsTheStoredPageAndOpensItsLinksInTheWebScreen() {
        SharedUtil.setString(context(), "key_bar_url", server.url() + "img/bar.png");
        // The stored link ends in the zqxquserid marker, and '=' plus the user id 42 from
        // storeUser are appended to it.
        SharedUtil.setString(context(), "key_bar_skip", "http://www.loan.example/bar.html?uid=zqxquserid");
        storeUser();
        MainActivity main = launchMain();
        AcFragment ac = tab(main, AcFragment.class);
        click(main.findViewById(R.id.bottom_bar_activity));
        assertEquals("http://www.loan.example/bar.html?uid=zqxquserid=42", shadowOf(ac.mWebView).getLastLoadedUrl());
        String link = "http://www.loan.example/news/1.html";
        // Returning true means the tab's view does not load the link itself. The web screen opens
        // it instead, with no product id.
        assertTrue(shadowOf(ac.mWebView).getWebViewClient().shouldOverrideUrlLoading(ac.mWebView, link));
        assertOpens(shadowOf(main).getNextStartedActivity(), WebViewActivity.class, -1, link);

        // A URL without the marker is loaded as stored.
        click(main.findViewById(R.id.bottom_bar_home));
        // key_info is set while another tab is shown, and reopening the activity tab loads it.
        SharedUtil.setString(context(), "key_info", "http://www.loan.example/bar.html");
        click(main.findViewById(R.id.bottom_bar_activity));
        assertEquals("http://www.loan.example/bar.html", shadowOf(ac.mWebView).getLastLoadedUrl());
    }

    @Test
    public void mineTabShowsThePhoneAndOpensItsLinks() {
        SharedUtil.setString(context(), "phone", "13812345678");
        MainActivity main = launchMain();
        click(main.findViewById(R.id.bottom_bar_info));
        assertEquals("13812345678", ((TextView) main.findViewById(R.id.tvPhone)).getText().toString());
        // links and urls are paired by index: each link opens the web screen with the URL at the
        // same position and no product id.
        int[] links = {R.id.tvHelp, R.id.tvFeedBack, R.id.tvService, R.id.tvUseAgreement, R.id.tvPrivacyAgreement};
        String[] urls = {"http://help.example/help/index.html", "http://support.qq.com/product/18032",
                "http://q.url.cn/abn7Fo?_type=wpa&qidian=true",
                "http://agreement.example/registrationAgreement/agreement.html?name=速易贷&company=示例企业",
                "http://privacy.example/a/syd.html"};
        for (int i = 0; i < links.length; i++) {
            assertOpens(tap(main, main.findViewById(links[i])), WebViewActivity.class, -1, urls[i]);
        }
        // Settings and about open their own screens, without a product id or URL.
        assertOpens(tap(main, main.findViewById(R.id.tvSetting)), SettingActivity.class, -1, null);
        assertOpens(tap(main, main.findViewById(R.id.tvAbout)), AboutUsActivity.class, -1, null);
    }
}
