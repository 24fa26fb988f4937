/*
 * Shows one part-time job. The Job passed in the Intent fills a first view, then three presenter
 * requests fetch the full detail, the users who already got a subsidy and the sign-up count, and
 * each answer comes back as a JSON string to its own IJobDetail callback, which parses it and
 * updates the bound views. Every button handler first checks for a non-zero stored user id and
 * otherwise opens the login screen. The int field type carries the collect state between
 * parseIntent, the click handler and the collect/unCollect callbacks. Both share methods read
 * jobDetail, which only getJobDetail sets.
 */
package com.belsalin.hsl.view.job.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.BannerData;
import com.belsalin.hsl.mode.javabean.job.ButieWho;
import com.belsalin.hsl.mode.javabean.job.Job;
import com.belsalin.hsl.mode.javabean.job.JobDetail;
import com.belsalin.hsl.presenter.job.JobDetailPresenter;
import com.belsalin.hsl.view.friendscircle.activity.NewArticleActivity;
import com.belsalin.hsl.view.job.iview.IJobView;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.belsalin.hsl.widget.banner.ConvenientBanner;
import com.belsalin.hsl.widget.banner.NetworkImageHolderView;
import com.belsalin.hsl.widget.banner.holder.CBViewHolderCreator;
import com.belsalin.hsl.widget.dialog.DialogCustomerService;
import com.belsalin.hsl.widget.dialog.DialogShare;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兼职详情
 */
public class JobDetailsActivity extends BaseMvpActivity<IJobView.IJobDetail, JobDetailPresenter> implements IJobView.IJobDetail, CBViewHolderCreator {


