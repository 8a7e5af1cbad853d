/*
 * Sends an application form through MainShellService.apply and reports the result to
 * ShellApplyContract.IView. The string response goes to onSuccess and an ApiException goes to
 * onFail. Each call creates its own ModelAndView request.
 */
package com.example.operationshell.present;

import android.content.Context;

import com.example.operationshell.contract.ShellApplyContract;
import com.example.operationshell.net.MainShellService;
import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.galvoza.evderel.util.ApiException;

import javax.inject.Inject;

public class ShellApplyPresenter extends QuickPresenter implements ShellApplyContract.IPresenter {


    /**
     * The constructor is package-private, which still lets ShellApplyPresenter_Factory in the same
     * package call it.
     */
    @Inject
    ShellApplyPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void postApply(Context context, String amount, String cardNo, String deadline, String productId, String realName, String tel, String userId) {
        ModelAndView.create(view(ShellApplyContract.IView.class), modelHelper())
                .request(service(MainShellService.class).apply(amount, cardNo
                        , deadline, productId, realName, tel, userId),
                        new ViewEvent<ShellApplyContract.IView, String>() {

                            @Override
                            public void call(ShellApplyContract.IView iView, String s) {
                                iView.onSuccess(s);
                            }
                        },
                        new ViewEvent<ShellApplyContract.IView, ApiException>() {
                            @Override
                            public void call(ShellApplyContract.IView iView, ApiException apiException) {
                                iView.onFail(apiException);
                            }
                        });
    }
}
