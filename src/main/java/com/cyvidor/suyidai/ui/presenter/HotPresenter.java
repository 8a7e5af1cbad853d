/*
 * Loads a paged product market list for HotContract.IHotView, choosing between two MainService
 * endpoints by the phone value. Both branches build the request with ModelAndView from the view
 * returned for IHotView and the inherited model helper. Both send a MarketBean to onMarketSuccess
 * and turn an ApiException into its message before calling onFailed.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.net.MainService;
import com.cyvidor.suyidai.ui.contract.HotContract;

import javax.inject.Inject;

public class HotPresenter extends QuickPresenter implements HotContract.IPresenter {

    @Inject
    public HotPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    /**
     * putaway, searchType, pageNo and pageSize are forwarded unchanged to whichever endpoint is
     * chosen; phone only picks the endpoint and is not sent.
     */
    @Override
    public void getMarket(String phone
            , String putaway
            , String searchType
            , int pageNo
            , int pageSize) {
        // phone must be non-null because equals is called on it. Only an exact string match uses
        // productListByChannelCheck; for example, the same digits with a leading plus sign fall
        // through to getMarket.
        if (phone.equals("10000000000")) {
            ModelAndView.create(view(HotContract.IHotView.class), modelHelper())
                    .request(service(MainService.class).productListByChannelCheck(putaway
                                    , searchType
                                    , pageNo
                                    , pageSize),
                            new ViewEvent<HotContract.IHotView, MarketBean>() {
                                @Override
                                public void call(HotContract.IHotView view, MarketBean bean) {
                                    view.onMarketSuccess(bean);
                                }
                            }, new ViewEvent<HotContract.IHotView, ApiException>() {
                                @Override
                                public void call(HotContract.IHotView view, ApiException bean) {
                                    // Only the message text reaches the view, not the ApiException
                                    // itself, unlike the presenters that call onFail with the
                                    // exception.
                                    view.onFailed(bean.getMessage());
                                }
                            });
        } else {
            ModelAndView.create(view(HotContract.IHotView.class), modelHelper())
                    .request(service(MainService.class).getMarket(putaway
                                    , searchType
                                    , pageNo
                                    , pageSize),
                            new ViewEvent<HotContract.IHotView, MarketBean>() {
                                @Override
                                public void call(HotContract.IHotView view, MarketBean bean) {
                                    view.onMarketSuccess(bean);
                                }
                            }, new ViewEvent<HotContract.IHotView, ApiException>() {
                                @Override
                                public void call(HotContract.IHotView view, ApiException bean) {
                                    view.onFailed(bean.getMessage());
                                }
                            });
        }
    }
}
