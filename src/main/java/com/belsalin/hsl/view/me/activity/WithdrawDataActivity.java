/*
 * Shows and edits the user's withdrawal account details: six text fields (name, phone, bank, card
 * number, card-opening region and ID number) and one save button. When the view is set up, it asks
 * the presenter for the stored record using the current user's id. The presenter's reply arrives
 * in getWithdrawData, which fills the fields from the response's "data" object. The save button
 * checks the fields in a fixed order and sends their trimmed values to the presenter only when all
 * six are non-blank.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.me.WithdrawDataPresenter;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.button.FlatButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity creates its own presenter in initPressenter, and initView uses that presenter, so
 * it must already exist when initView runs.
 */
public class WithdrawDataActivity extends BaseMvpActivity<IMeView.IMeWithdrawData, WithdrawDataPresenter> implements IMeView.IMeWithdrawData {
    /**
     * The bound fields are package-private because the binding class in the same package assigns
     * them directly.
     */
    @BindView(R.id.et_name_withdrawdata)
    EditText et_name_withdrawdata;
    @BindView(R.id.et_phone_withdrawdata)
    EditText et_phone_withdrawdata;
    @BindView(R.id.et_bank_withdrawdata)
    EditText et_bank_withdrawdata;
    @BindView(R.id.et_cardid_withdrawdata)
    EditText et_cardid_withdrawdata;
    @BindView(R.id.et_cardbuildlocation_withdrawdata)
    EditText et_cardbuildlocation_withdrawdata;
    @BindView(R.id.et_id_withdrawdata)
    EditText et_id_withdrawdata;
    @BindView(R.id.btn_save_and_submit)
    FlatButton btn_save_and_submit;

    /**
     * The intent carries no extras, which matches parseIntent reading nothing.
     */
    public static void startUI(Context context){
        Intent intent = new Intent(context, WithdrawDataActivity.class);
        context.startActivity(intent);
    }
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getContentView() {
        return R.layout.activity_withdraw_data;
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public WithdrawDataPresenter initPressenter() {
        return new WithdrawDataPresenter();
    }

    @Override
    public void clearData() {

    }

    @Override
    public void initView() {
        toolbar.setTitle("提现资料");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        // The fields stay empty until the reply arrives, and the reply overwrites anything typed
        // before then.
        presenter.getWithdrawData(UserData.getUserData().getId());
    }
    @OnClick(value = {R.id.btn_save_and_submit})
    public void onClick(View view){
        // Only the save button is handled; any other id falls through and does nothing.
        switch (view.getId()){
            case R.id.btn_save_and_submit:
                // The checks stop at the first blank field, so only one prompt shows at a time.
                // For example, with the name filled and the phone holding "  ", trimming leaves
                // the phone empty and its prompt shows, whatever the later fields hold.
                if (TextUtils.isEmpty(et_name_withdrawdata.getText().toString().trim())){
                    showInfoSnackbar("请输入姓名");
                }else if (TextUtils.isEmpty(et_phone_withdrawdata.getText().toString().trim())){
                    showInfoSnackbar("请输入手机号");
                }else if (TextUtils.isEmpty(et_bank_withdrawdata.getText().toString().trim())){
                    showInfoSnackbar("请输入银行");
                }else if (TextUtils.isEmpty(et_cardid_withdrawdata.getText().toString().trim())){
                    showInfoSnackbar("请输入卡号");
                }else if (TextUtils.isEmpty(et_cardbuildlocation_withdrawdata.getText().toString().trim())){
                    showInfoSnackbar("请输入开户地区");
                }else if (TextUtils.isEmpty(et_id_withdrawdata.getText().toString().trim())){
                    showInfoSnackbar("请输入身份证号");
                }else {
                    // The arguments follow the order of the checks: user id, then name, phone,
                    // bank, card number, region and ID number, each trimmed again here.
                    presenter.setWithdrawData(UserData.getUserData().getId(),
                            et_name_withdrawdata.getText().toString().trim(),
                            et_phone_withdrawdata.getText().toString().trim(),
                            et_bank_withdrawdata.getText().toString().trim(),
                            et_cardid_withdrawdata.getText().toString().trim(),
                            et_cardbuildlocation_withdrawdata.getText().toString().trim(),
                            et_id_withdrawdata.getText().toString().trim());
                }
                break;
        }
    }
    @Override
    public void getWithdrawData(String result) {
        try {
            // getString throws if any of the six keys is missing. Because the setText calls run in
            // order, fields set before the missing key keep their new text and the rest stay
            // unchanged. The exception is then only printed.
            JSONObject dataObjcet = new JSONObject(result).getJSONObject("data");
            et_name_withdrawdata.setText(dataObjcet.getString("Name"));
            et_phone_withdrawdata.setText(dataObjcet.getString("Mobile"));
            et_bank_withdrawdata.setText(dataObjcet.getString("BankName"));
            et_cardid_withdrawdata.setText(dataObjcet.getString("CardNo"));
            et_cardbuildlocation_withdrawdata.setText(dataObjcet.getString("District"));
            et_id_withdrawdata.setText(dataObjcet.getString("IDCard"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The save reply is not read, so no confirmation or navigation follows a submit here.
     */
    @Override
    public void setWithdrawData(String result) {

    }
}
