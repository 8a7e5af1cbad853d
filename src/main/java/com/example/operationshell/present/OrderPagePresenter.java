/*
 * Sends the order page's two requests through MainShellService and sends each outcome to
 * OrderPageContract.View. Both methods follow the same steps: ModelAndView.create binds the view
 * to the model helper, then request takes the service call, one ViewEvent for the payload and one
 * for ApiException. Loading the list reports through onSucceed and onFail. Cancelling has its own
 * onCancelOrderSucceed and onCancelOrderFail, so the view can tell which request finished.
 */
package com.example.operationshell.present;

import com.example.operationshell.bean.OrderPageBean;
import com.example.operationshell.contract.OrderPageContract;
import com.example.operationshell.net.MainShellService;
import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.galvoza.evderel.util.ApiException;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the order page: it loads the user's orders and cancels an order by its id.
 */
public class OrderPagePresenter extends QuickPresenter implements OrderPageContract.IPresenter {

    @Inject
    public OrderPagePresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    /**
     * userId goes to the service as given, with no check for null or empty values.
     */
    @Override
    public void getOrderList(String userId) {
        ModelAndView.create(view(OrderPageContract.View.class), modelHelper())
                .request(service(MainShellService.class).getApplyProduceList(userId),
                        new ViewEvent<OrderPageContract.View, List<OrderPageBean>>() {
                            @Override
                            public void call(OrderPageContract.View view, List<OrderPageBean> list) {
                                // The list is forwarded unchanged, so an empty list reaches
                                // onSucceed like any other.
                                view.onSucceed(list);
                            }
                        },
                        new ViewEvent<OrderPageContract.View, ApiException>() {
                            @Override
                            public void call(OrderPageContract.View view, ApiException e) {
                                view.onFail(e);
                            }
                        });
    }

    @Override
    public void opreationCancelOrder(String orderId) {
        // orderId goes to the service as given. On success the payload is a string from the
        // server, and it is passed to the view as it is.
        ModelAndView.create(view(OrderPageContract.View.class), modelHelper())
                .request(service(MainShellService.class).opreationCancelOrder(orderId),
                        new ViewEvent<OrderPageContract.View, String>() {
                            @Override
                            public void call(OrderPageContract.View view, String message) {
                                view.onCancelOrderSucceed(message);
                            }
                        },
                        new ViewEvent<OrderPageContract.View, ApiException>() {
                            @Override
                            public void call(OrderPageContract.View view, ApiException e) {
                                // A cancel failure goes to onCancelOrderFail, not to the shared
                                // onFail, so a list-loading error and a cancel error are reported
                                // apart.
                                view.onCancelOrderFail(e);
                            }
                        });
    }
}
