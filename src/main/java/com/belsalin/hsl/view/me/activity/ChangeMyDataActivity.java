/*
 * Lets the user edit their name, sex and avatar, starting from values passed in by startUI.
 * parseIntent copies the three extras into fields, and initView puts them into the views. It also
 * wires the avatar row to a single-image picker and the save button to the presenter. A picked
 * image comes back through onActivityResult, which shows it and replaces fileList's content, so a
 * save sends an empty list or just the latest pick. The presenter reports success through
 * changeMyData, which only shows a snackbar.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.me.ChangeMyDataPresenter;
import com.belsalin.hsl.utils.bitmap.GlideUtils;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.button.FlatButton;
import com.weldanix.photo_hander.PhotoHander;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChangeMyDataActivity extends BaseMvpActivity<IMeView.IMeChangeMyData,
        ChangeMyDataPresenter> implements IMeView.IMeChangeMyData {

    /**
     * Extras are keyed name, sex and avatar, and parseIntent reads the same keys back, so renaming
     * a key here needs the same change there.
     */
    public static void startUI(Context context, String name, String sex, String avatar) {
        Intent intent = new Intent(context, ChangeMyDataActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        intent.putExtra("avatar", avatar);
        context.startActivity(intent);
    }

    @BindView(R.id.et_name_changemydata)
    EditText et_name_changemydata;
    @BindView(R.id.et_sex_changemydata)
    EditText et_sex_changemydata;
    @BindView(R.id.btn_changeMyData)
    FlatButton btn_changeMyData;
    @BindView(R.id.rl_avatar_changemydata)
    AutoRelativeLayout rl_avatar_changemydata;
    @BindView(R.id.avatar_changemydata)
    ImageView avatar_changemydata;


    /**
     * The file of the latest picked image, set in onActivityResult, where it also becomes
     * fileList's single entry.
     */
    private File file;
    /**
     * Holds only the avatar picked last: it is emptied before each pick is added.
     */
    private List<File> fileList;

    /**
     * These are filled from the launching Intent in parseIntent and only read in initView to seed
     * the views; a missing extra leaves its field null.
     */
    private String name;
    private String sex;
    private String avatar;

    @Override
    public int getContentView() {
        return R.layout.activity_change_my_data;
    }

    @Override
    public void initView() {
        toolbar.setTitle("修改资料");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);

        // The list is created here, before the picker or save button can be used, so
        // onActivityResult and the save handler both find it non-null.
        fileList = new ArrayList<>();

        // Shows the avatar string passed to startUI before the user picks any new image.
        GlideUtils.showCircle(avatar_changemydata,avatar);

        et_name_changemydata.setText(name);
        et_sex_changemydata.setText(sex);

        rl_avatar_changemydata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns its result to onActivityResult under REQUEST_CODE+1, so the
                // check there must use the same code.
                PhotoHander.create().single().showCamera(true).compress(true)
                        .showCircle(false).start(ChangeMyDataActivity.this, REQUEST_CODE+1);
            }
        });

        btn_changeMyData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sex text maps to an id after trimming: 男 gives 1, 女 gives 2, and anything
                // else, empty text included, stays 0. For example, " 女 " trims to 女 and sends 2.
                int sexId=0;
                if (et_sex_changemydata.getText().toString().trim().equals("男")) {
                    sexId=1;
                } else if(et_sex_changemydata.getText().toString().trim().equals("女")) {
                    sexId=2;
                }
                // The name is trimmed before sending. fileList is empty when no avatar was picked;
                // otherwise it holds only the last pick.
                presenter.changeMyData(UserData.getUserData().getId(),
                        et_name_changemydata.getText().toString().trim(),
                        sexId, "","",fileList);
            }
        });
    }

    @Override
    public void parseIntent(Intent intent) {
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        avatar = intent.getStringExtra("avatar");
    }

    @Override
    public ChangeMyDataPresenter initPressenter() {
        return new ChangeMyDataPresenter();
    }

    @Override
    public void clearData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or a pick that did not return RESULT_OK, are ignored,
        // leaving the shown avatar and fileList unchanged.
        if (requestCode == REQUEST_CODE + 1 && resultCode == RESULT_OK) {
            // Only the first path in select_result is used, which matches the single-pick mode set
            // in the click handler.
            GlideUtils.showCircle(avatar_changemydata,
                    data.getStringArrayListExtra("select_result").get(0));

            file=new File(data.getStringArrayListExtra("select_result").get(0));

            fileList.clear();
            fileList.add(file);

        }
    }

    @Override
    public void changeMyData() {
        // The presenter calls this after a successful change; it only shows a message and leaves
        // the screen open.
        showInfoSnackbar("修改成功");
    }



}
