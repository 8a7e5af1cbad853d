package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvidor.suyidai.ui.fragment.ListTestCase;

import org.junit.Test;

public class NewProductActivityTest extends ListTestCase {

    @Test
    public void pagesNewestFirstAndARefreshBringsLoadMoreBack() {
        NewProductActivity activity = launch(NewProductActivity.class, null);
        RecyclerView list = activity.recyclerView;
        waitUntil(() -> rows(list) == 20);
        // The first row has the highest id, which shows the list is newest first.
        assertEquals(30, id(list, 0));
        int requests = server.count(LIST);
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 30);
        scrollToEnd(list);
        settle();
        // Exactly one more request, the second page, so scrolling after the last page sent
        // nothing.
        assertEquals(requests + 1, server.count(LIST));

        activity.mRefreshLayout.autoRefresh();
        // The refresh replaces the list with the first page again, and the next scroll loads the
        // second page once more.
        waitUntil(() -> rows(list) == 20);
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 30);

        // show_page 0 and no stored user: login first.
        assertOpens(tap(activity, lastRow(list)), LoginActivity.class, -1, null);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        NewProductActivity activity = launch(NewProductActivity.class, null);
        RecyclerView list = activity.recyclerView;
        waitUntil(() -> rows(list) == 20);
        // After the failure the next scroll still ends at 30 rows, so the page that failed was
        // asked for again rather than skipped.
        failLoadMore(list);
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 30);
    }
}
