package com.galvoza.evderel.execute;

import com.galvoza.evderel.event.ListViewEvent;
import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.mvp.view.AbsListView;
import com.galvoza.evderel.util.ApiException;
import com.galvoza.evderel.util.RespBase;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 针对 application apiService 的操作
 *
 * @param <T>
 *         工作模板
 */
public interface IModelAndListView<T> {

    /**
     * okEvent.reset重置查询 okEvent.loadMore 加载更多 okEvent添加loading loading板加在okEvent后边 hideLoading重置loading
     */
    void requestList(Flowable<RespBase<List<T>>> flowable, ListViewEvent<T> okEvent, ViewEvent<AbsListView<T>, ApiException> errorEvent);
}
