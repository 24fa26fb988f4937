/*
 * Banner page holder for BannerData: createView makes a centre-cropped ImageView and must come
 * before UpdateUI, which loads the item's photo into it through GlideUtils.show and sets a click
 * that passes the page's view, position and item to the subclass's onItemClicklistener.
 */
package com.belsalin.hsl.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belsalin.hsl.mode.javabean.job.BannerData;
import com.belsalin.hsl.utils.bitmap.GlideUtils;
import com.belsalin.hsl.widget.banner.holder.Holder;

/**
 * A banner page showing the item's photo; a tap reaches onItemClicklistener with the page's item.
 */
public abstract class NetworkImageHolderView implements Holder<BannerData> {

    private ImageView imageView;

    @Override
    public View createView(ConvenientBanner cb, Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, final BannerData data) {
        GlideUtils.show(imageView, data.getPhoto());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and data are the values given to this UpdateUI call, captured when the
                // listener was set.
                onItemClicklistener(v, position, data);
            }
        });
    }

    public abstract void onItemClicklistener(View view, int position, BannerData data);
}
