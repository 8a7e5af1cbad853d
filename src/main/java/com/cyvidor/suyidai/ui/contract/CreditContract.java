/*
 * Pairs a credit-card list view callback with a presenter action that loads all credit-card
 * products.
 */
package com.cyvidor.suyidai.ui.contract;

import com.cyvidor.suyidai.bean.CreditBean;

import java.util.List;

/**
 * <p>Describe：信用卡
 */
public interface CreditContract {

    interface View {
        void onSucceed(List<CreditBean> creditBeans);
    }

    interface IPresenter {
        void findProductCreditCardAll();
    }
}
