/*
 * Checks the products tab of the shell main screen for a signed-in user. The list shows the banner
 * row and then the backend's products, and both pull-to-refresh and load-more reload the same
 * list. A product row's apply button starts the form with that product's extras and the stored
 * user id. Setup waits until all rows are counted and the needed rows are laid out, because the
 * tests read rows by adapter position.
 */
package com.example.operationshell.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.operationshell.R;
import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.ShellTestCase;
import com.example.operationshell.ui.ShellApplyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;

public class HomePageFragmentTest extends ShellTestCase {

    /** Eight shell products in products.json, under the banner row. */
    private static final int ROWS = 9;

    private ShellMainActivity activity;
    private RecyclerView list;

    @Before
    public void openProductsTab() {
        signIn("20001");
        activity = launch(ShellMainActivity.class, null);
        list = activity.findViewById(R.id.recyclerView_shell);
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, and the apply
        // test taps row 2, so the item count alone is not enough to proceed.
        waitUntil(() -> list.getAdapter().getItemCount() == ROWS && list.findViewHolderForAdapterPosition(2) != null);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheBannerAndTheServersShellProducts() {
        // Row 0's item view is the Banner itself.
        assertTrue(row(0) instanceof Banner);
        View first = row(1);
        assertText("速易贷", first, R.id.tv_head_title_item_recyclerview_home_page);
        assertText("极速放款", first, R.id.tv_desc1_title_item_recyclerview_home_page);
        assertText("无需抵押", first, R.id.tv_desc2_title_item_recyclerview_home_page);
        assertText("随借随还", first, R.id.tv_desc3_title_item_recyclerview_home_page);
        assertText("500-5千", first, R.id.tv_limit_range_desc_title_item_recyclerview_home_page);
        // The rate shown is the first of the product's monthly rates, with a percent sign.
        assertText("1.20%", first, R.id.tv_interest_rate_desc_title_item_recyclerview_home_page);
        assertText("最快1小时放款", first, R.id.tv_time_payment_desc_desc_title_item_recyclerview_home_page);
    }

    @Test
    public void refreshAndLoadMoreReloadTheProducts() {
        // A one-element array so the anonymous observer can increment it; onChanged counts full
        // data-set changes, and each reload must make exactly one.
        int[] reloads = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout_shell)).autoRefresh();
        waitUntil(() -> reloads[0] == 1);
        assertEquals(ROWS, list.getAdapter().getItemCount());
        // Scrolling far past the end reaches the bottom and triggers load more; the count staying
        // at 9 shows the rows were replaced, not appended.
        list.scrollBy(0, 100000);
        waitUntil(() -> reloads[0] == 2);
        assertEquals(ROWS, list.getAdapter().getItemCount());
    }

    @Test
    public void applyOpensTheFormForThatProductAndTheStoredUser() {
        // Row 2 is the second product; its id, name and rate list travel as extras, and user_id is
        // the one signIn stored.
        row(2).findViewById(R.id.tv_apply_title_item_recyclerview_home_page).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShellApplyActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("闪借宝", form.getStringExtra("title"));
        assertEquals("2", form.getStringExtra("produce_id"));
        assertEquals("1.18,1.15,1.12,1.09,1.06,1.03,1.00,0.97,0.94,0.91,0.88,0.85", form.getStringExtra("month_rate"));
        assertEquals("20001", form.getStringExtra("user_id"));
    }
}
