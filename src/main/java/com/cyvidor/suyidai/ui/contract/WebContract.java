/*
 * Defines the web page contract. The view supplies the stored user id and product id, and the
 * presenter records a browsing-history entry and a product page view.
 */
package com.cyvidor.suyidai.ui.contract;

import com.galvoza.evderel.mvp.BaseView;

public interface WebContract {

    interface View extends BaseView {
        String getStoredUserId();

        long getProductId();
    }

    interface IPresenter {
        //插入浏览记录
        void insertBrowsingHistory(String userId, long productId, int isArrive);

        //添加产品pv
        void addProductPv(String userId, long productId);
    }
}
