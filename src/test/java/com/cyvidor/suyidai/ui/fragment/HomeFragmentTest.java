/*
 * Exercises the home tab of the main screen against the test server. It covers the banner carousel
 * and its placeholder, and the product card, grid and hot list that split the first page. It also
 * covers hot-list paging up to the last page, refresh, and retry after a failed page. Other tests
 * check which screen each tap opens, depending on a stored user and the show_page option, and the
 * activity dialog shown on the first start but not on a second.
 */
package com.cyvidor.suyidai.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.MainActivity;
import com.cyvidor.suyidai.ui.activity.NewProductActivity;
import com.cyvidor.suyidai.ui.activity.ProductDetailsActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.cyvidor.suyidai.widget.HomeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class HomeFragmentTest extends ListTestCase {

    private MainActivity main;
    private HomeFragment home;

    private void openMain() {
        main = launchMain();
        home = tab(main, HomeFragment.class);
    }

    @Test
    public void homeTabShowsBannersCardGridAndHotListAndPages() {
        openMain();
        // The server supplies three banners on the first load.
        assertEquals(3, home.bannerHolderView.getAdapter().getCount());
        // No banners from the server: the local placeholder image.
        home.onBanner(new ArrayList<>());
        // Idling lets the carousel take the empty list before its first child is read.
        idle();
        assertEquals(1, home.bannerHolderView.getAdapter().getCount());
        Drawable shown = ((ImageView) home.bannerHolderView.getChildAt(0)).getDrawable();
        assertEquals(R.mipmap.icon_banner, shadowOf(shown).getCreatedFromResId());
        // Products in the data file's order: 1 on the card, 2-5 in the grid, 6-20 in the hot list.
        assertEquals("速易贷", ((TextView) main.findViewById(R.id.homeProductName)).getText().toString());
        GridView grid = main.findViewById(R.id.gridView);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("闪借宝", ((TextView) grid.getChildAt(0).findViewById(R.id.imHomeSpeedName)).getText().toString());
        // list holds one entry per section. Entry 1 is the hot list, and its first page carries
        // ids 6 to 20, fifteen products.
        assertEquals(15, home.list.get(1).getHotList().size());
        assertEquals(6, home.list.get(1).getHotList().get(0).getId());

        int requests = server.count(LIST);
        scrollToEnd(home.recyclerView);
        // The second page adds a third entry holding ten more products, ids 21 to 30.
        waitUntil(() -> home.list.size() == 3);
        assertEquals(10, home.list.get(2).getHotList().size());
        assertEquals(21, home.list.get(2).getHotList().get(0).getId());
        // The last page is loaded: load-more is off until a refresh.
        scrollToEnd(home.recyclerView);
        settle();
        // Only the one page request made above is counted; the extra scroll sent none.
        assertEquals(requests + 1, server.count(LIST));

        // Refreshing reloads the first page, dropping the third entry, and turns load-more back
        // on. Page two is then fetched again, three requests in all since the baseline.
        home.mRefreshLayout.autoRefresh();
        waitUntil(() -> home.list.size() == 2);
        scrollToEnd(home.recyclerView);
        waitUntil(() -> home.list.size() == 3);
        assertEquals(requests + 3, server.count(LIST));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        openMain();
        // After the forced failure, the next scroll must ask for page two again, whose first
        // product is id 21.
        failLoadMore(home.recyclerView);
        scrollToEnd(home.recyclerView);
        waitUntil(() -> home.list.size() == 3);
        assertEquals(21, home.list.get(2).getHotList().get(0).getId());
    }

    @Test
    public void tapsFollowShowPageAndTheStoredUser() {
        openMain();
        View card = main.findViewById(R.id.homeProduct);
        View more = main.findViewById(R.id.tvHomeNewMore);
        View gridItem = ((ViewGroup) main.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.rlSpeed);
        // The hot list sits in the third section, so it is scrolled into view before its first row
        // is looked up.
        home.recyclerView.scrollToPosition(2);
        idle();
        RecyclerView hotList = main.findViewById(R.id.home_market_list);
        View row = hotList.findViewHolderForAdapterPosition(0).itemView;

        for (View view : new View[]{card, gridItem, row}) {
            // With no stored user, each tap opens login carrying neither a product id nor a URL.
            assertOpens(tap(main, view), LoginActivity.class, -1, null);
        }
        storeUser();
        // Signed in with show_page unset, the product page opens in the web screen with its id and
        // URL.
        assertOpens(tap(main, card), WebViewActivity.class, 1, productUrl(1));
        assertOpens(tap(main, gridItem), WebViewActivity.class, 2, productUrl(2));
        assertOpens(tap(main, row), WebViewActivity.class, 6, productUrl(6));
        assertOpens(tap(main, row.findViewById(R.id.tvSpeedApply)), WebViewActivity.class, 6, productUrl(6));
        // show_page 1 switches the same taps to the details screen, which gets the id but no URL.
        SharedUtil.setInt(context(), "show_page", 1);
        assertOpens(tap(main, card), ProductDetailsActivity.class, 1, null);
        assertOpens(tap(main, gridItem), ProductDetailsActivity.class, 2, null);
        assertOpens(tap(main, row), ProductDetailsActivity.class, 6, null);

        assertOpens(tap(main, more), NewProductActivity.class, -1, null);
    }

    @Test
    public void activityDialogShowsOnceADayAndOkOpensItsTarget() {
        String skip = "http://www.loan.example/activity.html";
        // The dialog's image, link and product id are stored before launching, so the dialog has
        // them on the first start.
        SharedUtil.setString(context(), "key_activity_url", server.url() + "img/activity.png");
        SharedUtil.setString(context(), "key_activity_skip", skip);
        SharedUtil.setLong(context(), "product_id", 3);
        openMain();
        HomeDialog dialog = (HomeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View ok = dialog.findViewById(R.id.tv_home_dialog_ok);

        // The ok view is tapped three more times after the dialog has closed, and its listener
        // still starts a screen each time.
        Intent login = tap(main, ok);
        assertFalse(dialog.isShowing());
        assertOpens(login, LoginActivity.class, 3, skip);
        assertEquals("WEB", login.getStringExtra("KEY_TO"));
        storeUser();
        Intent web = tap(main, ok);
        assertOpens(web, WebViewActivity.class, 3, skip);
        assertEquals("advertising", web.getStringExtra("from"));
        SharedUtil.setInt(context(), "show_page", 1);
        Intent details = tap(main, ok);
        assertOpens(details, ProductDetailsActivity.class, 3, null);
        assertEquals("advertising", details.getStringExtra("from"));
        // Once a day: a second start shows no dialog.
        launchMain();
        // Only one dialog is counted across both starts, which shows that the second launch added
        // none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomeDialog).count());
        // Offline: only a toast.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(ok);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }
}
