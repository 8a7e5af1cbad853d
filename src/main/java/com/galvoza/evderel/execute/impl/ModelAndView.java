/*
 * Binds one view to a ModelHelper and turns its RespEvent callbacks into ViewEvent calls that
 * receive that view: success goes to okEvent with the payload, failure goes to errorEvent with the
 * ApiException. create() is the public entry point, and the two-argument request forwards to the
 * three-argument one with no error handler.
 */
package com.galvoza.evderel.execute.impl;

import com.galvoza.evderel.event.RespEvent;
import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.IModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.util.ApiException;
import com.galvoza.evderel.util.RespBase;

import io.reactivex.Flowable;

/**
 * 针对 application apiService 的操作
 * @param <V> view 类型
 */
public class ModelAndView<V> implements IModelAndView<V> {

    /**
     * Fixed for the object's life, so every callback receives this same view.
     */
    private V view;
    private ModelHelper modelHelper;

    public static <V> ModelAndView<V> create(V v,ModelHelper modelHelper) {
        return new ModelAndView<>(v,modelHelper);
    }

    ModelAndView(V view,ModelHelper modelHelper){
        this.view = view;
        this.modelHelper = modelHelper;
    }

    @Override
    public <T> void request(Flowable<RespBase<T>> flowable, final ViewEvent<V, T> okEvent, final ViewEvent<V, ApiException> errorEvent) {
        modelHelper.request(flowable, new RespEvent<T>() {
            @Override
            public void isOk(T t) {
                // Either handler may be null; with a null okEvent a successful result is simply
                // dropped.
                if (okEvent != null) {
                    okEvent.call(view, t);
                }
            }

            @Override
            public void isError(ApiException error) {
                // With no error handler the ApiException is ignored, not rethrown.
                if (errorEvent != null) {
                    errorEvent.call(view, error);
                }
            }
        });
    }

    @Override
    public <T> void request(Flowable<RespBase<T>> flowable, ViewEvent<V, T> okEvent) {
        request(flowable, okEvent, null);
    }

}
