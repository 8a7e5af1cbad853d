/*
 * Defines one presenter call that submits an application from seven string fields plus a Context,
 * and view callbacks for a string result or an ApiException.
 */
package com.example.operationshell.contract;

import android.content.Context;

import com.example.operationshell.base.BaseView;
import com.galvoza.evderel.util.ApiException;

public interface ShellApplyContract {

    interface IPresenter {
        void postApply(Context context, String amount, String cardNo, String deadline, String productId,
                       String realName, String tel, String userId);
    }

    interface IView extends BaseView {
        void onSuccess(String data);

        void onFail(ApiException e);
    }
}
