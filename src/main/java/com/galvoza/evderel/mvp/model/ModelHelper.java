package com.galvoza.evderel.mvp.model;

import com.galvoza.evderel.event.RespEvent;
import com.galvoza.evderel.repository.impl.RepositoryStore;
import com.galvoza.evderel.util.ApiException;
import com.galvoza.evderel.util.RespBase;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Sends a request off the main thread and answers on the main thread with the data of a
 * successful RespBase, or an ApiException for a failure code or a failed call.
 */
public class ModelHelper {

    private final RepositoryStore repositoryStore;

    @Inject
    public ModelHelper(RepositoryStore repositoryStore) {
        this.repositoryStore = repositoryStore;
    }

    public RepositoryStore getRepositoryStore() {
        return repositoryStore;
    }

    public <T> void request(Flowable<RespBase<T>> flowable, final RespEvent<T> event) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.getCode() == RespBase.SUCCESS) {
                        event.isOk(resp.getData());
                    } else {
                        event.isError(new ApiException(resp.getMsg()));
                    }
                }, throwable -> event.isError(new ApiException(throwable instanceof IOException
                        ? "网络连接失败，请检查网络" : "请求失败：" + throwable.getMessage())));
    }
}
