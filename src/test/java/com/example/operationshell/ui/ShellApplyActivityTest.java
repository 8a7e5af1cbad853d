/*
 * Drives the shell application form. open builds the extras the products tab passes, fill types
 * the fields and picks a term from the dialog, and apply taps submit. The tests check the monthly
 * rate and total derived from term and amount, and the local checks that stop a send. They also
 * cover a successful send read back from the backend, and a refusal shown as a toast.
 */
package com.example.operationshell.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.example.operationshell.R;
import com.example.operationshell.ShellTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ShellApplyActivityTest extends ShellTestCase {

    private ShellApplyActivity activity;

    /** Opens the form as the products tab does for product 1 (速易贷). */
    private void open(String userId) {
        Bundle extras = new Bundle();
        extras.putString("title", "速易贷");
        extras.putString("user_id", userId);
        extras.putString("produce_id", "1");
        extras.putString("month_rate", "1.20,1.17,1.14,1.11,1.08,1.05,1.02,0.99,0.96,0.93,0.90,0.87");
        activity = launch(ShellApplyActivity.class, extras);
    }

    private void assertShows(String expected, int id) {
        assertText(expected, activity.getWindow().getDecorView(), id);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each call opens a fresh term dialog and taps the given row, then returns that dialog so a
     * test can inspect its list.
     */
    private AlertDialog pickTerm(int index) {
        activity.findViewById(R.id.tv_borrow_time_activity_apply_shell).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(index);
        return picker;
    }

    private void fill(String name, String idNumber, String phone) {
        type(R.id.ed_name_activity_apply_shell, name);
        type(R.id.ed_id_card_num_activity_apply_shell, idNumber);
        type(R.id.ed_phone_num_activity_apply_shell, phone);
        type(R.id.ed_apply_amount_activity_apply_shell, "1000");
        pickTerm(2);
    }

    private void apply() {
        activity.findViewById(R.id.tv_apply_activity_shell_apply).performClick();
    }

    @Test
    public void termAndAmountShowTheMonthRateAndTheTotal() {
        open("40001");
        // The title bar shows the passed title with a fixed suffix appended.
        assertShows("速易贷放心贷", R.id.tv_title_text_shell);
        ListView terms = pickTerm(2).getListView();
        assertEquals(12, terms.getCount());
        assertEquals("1个月", terms.getItemAtPosition(0));
        assertEquals("12个月", terms.getItemAtPosition(11));
        assertShows("3个月", R.id.tv_borrow_time_activity_apply_shell);
        type(R.id.ed_apply_amount_activity_apply_shell, "1000");
        // Worked total: 1000 × (1 + 1.14% × 3) = 1034.20. Below, with term index 11: 1000 × (1 +
        // 0.87% × 12) = 1104.40.
        assertShows("1.14%", R.id.tv_month_rate_activity_shell_apply);
        assertShows("1034.20元", R.id.tv_total_repayment_amount_activity_shell_apply);
        pickTerm(11);
        assertShows("0.87%", R.id.tv_month_rate_activity_shell_apply);
        assertShows("1104.40元", R.id.tv_total_repayment_amount_activity_shell_apply);
    }

    @Test
    public void anIncompleteOrWrongFormIsNotSent() {
        // Counted before launch, so the final comparison only sees requests made during this test.
        int sent = server.count("product/shell/shellProductApply");
        open("40001");
        fill("", "110101199003071234", PHONE);
        apply();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        fill("Zhang San", "110101199003071234", "12345678901");
        apply();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Cleared so the last case can tell "no toast at all" from the phone toast shown just
        // before.
        ShadowToast.reset();
        // A 14-character ID number: no toast, no request and no new screen are expected.
        fill("Zhang San", "11010119900307", PHONE);
        apply();
        // Runs any queued main-thread work, so a delayed toast or send would show up before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(sent, server.count("product/shell/shellProductApply"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCompleteFormIsStoredAndTheDoneScreenOpens() {
        open("40002");
        fill("Zhang San", "110101199003071234", PHONE);
        apply();
        // waitForStart waits for the send to complete; the form finishes behind the screen it
        // starts.
        assertEquals(ShellApplyedActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        JsonObject order = firstOrder("40002");
        assertEquals("速易贷", order.get("product_name").getAsString());
        assertEquals("1000", order.get("amount").getAsString());
        // deadline is the term in months, from pickTerm(2) in fill.
        assertEquals("3", order.get("deadline").getAsString());
    }

    @Test
    public void theServersRefusalIsShown() {
        // An empty user id: the backend's refusal reaches the user as a toast and the form stays
        // open.
        open("");
        fill("Zhang San", "110101199003071234", PHONE);
        apply();
        waitForToast("请先登录");
        assertFalse(activity.isFinishing());
    }
}
