/*
 * Loads product details and the product detail banner for ProductContract.ProductView. Both
 * methods build a ModelAndView request from the view returned for ProductView and the modelHelper
 * field. Results go to onResult or onCheckResult, and any ApiException goes to onFailed. The
 * constructor stores the same ModelHelper it hands to QuickPresenter, so both requests use the
 * injected instance.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.ProductBean;
import com.cyvidor.suyidai.bean.ProjectCheckBean;
import com.cyvidor.suyidai.net.MainService;
import com.cyvidor.suyidai.ui.contract.ProductContract;

import javax.inject.Inject;

public class ProductDetailsPresenter extends QuickPresenter implements ProductContract.ProductDetailsPresenter {

    /**
     * Assigned only by setView, so it stays null until setView is called.
     */
    private ProductContract.ProductView view;
    /**
     * Holds the ModelHelper passed to the constructor; both request methods read it in place of
     * the inherited modelHelper().
     */
    private ModelHelper modelHelper;

    /**
     * Replaces any previously set view, and passing null clears it.
     */
    public void setView(ProductContract.ProductView view) {
        this.view = view;
    }

    @Inject
    public ProductDetailsPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }


    @Override
    public void findProductInfoDetailsById(long productId, int productType, String userId) {
        // Fetches the product by productId, productType and userId, then passes the ProductBean to
        // onResult and any ApiException to onFailed.
        ModelAndView.create(view(ProductContract.ProductView.class), modelHelper)
                .request(service(MainService.class).findProductInfoDetailsById(productId, productType, userId),
                        new ViewEvent<ProductContract.ProductView, ProductBean>() {
                            @Override
                            public void call(ProductContract.ProductView productView, ProductBean productBean) {
                                productView.onResult(productBean);
                            }
                        }, new ViewEvent<ProductContract.ProductView, ApiException>() {
                            @Override
                            public void call(ProductContract.ProductView productView, ApiException apiException) {
                                productView.onFailed(apiException);
                            }
                        });

    }

    /**
     * Takes no arguments and delivers the ProjectCheckBean to onCheckResult. Failures share
     * onFailed with the details request, so the callback alone does not show which request failed.
     */
    @Override
    public void findAppOptionProductDetailBanner() {
        ModelAndView.create(view(ProductContract.ProductView.class), modelHelper)
                .request(service(MainService.class).findAppOptionProductDetailBanner(),
                        new ViewEvent<ProductContract.ProductView, ProjectCheckBean>() {
                            @Override
                            public void call(ProductContract.ProductView productView, ProjectCheckBean projectCheckBean) {
                                productView.onCheckResult(projectCheckBean);
                            }
                        }, new ViewEvent<ProductContract.ProductView, ApiException>() {
                            @Override
                            public void call(ProductContract.ProductView productView, ApiException apiException) {
                                productView.onFailed(apiException);
                            }
                        });

    }
}
