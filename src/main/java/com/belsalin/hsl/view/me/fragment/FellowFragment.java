/*
 * Shows the current user's fellow counts and three actions: open the full list, register a fellow
 * through a dialog, or recommend friends. initView builds the register dialog once and hooks up
 * its buttons. It then sends five count requests, with types 0 to 4. Each reply comes back through
 * getFellowCount together with its type, and the type picks the text view to fill. The counts for
 * types 1 to 4 are also added into num.
 */
package com.belsalin.hsl.view.me.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.fragment.BaseMvpFragment;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.me.FellowPresenter;
import com.belsalin.hsl.utils.ui.MessageValidateTimer;
import com.belsalin.hsl.utils.ui.ToastUtils;
import com.belsalin.hsl.view.job.activity.RecommendFriendsActivity;
import com.belsalin.hsl.view.me.activity.AllFellowsActivity;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.button.FlatButton;
import com.belsalin.hsl.widget.dialog.DialogRegisterFellow;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class FellowFragment extends BaseMvpFragment<IMeView.IMeFellow, FellowPresenter> implements IMeView.IMeFellow {
    @BindView(R.id.rl_allfellows)
    AutoRelativeLayout rl_allfellows;
    @BindView(R.id.rl_register_fellow)
    AutoRelativeLayout rl_register_fellow;
    @BindView(R.id.rl_recommend_fellow)
    AutoRelativeLayout rl_recommend_fellow;
    @BindView(R.id.tv_num_all)
    TextView tv_num_all;
    @BindView(R.id.tv_num_yibaoming)
    TextView tv_num_yibaoming;
    @BindView(R.id.tv_num_mianshitongguo)
    TextView tv_num_mianshitongguo;
    @BindView(R.id.tv_num_yiruzhi)
    TextView tv_num_yiruzhi;
    @BindView(R.id.tv_num_weiruzhi)
    TextView tv_num_weiruzhi;

    /**
     * Built once in initView and shown again on each tap of the register row.
     */
    private DialogRegisterFellow dialogRegisterFellow;
    /**
     * Running sum of the counts for types 1 to 4; for example, 3, 2, 1 and 4 give 10. Type 0 is
     * not added, and nothing resets the sum.
     */
    private int num = 0;

    @Override
    public int getContentView() {
        return R.layout.fragment_fellow;
    }

    @Override
    public void initView() {
        dialogRegisterFellow = new DialogRegisterFellow(getActivity());
        dialogRegisterFellow.setOnClickListener(new DialogRegisterFellow.OnClickListener() {
            @Override
            public void onClick(View view, String phone, String code, String name, FlatButton fb) {
                switch (view.getId()) {
                    case R.id.btn_submit_now:
                        // Checks phone, then code, then name; the first empty one shows a toast
                        // and returns, leaving the dialog open.
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.getToastShort("手机号不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.getToastShort("验证码不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.getToastShort("姓名不能为空");
                            return;
                        }
                        // The presenter takes name before code, unlike the listener's order. The
                        // dialog closes as soon as the request is sent, before any reply.
                        presenter.registerFellow(UserData.getUserData().getId(), phone, name, code);
                        dialogRegisterFellow.dismiss();
                        break;
                    case R.id.btn_sendCode_register_fellow:
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.getToastShort("手机号不能为空");
                            return;
                        }
                        // Only the phone is needed to request a code.
                        presenter.sendVerifyCode(phone, false);
                        // Each tap builds a new timer on fb with a 60000 ms span and a 1000 ms
                        // step.
                        MessageValidateTimer mTimer = new MessageValidateTimer(fb, 60000, 1000, R.color.main_color);
                        mTimer.start();
                        break;
                }
            }
        });
        // The five replies can arrive in any order, since each type writes its own view and the
        // sum does not depend on order.
        presenter.getFellowCount(UserData.getUserData().getId(), 0);
        presenter.getFellowCount(UserData.getUserData().getId(), 1);
        presenter.getFellowCount(UserData.getUserData().getId(), 2);
        presenter.getFellowCount(UserData.getUserData().getId(), 3);
        presenter.getFellowCount(UserData.getUserData().getId(), 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clearData() {

    }

    @Override
    public FellowPresenter initPressenter() {
        return new FellowPresenter();
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.rl_allfellows, R.id.rl_register_fellow, R.id.rl_recommend_fellow})
    public void onClick(View view) {
        // Each of the three bound rows goes to its own action; the register row reuses the dialog
        // built in initView.
        switch (view.getId()) {
            case R.id.rl_allfellows:
                AllFellowsActivity.startUI(getActivity());
                break;
            case R.id.rl_register_fellow:
                dialogRegisterFellow.show();
                break;
            case R.id.rl_recommend_fellow:
                RecommendFriendsActivity.startUI(getActivity());
                break;
        }
    }

    @Override
    public void getFellowCount(String result, int type) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int data = jsonObject.getInt("data");
            switch (type) {
                case 0:
                    tv_num_all.setText(String.valueOf(data));
                    break;
                case 1:
                    tv_num_yibaoming.setText(String.valueOf(data));
                    num += data;
                    break;
                case 2:
                    tv_num_mianshitongguo.setText(String.valueOf(data));
                    num += data;
                    break;
                case 3:
                    // Type 3 fills tv_num_weiruzhi and type 4 fills tv_num_yiruzhi, which is not
                    // the order the fields are declared in.
                    tv_num_weiruzhi.setText(String.valueOf(data));
                    num += data;
                    break;
                case 4:
                    tv_num_yiruzhi.setText(String.valueOf(data));
                    num += data;
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
