/*
 * Fetches the full list of credit card products through MainService and passes the resulting list
 * of CreditBean to the Credit view. The call goes through ModelAndView, which is built from the
 * view that QuickPresenter returns for CreditContract.View and from the inherited model helper. It
 * registers one event for success and one for ApiException.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.CreditBean;
import com.cyvidor.suyidai.net.MainService;
import com.cyvidor.suyidai.ui.contract.CreditContract;

import java.util.List;

import javax.inject.Inject;

public class CreditPresenter extends QuickPresenter implements CreditContract.IPresenter {

    @Inject
    public CreditPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    /**
     * Issues a single request per call with no arguments; the list reaches the view only through
     * onSucceed in the success event.
     */
    @Override
    public void findProductCreditCardAll() {
        ModelAndView.create(view(CreditContract.View.class), modelHelper())
                .request(service(MainService.class).findProductCreditCardAll(),
                        new ViewEvent<CreditContract.View, List<CreditBean>>() {
                            @Override
                            public void call(CreditContract.View view, List<CreditBean> bean) {
                                view.onSucceed(bean);
                            }
                        }, new ViewEvent<CreditContract.View, ApiException>() {
                            @Override
                            public void call(CreditContract.View view, ApiException bean) {

                            }
                        });
    }
}
