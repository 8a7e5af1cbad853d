/*
 * Loads the home page's product list from MainShellService and hands the outcome to the attached
 * HomePageContract.View. ModelAndView.create pairs the view with the model helper that
 * QuickPresenter holds. request then takes the service call plus two ViewEvent callbacks: the
 * first receives the list of HomePageBean, the second receives an ApiException.
 */
package com.example.operationshell.present;

import com.example.operationshell.bean.HomePageBean;
import com.example.operationshell.contract.HomePageContract;
import com.example.operationshell.net.MainShellService;
import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.galvoza.evderel.util.ApiException;

import java.util.List;

import javax.inject.Inject;

public class HomePagePresenter extends QuickPresenter implements HomePageContract.IPresenter {

    @Inject
    public HomePagePresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void getPageData() {
        // A new ModelAndView is built on every call, so nothing from an earlier request is kept on
        // the presenter.
        ModelAndView.create(view(HomePageContract.View.class), modelHelper())
                .request(service(MainShellService.class).getProduceList(),
                        new ViewEvent<HomePageContract.View, List<HomePageBean>>() {
                            @Override
                            public void call(HomePageContract.View view, List<HomePageBean> homePageBeans) {
                                // The list goes to the view as received, so any empty-list
                                // handling is up to the view.
                                view.onSucceed(homePageBeans);
                            }
                        },
                        new ViewEvent<HomePageContract.View, ApiException>() {
                            @Override
                            public void call(HomePageContract.View view, ApiException e) {
                                view.onFail(e);
                            }
                        }
                );
    }
}
