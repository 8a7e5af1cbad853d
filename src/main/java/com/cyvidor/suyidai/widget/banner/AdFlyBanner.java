/*
 * A ViewPager with its own adapter that builds one ImageView page per entry of images, loading
 * strings with Glide and Integers as drawable resources. setImagesUrl and setImages both replace
 * the whole list, refresh the adapter and jump back to the first page without animation. Each page
 * reports its position to whatever listener is set at tap time, so the listener can be set or
 * changed after the images.
 */
package com.cyvidor.suyidai.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cyvidor.suyidai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banner: swipeable pages of images, from URLs or from drawable resources, each
 * reporting a tap with its position.
 */
public class AdFlyBanner extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * URL strings or drawable resource ids; copied from the caller, who may reuse its list.
     */
    private final List<Object> images = new ArrayList<>();
    /**
     * Read when a page is tapped, not when it is built, so leaving it null just ignores taps.
     */
    private OnItemClickListener onItemClickListener;

    public AdFlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new ImagePagerAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setImagesUrl(List<String> urls) {
        showImages(urls);
    }

    public void setImages(List<Integer> resIds) {
        showImages(resIds);
    }

    /**
     * Clearing before adding replaces the list rather than appending; an empty list leaves a
     * banner with no pages, and a null list throws NullPointerException in addAll.
     */
    private void showImages(List<?> list) {
        images.clear();
        images.addAll(list);
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Anything that is not an Integer is cast to String; the two public setters put in
            // only those two types.
            Object image = images.get(position);
            if (image instanceof Integer) {
                imageView.setImageResource((Integer) image);
            } else {
                // icon_banner shows while the image loads and stays if the load fails.
                Glide.with(imageView).load((String) image)
                        .placeholder(R.mipmap.icon_banner)
                        .error(R.mipmap.icon_banner)
                        .into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the page index captured when the page was built, matching
                        // the order of the list that was passed in.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Pages are rebuilt after every change of images, not kept.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
