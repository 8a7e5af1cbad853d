/*
 * Launches the main screen with an API host that cannot be reached and waits for the
 * network-failure toast from the first product loads. It then opens the market tab and waits until
 * its list holds two items.
 */
package com.cyvidor.suyidai.ui.fragment;

import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProductListsOfflineTest extends ListTestCase {

    @BeforeClass
    public static void serverUnreachable() {
        System.setProperty("api.host", "http://127.0.0.1:9/");
    }

    @Test
    public void aFailedLoadShowsItsMessageAndTheMarketTabItsNoDataView() {
        MainActivity main = launch(MainActivity.class, null);
        waitForToast("网络连接失败，请检查网络");
        MarketFragment market = tab(main, MarketFragment.class);
        click(main.findViewById(R.id.bottom_bar_market));
        // The header, then the no-data view.
        waitUntil(() -> market.recyclerView.getAdapter().getItemCount() == 2);
    }
}
