/*
 * Shows the signed-in user's avatar, name, phone and balance on the "me" tab, and sends each
 * tapped row to its screen. The header is filled from the UserData singleton in initView and again
 * on every onResume, so changes made on other screens show up on return. Requests go through
 * MePresenter, which hands back raw JSON strings to getBalance, getVersions and myWork; each
 * parses its string and updates a label, starts a screen or shows a snackbar. A user id of 0
 * counts as not signed in: those paths open LoginActivity instead of the feature.
 */
package com.belsalin.hsl.view.me.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.fragment.BaseMvpFragment;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.me.MyWork;
import com.belsalin.hsl.presenter.me.MePresenter;
import com.belsalin.hsl.utils.bitmap.GlideUtils;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.belsalin.hsl.view.me.activity.AboutUsActivity;
import com.belsalin.hsl.view.me.activity.MyBalanceActivity;
import com.belsalin.hsl.view.me.activity.MyCollectionsActivity;
import com.belsalin.hsl.view.me.activity.MyDataActivity;
import com.belsalin.hsl.view.me.activity.MyFellowActivity;
import com.belsalin.hsl.view.me.activity.MyFriendsCircleActivity;
import com.belsalin.hsl.view.me.activity.MyWorkListActivity;
import com.belsalin.hsl.view.me.activity.SettingActivity;
import com.belsalin.hsl.view.me.activity.SignUpRecordsActivity;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.dialog.DialogQR;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends BaseMvpFragment<IMeView.IMe,MePresenter> implements IMeView.IMe {

    @BindView(R.id.iv_avatar_mefragment)
    ImageView iv_avatar_mefragment;

    @BindView(R.id.tv_version)
    TextView tv_version;//版本号

    /**
     * Holds the Url from the last version response, so the JSONException branch of getVersions can
     * still open it in a browser.
     */
    private String link;//版本连接地址

    @BindView(R.id.tv_name_mefragment)
    TextView tv_name_mefragment;//名字

    @BindView(R.id.tv_phone_mefragment)
    TextView tv_phone_mefragment;//电话

    @BindView(R.id.tv_balance_mefragment)
    TextView tv_balance_mefragment;//余额

    @BindView(R.id.rl_revise_data)
    RelativeLayout rl_revise_data;

    /**
     * Built in initView and shown by the version-update row, so that row only works after initView
     * has run.
     */
    private DialogQR dialogQR;

    /**
     * Last balance text from a balance response; null until the first one arrives, and passed
     * unchanged to the wallet screen.
     */
    private String balance;

    /**
     * Set true only at the end of initView, so lazyLoad does nothing before the views are bound
     * and the dialog exists.
     */
    private boolean isPrepared;

    @Override
    public int getContentView() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        GlideUtils.showCircle(iv_avatar_mefragment,  UserData.getUserData().getIcon());
        tv_name_mefragment.setText( UserData.getUserData().getName());
        tv_phone_mefragment.setText(UserData.getUserData().getMobile());
        // The dialog is created before isPrepared is set, so anything lazyLoad starts can rely on
        // it.
        dialogQR=new DialogQR(getActivity());
        isPrepared = true;
        // Called directly here because lazyLoad may already have been skipped while isPrepared was
        // still false.
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so edits made in MyDataActivity appear when the user comes
        // back.
        GlideUtils.showCircle(iv_avatar_mefragment,  UserData.getUserData().getIcon());
        tv_name_mefragment.setText( UserData.getUserData().getName());
        tv_phone_mefragment.setText(UserData.getUserData().getMobile());
        // Balance is requested again on each resume, which refreshes the figure after leaving the
        // wallet screen.
        presenter.getBalance(UserData.getUserData().getId());//请求我的余额
    }

    @Override
    public void clearData() {

    }

    @Override
    public MePresenter initPressenter() {
        return new MePresenter();
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the views are ready; a user id of 0 means no one is signed in, so the
        // login screen opens instead of a balance request.
        if (isPrepared ){
            //处理页面初始化的事情
            if ( UserData.getUserData().getId()!=0){
                presenter.getBalance(UserData.getUserData().getId());//请求我的余额
            }else {
                LoginActivity.startUI(getActivity());
            }

        }
    }

    /**
     * Settings and about-us open for anyone, and the version row only shows the dialog; every
     * other row first checks for a non-zero user id and opens LoginActivity otherwise.
     */
    @OnClick({R.id.tv_setting,R.id.rl_revise_data,R.id.ll_myfellow,R.id.ll_myfriendscircle,R.id.ll_signuprecords,
            R.id.rl_mywallet,R.id.rl_salarybill,R.id.rl_mycollections,R.id.rl_aboutus,R.id.rl_versionupdate})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_setting://设置
               SettingActivity.startUI(getActivity());
                break;
            case R.id.rl_revise_data://修改资料
                if ( UserData.getUserData().getId()!=0){
                    MyDataActivity.startUI(getActivity());
                }else {
                    LoginActivity.startUI(getActivity());
                }
                break;
            case R.id.ll_myfellow://我的老乡
                if ( UserData.getUserData().getId()!=0){
                    MyFellowActivity.startUI(getActivity());
                }else {
                    LoginActivity.startUI(getActivity());
                }

                break;
            case R.id.ll_myfriendscircle://我的朋友圈
                if ( UserData.getUserData().getId()!=0) {
                    MyFriendsCircleActivity.startUI(getActivity());
                }else {
                    LoginActivity.startUI(getActivity());
                }
                break;
            case R.id.ll_signuprecords://报名记录
                if ( UserData.getUserData().getId()!=0){
                    SignUpRecordsActivity.startUI(getActivity());
                }else {
                    LoginActivity.startUI(getActivity());
                }

                break;
            case R.id.rl_mywallet://我的钱包
                if ( UserData.getUserData().getId()!=0){
                    // Hands over the cached balance string, which is still null if no balance
                    // response has arrived.
                    MyBalanceActivity.startUI(getActivity(),balance);
                }else {
                    LoginActivity.startUI(getActivity());
                }

                break;
            case R.id.rl_salarybill://工资/账单
                if ( UserData.getUserData().getId()!=0) {
                    // No screen opens here yet; myWork decides, after the response, whether to
                    // show a snackbar or the work list.
                    presenter.myWork( UserData.getUserData().getId());//我的记录
                }else {
                    LoginActivity.startUI(getActivity());
                }
                break;
            case R.id.rl_mycollections://我的收藏
                if ( UserData.getUserData().getId()!=0) {
                    MyCollectionsActivity.startUI(getActivity());
                }else {
                    LoginActivity.startUI(getActivity());
                }
                break;
            case R.id.rl_aboutus://关于我们
                AboutUsActivity.startUI(getActivity());
                break;
            case R.id.rl_versionupdate://版本更新
                dialogQR.show();
                break;
        }
    }

    /**
     * 版本更新异步请求成功
     * @param result
     */
    @Override
    public void getVersions(String result) {
        try {
            // Expects {"data":[{"Version":...,"Url":...}]}; only the first array element is read,
            // and an empty array throws JSONException.
            JSONArray jsonArray = new JSONObject(result).getJSONArray("data");
            JSONObject object = jsonArray.getJSONObject(0);
            String Version = object.getString("Version");
            String Url = object.getString("Url");

            // Stored before the comparison so the URL stays available even when no update is
            // offered.
            link = Url;
            // Both versions are compared as decimals, e.g. server "1.5" against installed "1.4"
            // gives 1.5 > 1.4 and offers the update, while equal values show the up-to-date
            // message.
            if (Double.parseDouble(Version) > Double.parseDouble(getVersion())){
                showInfoSnackbar("发现新版本");
                // The URL is shared as plain text through a chooser, so the user picks an
                // app-market or browser app to open it.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, Url);
                startActivity(Intent.createChooser(shareIntent, "请选择市场应用或者浏览器打开"));
            }else{
                showInfoSnackbar("当前是最新版本");
            }


        } catch (JSONException e1) {
            // A JSONException can only come from the parsing above, before link is assigned, so
            // this opens the link kept from an earlier response, if there is one.
            if (link != null) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(link);
                intent.setData(content_url);
                startActivity(intent);
            }

            e1.printStackTrace();
        }
    }

    /**
     * 我的余额请求成功
     * @param result
     */
    @Override
    public void getBalance(String result) {
        try {
            // Expects {"data": ...}; getString returns the value as text, so a numeric balance is
            // shown as its digits. On failure the label and balance keep their earlier values.
            JSONObject object = new JSONObject(result);
            balance = object.getString("data");
            tv_balance_mefragment.setText(balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的记录请求成功
     * @param result
     */
    @Override
    public void myWork(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONArray jsonArray = object.getJSONArray("data");
            // The "data" array is turned back into text and re-parsed with fastjson into MyWork
            // objects; an empty list shows a snackbar, otherwise the list goes to
            // MyWorkListActivity.
            List<MyWork> list= com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toString(), MyWork.class);

            if(list.size() == 0){

                showInfoSnackbar("暂未入职");
            }else{

                MyWorkListActivity.startUI(getActivity(), list);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns the installed app's versionName, or an empty string if the package lookup throws
     * NameNotFoundException.
     */
    public String getVersion() {
        String name="";
        try {
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            name = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }
}
