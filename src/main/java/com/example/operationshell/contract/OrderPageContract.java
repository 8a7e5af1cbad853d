/*
 * Pairs presenter requests to list a user's orders and cancel one by id with view callbacks;
 * listing and cancelling report success and failure through separate methods.
 */
package com.example.operationshell.contract;

import com.example.operationshell.base.BaseView;
import com.example.operationshell.bean.OrderPageBean;
import com.galvoza.evderel.util.ApiException;

import java.util.List;

public interface OrderPageContract {

    interface IPresenter {
        void getOrderList(String userId);

        void opreationCancelOrder(String orderId);
    }

    interface View extends BaseView {
        void onSucceed(List<OrderPageBean> orderPageBeans);

        void onFail(ApiException e);

        void onCancelOrderSucceed(String result);

        void onCancelOrderFail(ApiException e);
    }
}
