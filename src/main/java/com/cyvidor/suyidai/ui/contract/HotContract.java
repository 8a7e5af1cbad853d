/*
 * Defines the hot-products screen's contract. The presenter fetches a paged market list, and the
 * view receives either the MarketBean or a failure message string.
 */
package com.cyvidor.suyidai.ui.contract;

import com.galvoza.evderel.mvp.BaseView;
import com.cyvidor.suyidai.bean.MarketBean;

public interface HotContract {

    interface IHotView extends BaseView {
        void onMarketSuccess(MarketBean marketBean);

        void onFailed(String msg);
    }

    interface IPresenter {
        void getMarket(String phone, String putaway, String searchType, int page, int size);
    }
}
