/*
 * Supplies banner images to an infinite pager. Each page is an ImageView that Glide loads from the
 * banner's image address. A tap opens WebviewActivity with the banner's link in the "url" extra.
 * setDataList replaces the whole list and notifies the pager.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.uf1688.waterfilter.bean.BannerBean;
import com.uf1688.waterfilter.ui.WebviewActivity;
import com.zanlabs.widget.infiniteviewpager.InfinitePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台轮播图，点击打开图片的链接
 */
public class BannerAdapter extends InfinitePagerAdapter {
    private final Context context;
    /**
     * Starts empty, so the count is 0 until data arrives.
     */
    private List<BannerBean> dataList = new ArrayList<>();

    public BannerAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<BannerBean> dataList) {
        // Held by reference. Later outside edits need another notify.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        final BannerBean banner = dataList.get(position);
        // Reuses a recycled ImageView; anything else is replaced by a new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(banner.getImg()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner was captured when the page was built, so the tap opens the link of
                // the banner on that page.
                context.startActivity(new Intent(context, WebviewActivity.class).putExtra("url", banner.getUrl()));
            }
        });
        return imageView;
    }
}
