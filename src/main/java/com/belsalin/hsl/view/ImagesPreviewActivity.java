/*
 * Shows the list of ImageInfo from the launching Intent in a ViewPager, one full-screen ImageView
 * per page, with an "n/total" counter. parseIntent stores the list and the start index, and
 * initView reads both, so it must run after parseIntent. The adapter builds each page on demand
 * and loads that page's big-image URL through GlideUtils. The page listener and the last line of
 * initView keep the counter in step with the selected page.
 */
package com.belsalin.hsl.view;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity;
import com.belsalin.hsl.utils.bitmap.GlideUtils;
import com.lzy.ninegrid.ImageInfo;

import java.util.List;

/**
 * The pictures of a post, full screen, one a page, opened at "CURRENT_ITEM" of "IMAGE_INFO"; a
 * tap closes it.
 */
public class ImagesPreviewActivity extends BaseActivity {

    /**
     * Read from the Intent; the pager's page count and each page's URL come from it.
     */
    private List<ImageInfo> imageInfo;
    private int currentItem;

    @Override
    public int getContentView() {
        return R.layout.activity_images_preview;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void parseIntent(Intent intent) {
        // The cast is unchecked, so a list of another element type fails only later, when a page
        // reads an element.
        imageInfo = (List<ImageInfo>) intent.getSerializableExtra("IMAGE_INFO");
        // Index of the page to open first; 0 when the extra is absent.
        currentItem = intent.getIntExtra("CURRENT_ITEM", 0);
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final TextView tv_index = (TextView) findViewById(R.id.tv_index_preview);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_images_preview);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfo.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the ImageView itself, because instantiateItem returns the
                // view it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                GlideUtils.show(imageView, imageInfo.get(position).getBigImageUrl());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's view, so the container holds only the pages the pager keeps
                // near the current one.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_index.setText((position + 1) + "/" + imageInfo.size());
            }
        });
        // Jumps to the start page without a scroll animation.
        viewPager.setCurrentItem(currentItem, false);
        // Set by hand because onPageSelected fires only when the page changes, so opening at index
        // 0 would leave the counter blank. At index 2 of 5 images it reads 3/5.
        tv_index.setText((currentItem + 1) + "/" + imageInfo.size());
    }
}
