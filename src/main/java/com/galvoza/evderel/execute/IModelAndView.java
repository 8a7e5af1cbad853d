package com.galvoza.evderel.execute;

import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.util.ApiException;
import com.galvoza.evderel.util.RespBase;

import io.reactivex.Flowable;

/**
 * 针对 application apiService 的操作
 *
 * @param <V>
 *         view 类型
 */
public interface IModelAndView<V> {
    /**
     * 指定返回值的操作 <T>
     */
    <T> void request(Flowable<RespBase<T>> flowable, ViewEvent<V, T> okEvent, ViewEvent<V, ApiException> errorEvent);

    /**
     * 不传错误回调的请求
     */
    <T> void request(Flowable<RespBase<T>> flowable, ViewEvent<V, T> okEvent);

}