    @BindView(R.id.tv_distance_jobdetail)
    TextView tv_distance_jobdetail;
    @BindView(R.id.rl_signup_jobdetail)
    AutoRelativeLayout rl_signup_jobdetail;
    @BindView(R.id.rl_ask_jobdetail)
    AutoRelativeLayout rl_ask_jobdetail;
    @BindView(R.id.rl_collect_jobdetail)
    AutoRelativeLayout rl_collect_jobdetail;
    @BindView(R.id.tv_mission_jobdetail)
    TextView tv_mission_jobdetail;
    @BindView(R.id.tv_entry_jobdetail)
    TextView tv_entry_jobdetail;
    @BindView(R.id.tv_benefit_jobdetail)
    TextView tv_benefit_jobdetail;
    @BindView(R.id.tv_salary_jobdetail)
    TextView tv_salary_jobdetail;
    @BindView(R.id.tv_company_jobdetail)
    TextView tv_company_jobdetail;
    @BindView(R.id.tv_sigupnumber_jobdetail)
    TextView tv_sigupnumber_jobdetail;
    @BindView(R.id.convenientBanner_jobdetail)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_collect_jobdetail)
    TextView tv_collect_jobdetail;
    @BindView(R.id.mv_person)
    MarqueeView mv_person;
    @BindView(R.id.tv_butie_jobdetail)
    TextView tv_butie_jobdetail;
    @BindView(R.id.tv_cond_jobdetail)
    TextView tv_cond_jobdetail;
    @BindView(R.id.tv_counddown_jobdetail)
    TextView tv_counddown_jobdetail;
    /**
     * Subsidy row: initView hides it when the job has no reward remark, and getJobDetail shows it
     * again when the detail carries a reward.
     */
    @BindView(R.id.rl_butie_jobdetail)
    AutoRelativeLayout rl_butie_jobdetail;

    /**
     * Subsidy records from the latest butieWho response; that callback clears and refills it.
     */
    private List<ButieWho> bList = new ArrayList<>();
    private List<BannerData> bannerList = new ArrayList<>();
    /**
     * Marquee lines built in butieWho, one per subsidy record; for example, a user with reward 20
     * gives "<name>  已补贴  20元".
     */
    private List<String> nameList = new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd");

    /**
     * Job from the launching Intent, set in parseIntent; it supplies the ids for every request,
     * the first subsidy text and the share image.
     */
    private Job job;


    private DialogShare dialogShare;//分享组件
    /**
     * Parsed detail response; it stays null until getJobDetail runs, and shareToQQ and
     * shareToQzone read the company title from it.
     */
    private JobDetail jobDetail;
    /**
     * Created in initView. The share methods send through it, and BaseUiListener stores the
     * returned openid and token on it.
     */
    private Tencent mTencent;

    /**
     * 1 means the job is already collected, and any other value counts as not collected. It comes
     * from the Intent extra (default 0), and collect and unCollect switch it.
     */
    private int type;//判断是否收藏

    private DialogCustomerService dialogCustomerService;//客服dialog

    /**
     * The Job goes in as a Serializable under "job" and type as an int extra under "type".
     * parseIntent reads the same two keys, so renaming one side breaks the other.
     */
    public static void startUI(Context context, Job job, int type) {
        Intent intent = new Intent(context, JobDetailsActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("job", job);
        intent.putExtras(b);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_job_details;
    }

    @Override
    public void initView() {
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        // Adds the one toolbar action, with id 0, empty text and only the share icon. The menu
        // listener below ignores which item was tapped and always opens the share dialog.
        toolbar.addAction(0, "", R.mipmap.share);

        // Fills the subsidy text from the list-level Job so that something shows before the detail
        // arrives. getJobDetail overwrites it when the detail has a reward object.
        tv_butie_jobdetail.setText("补贴   男:" + job.getMReward() + "元/女:" + job.getWReward() + "元");
        tv_cond_jobdetail.setText(job.getRewardRemark());
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());//注册QQappid

        // With an empty reward remark the whole subsidy row is hidden. getJobDetail can make it
        // visible again.
        if (TextUtils.isEmpty(job.getRewardRemark())) {
            rl_butie_jobdetail.setVisibility(View.GONE);
        }
        // Only type 1 changes the label at start; otherwise the layout's own text stays.
        if (type == 1) {
            tv_collect_jobdetail.setText("取消收藏");
        }

        dialogShare = new DialogShare(this);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dialogShare.show();
                return true;
            }
        });
        // Distance from the list item, shown until getJobDetail replaces it with the detail's
        // range.
        tv_distance_jobdetail.setText(String.valueOf(job.getRange()));
        dialogShare.setOnClickListener(new DialogShare.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // QQ and Qzone share and then close the dialog. The ll_weixin_share and
                    // ll_fs_share buttons only close it.
                    case R.id.ll_qq_share:
                        shareToQQ();
                        dialogShare.dismiss();
                        break;
                    case R.id.ll_qqspace_share:
                        shareToQzone();
                        dialogShare.dismiss();
                        break;
                    case R.id.ll_weixin_share:
                        dialogShare.dismiss();
                        break;
                    case R.id.ll_fs_share:
                        dialogShare.dismiss();
                        break;
                }
            }
        });

        // Each answer returns through its own callback (getJobDetail, butieWho and getSignUpNum).
        // The user id and current coordinates are read from the stored UserData.
        presenter.jobDetail(job.getId(), UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat());//请求详情
        presenter.butieWho(job.getId(), UserData.getUserData().getId());//请求谁谁已补贴
        presenter.getSignUpNum(job.getId(), UserData.getUserData().getId());//请求报名人数
    }

    /**
     * A missing "type" extra gives 0, which counts as not collected. initView reads job and type,
     * so it relies on this having run first.
     */
    @Override
    public void parseIntent(Intent intent) {
        job = (Job) intent.getSerializableExtra("job");
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public JobDetailPresenter initPressenter() {
        return new JobDetailPresenter();
    }

    @Override
    public void clearData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Parses the whole response into JobDetail with fastjson. It expects data, data.company and
     * the company photo list to be present, because none of them is null-checked. Each photo
     * becomes one banner page, and the banner turns every 3000 ms.
     */
    @Override
    public void getJobDetail(String result) {
        jobDetail = JSON.parseObject(result, JobDetail.class);
        toolbar.setTitle(jobDetail.getData().getCompany().getTitle());
        // Cleared first, so a repeated response replaces the pages rather than adding to them.
        bannerList.clear();
        for (int i = 0; i < jobDetail.getData().getCompany().getPhotos().size(); i++) {
            BannerData data = new BannerData();
            data.setPhoto(jobDetail.getData().getCompany().getPhotos().get(i).getPhoto());
            bannerList.add(data);
        }
        convenientBanner.setPages(this, bannerList);
        convenientBanner.startTurning(3000);
        tv_salary_jobdetail.setText(jobDetail.getData().getSalary());
        tv_mission_jobdetail.setText(jobDetail.getData().getTask());
        tv_entry_jobdetail.setText(jobDetail.getData().getEntry());
        tv_benefit_jobdetail.setText(jobDetail.getData().getBenefit());
        tv_company_jobdetail.setText(jobDetail.getData().getCompany().getDetail());
        tv_distance_jobdetail.setText(String.valueOf(jobDetail.getData().getRange()));

        // A reward object makes the subsidy row visible even if initView hid it, and the condition
        // line becomes "自<begin>至<end><remark>". Without a reward object, the texts set in
        // initView remain.
        if (jobDetail.getData().getReward() != null) {
            rl_butie_jobdetail.setVisibility(View.VISIBLE);
            tv_butie_jobdetail.setText("补贴    男:" + jobDetail.getData().getReward().getMReward() + "元/女:" + jobDetail.getData().getReward().getWReward() + "元");
            tv_cond_jobdetail.setText("自" + jobDetail.getData().getReward().getBeginDate() + "至" + jobDetail.getData().getReward().getEndDate() + jobDetail.getData().getReward().getRemark());
        }
    }

    /**
     * Reads data.Id from the response and opens the sign-up result screen with it. A malformed
     * response is only logged, and no screen opens.
     */
    @Override
    public void signUp(String result) {
        try {
            int id = new JSONObject(result).getJSONObject("data").getInt("Id");
            SignUpResultActivity.startUI(this, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the data array, maps it to ButieWho with fastjson and starts the marquee with one line
     * per entry. A JSONException leaves bList already cleared.
     */
    @Override
    public void butieWho(String result) {
        try {
            bList.clear();
            JSONArray dataArray = new JSONObject(result).getJSONArray("data");
            List<ButieWho> butieWhoList = JSON.parseArray(dataArray.toString(), ButieWho.class);
            bList.addAll(butieWhoList);
            for (int i = 0; i < butieWhoList.size(); i++) {
                nameList.add(butieWhoList.get(i).getUserName() + "  已补贴  " + butieWhoList.get(i).getReward() + "元");
            }
            mv_person.startWithList(nameList);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Reads Mobile, QQ and Name from data. org.json getString throws on a missing key, so in that
     * case nothing is stored and no dialog appears.
     */
    @Override
    public void myCustomService(String result) {
        try {
            final JSONObject data = new JSONObject(result).getJSONObject("data");
            final String phone = data.getString("Mobile");
            final String qq = data.getString("QQ");
            // The contact is kept for the other screens, then shown in a new dialog.
            UserData userData = UserData.getUserData();
            userData.setMyServicePhone(phone);
            userData.setMyServiceQQ(qq);
            userData.setMyServiceName(data.getString("Name"));
            UserData.setDbUserData(userData);
            // A new dialog is built on every response, and it reads back the values just stored.
            dialogCustomerService = new DialogCustomerService(this, UserData.getUserData().getMyServicePhone(), UserData.getUserData().getMyServiceQQ(), UserData.getUserData().getMyServiceName());
            dialogCustomerService.setOnClickListener(new DialogCustomerService.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_contact:
                            // Only tv_contact reacts. It opens the dialer prefilled with the
                            // stored phone, which ACTION_DIAL allows without call permission.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + UserData.getUserData().getMyServicePhone())));

                            break;
                    }
                }
            });
            dialogCustomerService.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects data to be a plain integer; for example, {"data":12} shows 12. Anything else is only
     * logged, and the old text stays.
     */
    @Override
    public void getSignUpNum(String result) {
        try {
            int number = new JSONObject(result).getInt("data");
            tv_sigupnumber_jobdetail.setText(String.valueOf(number));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs after a successful collect request. Setting type to 1 makes the next tap on the collect
     * row send unCollect.
     */
    @Override
    public void collect() {
        type = 1;
        tv_collect_jobdetail.setText("取消收藏");
    }

    /**
     * Runs after a successful unCollect request. Setting type to 0 makes the next tap send collect
     * again.
     */
    @Override
    public void unCollect() {
        type = 0;
        tv_collect_jobdetail.setText("收藏");
    }

    /**
     * Every branch treats a stored user id of 0 as logged out and opens LoginActivity instead. The
     * collect row picks unCollect or collect from type.
     */
    @OnClick({R.id.rl_signup_jobdetail, R.id.rl_ask_jobdetail, R.id.rl_collect_jobdetail, R.id.btn_recommend_friends_detail, R.id.btn_my_custom_service_jobdetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_collect_jobdetail:
                if (UserData.getUserData().getId() != 0) {
                    if (type == 1) {
                        presenter.unCollect(job.getId(), UserData.getUserData().getId());
                    } else {
                        presenter.collect(job.getId(), UserData.getUserData().getId());

                    }
                } else {
                    LoginActivity.startUI(this);
                }
                break;
            case R.id.rl_ask_jobdetail:
                if (UserData.getUserData().getId() != 0) {
                    NewArticleActivity.startUI(this);
                } else {
                    LoginActivity.startUI(this);
                }
                break;
            case R.id.rl_signup_jobdetail:
                if (UserData.getUserData().getId() != 0) {
                    presenter.signUp(job.getId(), UserData.getUserData().getId());
                } else {
                    LoginActivity.startUI(this);
                }
                break;
            case R.id.btn_recommend_friends_detail:
                if (UserData.getUserData().getId() != 0) {
                    RecommendFriendsActivity.startUI(this);
                } else {
                    LoginActivity.startUI(this);
                }
                break;
            case R.id.btn_my_custom_service_jobdetail:
                if (UserData.getUserData().getId() != 0) {
                    presenter.myCustomService(UserData.getUserData().getId());
                } else {
                    LoginActivity.startUI(this);
                }
                break;
        }
    }

    /**
     * Supplies the holder used to draw each banner page. Taps on a page do nothing.
     */
    @Override
    public Object createHolder() {
        return new NetworkImageHolderView() {
            @Override
            public void onItemClicklistener(View view, int position, BannerData data) {

            }
        };
    }


    /**
     * Sends req_type 1 with the company title from jobDetail, a fixed summary and download link,
     * and the job's company photo as the image. The result goes to a new BaseUiListener.
     */
    private void shareToQQ() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", jobDetail.getData().getCompany().getTitle());
        params.putString("summary", "快来下载吧");
        params.putString("targetUrl", "https://app.example/download");
        params.putString("imageUrl", job.getCompanyPhoto());
        params.putString("appName", "示例招聘");

        mTencent.shareToQQ(this, params, new BaseUiListener());
    }

    /**
     * Unlike shareToQQ, req_type is passed as a string, and the image is passed as a one-element
     * list.
     */
    private void shareToQzone() {
        final Bundle params = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        list.add(job.getCompanyPhoto());
        params.putString("req_type", "1");
        params.putString("title", jobDetail.getData().getCompany().getTitle());
        params.putString("summary", "快来下载吧");
        params.putString("targetUrl", "https://app.example/download");
        params.putStringArrayList("imageUrl", list);
        mTencent.shareToQzone(this, params, new BaseUiListener());
    }

    /**
     * Receives the share result. On completion it shows a toast, copies openid, access_token and
     * expires_in from the response into mTencent, then requests the user info only to log it.
     */
    private class BaseUiListener implements IUiListener {
        public void onComplete(Object response) {
            Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
            try {
                // Casts the response to org.json JSONObject. A missing key skips the rest of the
                // try block, but the user-info request below still runs.
                String openidString = ((JSONObject) response).getString("openid");
                JobDetailsActivity.this.mTencent.setOpenId(openidString);
                JobDetailsActivity.this.mTencent.setAccessToken(
                        ((JSONObject) response).getString("access_token"), ((JSONObject) response).getString("expires_in"));
                Log.e("TAG", "-------------" + openidString);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // Uses whatever token mTencent holds, whether set just above or earlier.
            QQToken qqToken = JobDetailsActivity.this.mTencent.getQQToken();
            UserInfo info = new UserInfo(getApplicationContext(), qqToken);
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    try {
                        Log.e("用户名", ((JSONObject) o).getString("nickname"));
                        Log.e("用户姓名", ((JSONObject) o).getString("gender"));
                        Log.e("UserInfo", o.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("UserInfo", "onError");
                }

                @Override
                public void onCancel() {
                    Log.e("UserInfo", "onCancel");
                }
            });
        }

        /**
         * Shows a short toast only; nothing is retried.
         */
        public void onError(UiError e) {
            Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * Shows a short toast only; the dialog state is not changed.
         */
        public void onCancel() {
            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    }

}
