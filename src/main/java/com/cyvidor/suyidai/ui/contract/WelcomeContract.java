/*
 * Contract between the start screen and its presenter: the presenter takes the device details as
 * fourteen strings, and the view receives the options in onSuccess or the error in onFail.
 */
package com.cyvidor.suyidai.ui.contract;

import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.WelcomeBean;

/**
 * <p>Describe：启动页, 获取广告与开关配置
 */
public interface WelcomeContract {

    interface View {
        void onSuccess(WelcomeBean bean);

        void onFail(ApiException e);
    }

    interface Presenter {
        void findAppOption(String deviceId, String deviceType, String mac, String uuid, String userId, String appName, String deviceModel
                , String systemVersion, String agencyId, String channel, String deviceBrand, String deviceManufacturers, String totalCapacity, String useCapacity);
    }
}
