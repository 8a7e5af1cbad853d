/*
 * Binds NewProductActivity's recycler view, refresh layout and title text by id, and sends clicks
 * on the title return button to onClick through a debounced listener. The button is kept only in a
 * private field so that unbind can detach its listener. unbind clears the three activity fields
 * and throws if it is called a second time.
 */
package com.cyvidor.suyidai.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvidor.suyidai.R;

public class NewProductActivity_ViewBinding implements Unbinder {
  private NewProductActivity target;

  private View view7f0900f2;

  /**
   * Searches from the window's decor view, so the content view must be set before binding.
   */
  public NewProductActivity_ViewBinding(NewProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewProductActivity_ViewBinding(final NewProductActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // The return button has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewProductActivity target = this.target;
    // Nulling target right after this check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tv_title_text = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
