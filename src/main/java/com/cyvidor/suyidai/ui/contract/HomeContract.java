/*
 * Defines the home screen's view and presenter contract. The presenter loads a paged product list
 * and the banner. Results come back through the view's callbacks for home data, the market list
 * and banners, and onFail receives the ApiException.
 */
package com.cyvidor.suyidai.ui.contract;

import com.galvoza.evderel.mvp.BaseView;
import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.HomeBean;
import com.cyvidor.suyidai.bean.MarketBean;

import java.util.List;

/**
 * Describe：首页
 */
public interface HomeContract {

    interface View extends BaseView {
        void onSucceed(HomeBean homeBean);

        void onMarketSuccess(MarketBean marketBean);

        void onBanner(List<MarketBean.BannerBean> bannerBeans);

        void onFail(ApiException e);
    }

    interface IPresenter {
        /**
         * page and pageSize choose which slice of the list is requested.
         */
        void findTrumpetList(String phone, String putaway, String searchType, int page, int pageSize);

        void getHomeBanner();
    }
}
