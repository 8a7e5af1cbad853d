/*
 * Pages through a prebuilt list of views. Each page is the view at its index: it is added to the
 * container when instantiated and removed when destroyed. Because the view itself is returned as
 * the page key, isViewFromObject is an identity check.
 */
package com.cyvidor.suyidai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class WelcomeAdapter extends PagerAdapter {

    private ArrayList<View> welcomeViewPager;
    private Context context;

    public WelcomeAdapter(ArrayList<View> welcomeViewPager, Context context) {
        this.welcomeViewPager = welcomeViewPager;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return welcomeViewPager == null ? 0 : welcomeViewPager.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed by index, which relies on the list staying unchanged while the pager
        // shows it.
        container.removeView(welcomeViewPager.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = welcomeViewPager.get(position);
        container.addView(view);
        return view;
    }

}
