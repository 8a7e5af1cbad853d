/*
 * Defines the main screen's contract. The presenter fetches activity info, and the view gets a
 * MainInfoBean or the ApiException on failure.
 */
package com.cyvidor.suyidai.ui.contract;

import com.galvoza.evderel.mvp.BaseView;
import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.MainInfoBean;

public interface MainContract {

    interface IMainView extends BaseView {
        void onSuccess(MainInfoBean bean);

        void onFailed(ApiException e);
    }

    interface IPresenter {
        void getActivityInfo();
    }
}
