/*
 * Reports browsing activity to MainService: one call records browsing history for a user and
 * product, the other records a product page view. Each builds a ModelAndView request from the view
 * returned for WebContract.View and the inherited model helper, and passes a single event for the
 * String response.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.cyvidor.suyidai.net.MainService;
import com.cyvidor.suyidai.ui.contract.WebContract;

import javax.inject.Inject;

public class WebPresenter extends QuickPresenter implements WebContract.IPresenter{

    @Inject
    public WebPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }


    /**
     * userId, productId and isArrive are forwarded unchanged to insertBrowsingHistory, and
     * isArrive gets no range check here.
     */
    @Override
    public void insertBrowsingHistory(String userId, long productId, int isArrive) {
        ModelAndView.create(view(WebContract.View.class), modelHelper())
                .request(
                        service(MainService.class).insertBrowsingHistory(userId,productId,isArrive),
                        new ViewEvent<WebContract.View, String>() {
                            @Override
                            public void call(WebContract.View view, String result) {

                            }
                        });

    }

    /**
     * Sends a page view for userId and productId; the response is ignored the same way as
     * insertBrowsingHistory.
     */
    @Override
    public void addProductPv(String userId, long productId){
        ModelAndView.create(view(WebContract.View.class), modelHelper())
                .request(
                        service(MainService.class).addProductPv(userId,productId),
                        new ViewEvent<WebContract.View, String>() {
                            @Override
                            public void call(WebContract.View view, String result) {

                            }
                        });
    }
}
