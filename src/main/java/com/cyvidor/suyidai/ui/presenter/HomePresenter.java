/*
 * Loads the home screen data, a banner list and a paged product market list, and delivers each to
 * HomeContract.View. Every request is built with ModelAndView from the view returned for
 * HomeContract.View and the inherited model helper. A success goes to a view callback and an
 * ApiException goes to onFail. The market list can come from one of two MainService endpoints,
 * chosen in findTrumpetList from the phone value, and both deliver a MarketBean to
 * onMarketSuccess.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.net.MainService;
import com.cyvidor.suyidai.ui.contract.HomeContract;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends QuickPresenter implements HomeContract.IPresenter {

    @Inject
    public HomePresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    /**
     * Requests the banner list with no parameters and hands the list of BannerBean to onBanner.
     */
    @Override
    public void getHomeBanner() {
        ModelAndView.create(view(HomeContract.View.class), modelHelper())
                .request(service(MainService.class).getBanner(),
                        new ViewEvent<HomeContract.View, List<MarketBean.BannerBean>>() {
                            @Override
                            public void call(HomeContract.View view, List<MarketBean.BannerBean> bean) {
                                view.onBanner(bean);
                            }
                        }, new ViewEvent<HomeContract.View, ApiException>() {
                            @Override
                            public void call(HomeContract.View view, ApiException bean) {
                                view.onFail(bean);
                            }
                        });
    }

    /**
     * Picks the backend endpoint from the phone value; putaway, searchType, pageNo and pageSize
     * are passed through unchanged to either endpoint.
     */
    @Override
    public void findTrumpetList(String phone
            , String putaway
            , String searchType
            , int pageNo
            , int pageSize) {
        // phone must not be null because equals is called on it. Only an exact string match
        // selects productListByChannelCheck, so the same digits written with spaces or a leading
        // plus sign take the else branch instead.
        if (phone.equals("10000000000")) {
            ModelAndView.create(view(HomeContract.View.class), modelHelper())
                    .request(service(MainService.class).productListByChannelCheck(putaway
                                    , searchType
                                    , pageNo
                                    , pageSize),
                            new ViewEvent<HomeContract.View, MarketBean>() {
                                @Override
                                public void call(HomeContract.View view, MarketBean bean) {
                                    view.onMarketSuccess(bean);
                                }
                            }, new ViewEvent<HomeContract.View, ApiException>() {
                                @Override
                                public void call(HomeContract.View view, ApiException bean) {
                                    view.onFail(bean);
                                }
                            });
        } else {
            // Every other phone value reaches getHomeMarket with the same four arguments. Both
            // branches report to the same view callbacks, so the view cannot tell which endpoint
            // answered.
            ModelAndView.create(view(HomeContract.View.class), modelHelper())
                    .request(service(MainService.class).getHomeMarket(putaway
                                    , searchType
                                    , pageNo
                                    , pageSize),
                            new ViewEvent<HomeContract.View, MarketBean>() {
                                @Override
                                public void call(HomeContract.View view, MarketBean bean) {
                                    view.onMarketSuccess(bean);
                                }
                            }, new ViewEvent<HomeContract.View, ApiException>() {
                                @Override
                                public void call(HomeContract.View view, ApiException bean) {
                                    view.onFail(bean);
                                }
                            });
        }
    }
}
