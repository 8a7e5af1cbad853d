/*
 * Checks the orders tab of the shell main screen against applications made straight through the
 * backend. It covers the row built from one application, and a successful cancel that updates the
 * status and hides the button. It also covers a cancel the backend refuses, because the order was
 * already cancelled by another client.
 */
package com.example.operationshell.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.operationshell.R;
import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.ShellTestCase;

import org.junit.Test;

public class OrderPageFragmentTest extends ShellTestCase {

    private RecyclerView list;

    /** Applies for product 1 as the user, from another client, then opens the orders tab. */
    private void openOrdersWithOneApplication(String userId) {
        // Posted before launch so the tab's first load already contains it; product 1 with
        // deadline 3 gives the same rate and total as the form test.
        post("product/shell/shellProductApply", "amount=1000&card_no=110101199003071234&deadline=3&product_id=1"
                + "&real_name=Zhang&tel=" + PHONE + "&userId=" + userId);
        signIn(userId);
        ShellMainActivity activity = launch(ShellMainActivity.class, null);
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // The list is looked up inside the poll because the fragment's views exist only after the
        // tab switch, and row 0 must be laid out before row() can read it.
        waitUntil(() -> (list = activity.findViewById(R.id.rv_fragment_order_page)) != null
                && list.findViewHolderForAdapterPosition(0) != null);
    }

    private View row() {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void listsTheUsersOrdersAndCancelsAPendingOne() {
        openOrdersWithOneApplication("30001");
        assertEquals(1, list.getAdapter().getItemCount());
        assertText("速易贷", row(), R.id.tv_organ_name_desc_fragment_order_page);
        assertText("1000", row(), R.id.tv_apply_amount_desc_fragment_order_page);
        assertText("3个月", row(), R.id.tv_loan_date_desc_fragment_order_page);
        // 1000 × (1 + 1.14% × 3) = 1034.20, with 1.14% the product's rate for three months.
        assertText("1034.20元", row(), R.id.tv_repaid_desc_fragment_order_page);
        assertText("1.14%", row(), R.id.tv_month_inerest_desc_fragment_order_page);
        assertText("待审核", row(), R.id.tv_status_desc_fragment_order_page);

        row().findViewById(R.id.tv_opreation_fragment_order_page).performClick();
        waitForToast("取消成功");
        // The status changes after the toast, so it is polled as well.
        waitUntil(() -> text(row(), R.id.tv_status_desc_fragment_order_page).equals(" 取消"));
        assertEquals(View.GONE, row().findViewById(R.id.tv_opreation_fragment_order_page).getVisibility());
    }

    @Test
    public void aCancelTheServerRefusesShowsItsMessage() {
        openOrdersWithOneApplication("30002");
        // Cancels the order through post first, so the app's own cancel finds it no longer
        // cancellable and shows the backend's message.
        post("product/shell/cancel", "id=" + firstOrder("30002").get("id").getAsString());
        row().findViewById(R.id.tv_opreation_fragment_order_page).performClick();
        waitForToast("该订单无法取消");
    }
}
