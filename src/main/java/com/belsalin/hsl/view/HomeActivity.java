/*
 * Hosts the tab fragments in one container and swaps them as the radio group changes. Each
 * fragment is tagged with its tab button's id, so the fragment manager finds it again, while
 * current holds only the fragment to hide on the next switch.
 */
package com.belsalin.hsl.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity;
import com.belsalin.hsl.view.contractor.ContractorFragment;
import com.belsalin.hsl.view.friendscircle.fragment.FriendsCircleFragment;
import com.belsalin.hsl.view.job.fragment.JobFragment;
import com.belsalin.hsl.view.me.fragment.MeFragment;

/**
 * The four tabs: 找工作, 短期工, 交友圈, 我的. Each tab's fragment is created on its first selection,
 * then shown and hidden.
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private Fragment current;

    public static void startUI(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // If an instance already exists, it is brought forward, the activities above it finish,
        // and the intent reaches that instance instead of a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public void initView() {
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_home);
        tabs.setOnCheckedChangeListener(this);
        // Runs the handler once for the button checked at start, since the listener fires only on
        // later changes. With no button checked the id is -1, and no fragment is made.
        onCheckedChanged(tabs, tabs.getCheckedRadioButtonId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String tag = String.valueOf(checkedId);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment == null) {
            fragment = createFragment(checkedId);
            if (fragment != null) {
                transaction.add(R.id.fl_home_content, fragment, tag);
            }
        } else {
            transaction.show(fragment);
        }
        // Null when the id has no fragment, so the next switch hides nothing.
        current = fragment;
        // commitNow applies the transaction at once, so the new tag is found on the very next
        // switch.
        transaction.commitNow();
    }

    private Fragment createFragment(int tabId) {
        switch (tabId) {
            case R.id.rb_home_job:
                return new JobFragment();
            case R.id.rb_home_contractor:
                return new ContractorFragment();
            case R.id.rb_home_friends:
                return new FriendsCircleFragment();
            case R.id.rb_home_me:
                return new MeFragment();
            default:
                return null;
        }
    }
}
