/*
 * Pairs a no-argument presenter request for home page data with a view that receives either a
 * HomePageBean list or an ApiException.
 */
package com.example.operationshell.contract;

import com.example.operationshell.bean.HomePageBean;
import com.galvoza.evderel.mvp.BaseView;
import com.galvoza.evderel.util.ApiException;

import java.util.List;

public interface HomePageContract {

    interface IPresenter {

        void getPageData();
    }

    interface View extends BaseView {
        void onSucceed(List<HomePageBean> homeProduceListBeans);

        void onFail(ApiException e);
    }
}
