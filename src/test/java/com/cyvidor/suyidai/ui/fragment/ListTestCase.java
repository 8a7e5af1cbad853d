package com.cyvidor.suyidai.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.ui.activity.MainActivity;
import com.cyvidor.suyidai.utils.SharedUtil;

import org.robolectric.RuntimeEnvironment;

/**
 * Helpers for the screens that show paged product lists.
 */
public abstract class ListTestCase extends AppTestCase {
    /** The path every product list (home, hot, market, new products) is posted to. */
    protected static final String LIST = "productNew/getProuctSercConditionPage";

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a signed-in user as the login screen does. */
    protected static void storeUser() {
        SharedUtil.setString(context(), "user_id", "42");
        SharedUtil.setBoolean(context(), "login", true);
    }

    /** Opens the main screen and waits for the first pages of the home and hot tabs. */
    protected static MainActivity launchMain() {
        MainActivity main = launch(MainActivity.class, null);
        HomeFragment home = tab(main, HomeFragment.class);
        HotFragment hot = tab(main, HotFragment.class);
        waitUntil(() -> home.list.size() == 2 && hot.market.size() == 20);
        return main;
    }

    protected static <F extends Fragment> F tab(MainActivity main, Class<F> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Rows of a list adapter, header and empty view left out. */
    protected static int rows(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int rows = 0;
        while (adapter.getItem(rows) != null) {
            rows++;
        }
        return rows;
    }

    protected static long id(RecyclerView list, int row) {
        return ((MarketBean.RecordsBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(row)).getId();
    }

    /** The view of the list's last row, scrolled into sight. */
    protected static View lastRow(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        idle();
        return list.findViewHolderForAdapterPosition(last).itemView;
    }

    /** Scrolls the list to its top, then down onto its end, where load-more fires. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, -1000000);
        list.scrollBy(0, 1000000);
        idle();
    }

    /** Has the server fail the next page, scrolls the list to its end and waits for the message. */
    protected static void failLoadMore(RecyclerView list) {
        server.failNext(LIST);
        scrollToEnd(list);
        waitForToast("服务器繁忙，请稍后再试");
    }

    /** Lets 300 ms pass, time enough for a request that should not be sent to arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and runs what the click posted: ButterKnife's click listeners stay off for every view
     * until a posted task turns them on again.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the view and returns the intent of the screen it started. */
    protected static Intent tap(Activity activity, View view) {
        click(view);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /** Checks the started screen and its extras; -1 and null stand for an extra not sent. */
    protected static void assertOpens(Intent intent, Class<?> cls, long productId, String url) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(productId, intent.getLongExtra("product_id", -1));
        assertEquals(url, intent.getStringExtra("url"));
    }

    protected static String productUrl(long id) {
        return "http://www.loan.example/product/" + id + ".html";
    }
}
