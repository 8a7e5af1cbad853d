package com.galvoza.evderel.mvp.presenter;

import com.galvoza.evderel.mvp.model.ModelHelper;

/**
 * Base presenter: keeps the attached view and reaches the Retrofit services through the
 * ModelHelper.
 */
public class QuickPresenter {

    private final ModelHelper modelHelper;
    private Object view;

    public QuickPresenter(ModelHelper modelHelper) {
        this.modelHelper = modelHelper;
    }

    public void attachView(Object view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * The attached view as the given type, or null when none is attached or it is of another type.
     */
    protected <V> V view(Class<V> cls) {
        return cls.isInstance(view) ? cls.cast(view) : null;
    }

    protected ModelHelper modelHelper() {
        return modelHelper;
    }

    protected <S> S service(Class<S> cls) {
        return modelHelper.getRepositoryStore().getService(cls);
    }
}
