/*
 * Defines contracts for two product screens. The detail view also receives a check result, and the
 * full-flow view additionally exposes the loan amount, the loan term and min/max money bounds.
 * Both views supply the product id, type and user id, the same three values that
 * findProductInfoDetailsById takes.
 */
package com.cyvidor.suyidai.ui.contract;

import com.galvoza.evderel.mvp.BaseView;
import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.ProductBean;
import com.cyvidor.suyidai.bean.ProjectCheckBean;

public interface ProductContract {

    interface ProductView extends BaseView {
        void onResult(ProductBean bean);

        void onCheckResult(ProjectCheckBean bean);

        void onFailed(ApiException e);

        long getProductId();

        int getType();

        String getUid();
    }

    interface FullFlowView extends BaseView {
        void onResult(ProductBean bean);

        String getMinMoney();

        String getMaxMoney();

        String getLoanTime();

        String getLoanMoney();

        void onFailed(ApiException e);

        long getProductId();

        int getType();

        String getUid();
    }

    interface ProductDetailsPresenter {
        /**
         * productId, productType and userId match the getProductId, getType and getUid values the
         * views provide.
         */
        void findProductInfoDetailsById(long productId, int productType, String userId);

        void findAppOptionProductDetailBanner();
    }
}
