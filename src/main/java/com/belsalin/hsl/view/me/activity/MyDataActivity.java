/*
 * Shows the signed-in user's profile and keeps the shared UserData in step with it. initView and
 * onResume each ask MyDataPresenter for the profile of the current user's id. myData(String)
 * parses the JSON reply, writes icon, name, mobile and sex into UserData, stores it with
 * setDbUserData, and then fills the views. The avatar field carries the last parsed icon to
 * ChangeMyDataActivity when the edit row is tapped.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.me.MyDataPresenter;
import com.belsalin.hsl.utils.bitmap.GlideUtils;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：个人资料
 */
public class MyDataActivity extends BaseMvpActivity<IMeView.IMeMyData, MyDataPresenter> implements IMeView.IMeMyData {
    @BindView(R.id.tv_name_mydata)
    TextView tv_name_mydata;
    @BindView(R.id.tv_sex_mydata)
    TextView tv_sex_mydata;
    @BindView(R.id.tv_phone_mydata)
    TextView tv_phone_mydata;
    @BindView(R.id.avatar_mydata)
    ImageView avatar_mydata;
    @BindView(R.id.ll_changeMyData)
    AutoLinearLayout ll_changeMyData;
    @BindView(R.id.rl_avatar)
    AutoRelativeLayout rl_avatar;
    /**
     * Icon URL from the last parsed response. It is null until myData has succeeded once, and it
     * is what the edit screen receives as the avatar.
     */
    private String avatar;

    public static void startUI(Context context) {
        Intent intent = new Intent(context, MyDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_data;
    }

    @Override
    public void initView() {
        toolbar.setTitle("个人资料");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        presenter.myData(UserData.getUserData().getId());
        ll_changeMyData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the texts as displayed, so the sex argument is the label 男 or 女 (or
                // whatever the view held before any response), not the numeric code.
                ChangeMyDataActivity.startUI(MyDataActivity.this,tv_name_mydata.getText().toString(),tv_sex_mydata.getText().toString(),
                        avatar);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the profile again each time the screen returns to the foreground, for example
        // after coming back from ChangeMyDataActivity, so the views show the latest data.
        presenter.myData(UserData.getUserData().getId());
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public MyDataPresenter initPressenter() {
        return new MyDataPresenter();
    }

    @Override
    public void clearData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void myData(String result) {
        // Expects {"data":{"Icon","Name","Mobile","Sex"}}. A missing key or a non-numeric Sex
        // throws JSONException, which is only logged. Assignments made before the failing key stay
        // applied: avatar and the cached icon are already updated even if Name is absent.
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            avatar = data.getString("Icon");
            UserData userData = UserData.getUserData();
            userData.setIcon(avatar);
            userData.setName(data.getString("Name"));
            userData.setMobile(data.getString("Mobile"));
            userData.setSex(data.getInt("Sex"));
            // Every key has been read successfully by this point, so the view updates below cannot
            // raise a JSONException after the cache is saved.
            UserData.setDbUserData(userData);
            GlideUtils.showCircle(avatar_mydata, avatar);
            tv_name_mydata.setText(data.getString("Name"));
            tv_phone_mydata.setText(data.getString("Mobile"));
            // Sex 1 shows 男 and 2 shows 女. Any other value leaves the previous text in place.
            switch (data.getInt("Sex")) {
                case 1:tv_sex_mydata.setText("男");break;
                case 2:tv_sex_mydata.setText("女");break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
