/*
 * Shows five tabs of AllFellowsFragment pages, titled 全部, 已报名, 面试通过, 未入职 and 已入职, in a ViewPager
 * with a linked TabLayout. initView sets up the toolbar, builds one fragment per tab, and installs
 * an adapter that serves them from fragmentList. The TabLayout then reads its labels from that
 * adapter.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity;
import com.belsalin.hsl.view.me.fragment.AllFellowsFragment;

import java.util.ArrayList;

public class AllFellowsActivity extends BaseActivity{

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Kept parallel to title: the fragment at index i is labelled title[i].
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Five labels to match the five fragments; getPageTitle has no range check.
     */
    private String[] title = {"全部", "已报名","面试通过","未入职","已入职"};

    public static void startUI(Context context){
        Intent intent = new Intent(context,AllFellowsActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_all_fellows;
    }

    @Override
    public void initView() {
        toolbar.setTitle("全部工友");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);

        // Each fragment gets its own tab position, 0 to 4, as its constructor argument.
        fragmentList.add(new AllFellowsFragment(0));
        fragmentList.add(new AllFellowsFragment(1));
        fragmentList.add(new AllFellowsFragment(2));
        fragmentList.add(new AllFellowsFragment(3));
        fragmentList.add(new AllFellowsFragment(4));
        // The adapter hands back the fragments already built instead of making new ones, and
        // getCount follows the list's size.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // This must follow setAdapter, because the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void parseIntent(Intent intent) {
    }
}
