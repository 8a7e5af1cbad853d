/*
 * Sends a device and app open record to MainService and passes the result to WelcomeContract.View.
 * The fourteen strings go to postAppOpenRecord in the order they arrive. On success, onSuccess is
 * called only when the view is non-null; a failure goes straight to View::onFail through a method
 * reference.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.cyvidor.suyidai.net.MainService;
import com.cyvidor.suyidai.ui.contract.WelcomeContract;

import javax.inject.Inject;

public class WelcomePresenter extends QuickPresenter implements WelcomeContract.Presenter {

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * injection, such as the factory.
     */
    @Inject
    WelcomePresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void findAppOption(String deviceId, String deviceType, String mac, String uuid, String userId, String appName, String deviceModel
            , String systemVersion, String agencyId, String channel, String deviceBrand, String deviceManufacturers, String totalCapacity, String useCapacity) {
        ModelAndView.create(view(WelcomeContract.View.class), modelHelper())
                .request(service(MainService.class).postAppOpenRecord(deviceId, deviceType, mac, uuid, userId, appName, deviceModel, systemVersion,
                        agencyId, channel, deviceBrand, deviceManufacturers, totalCapacity, useCapacity), (view, bean) -> {
                    if (view != null) {
                        view.onSuccess(bean);
                    }
                }, WelcomeContract.View::onFail);
    }
}
