/*
 * Screen for entering a name, a number and a price and handing them back to the activity that
 * started it. The layout comes from getContentLayoutId. init sets the title, limits the name
 * field's length and wires the confirm image. Launch extras are ignored and the screen opts out of
 * the event bus. Pressing confirm returns the three trimmed values as an OK result. If any field
 * is empty, it shows a toast and keeps the screen open.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * 添加套餐
 */
public class AddMealActivity extends BaseActivity
{

    /**
     * These fields are filled in by the generated ViewBinder and are null again after unbind.
     */
    @Bind(R.id.tv_title) TextView  tvTitle;
    @Bind(R.id.et_name)  EditText  etName;
    @Bind(R.id.et_num)   EditText  etNum;
    @Bind(R.id.et_price) EditText  etPrice;
    @Bind(R.id.iv_sure)  ImageView ivSure;

    @Override
    protected boolean isBindEventBus() {
        // Returning false opts this screen out of the event bus.
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.activity_add_meal;
    }

    @Override
    protected void init() {
        tvTitle.setText("添加套餐");

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change replaces the field's whole filter array with a single
                // four-character length limit.
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A result is returned only when all three fields hold text. For example, an empty
                // price falls through to the toast and the screen stays open.
                if (!StringUtils.isEmpty(etName.getText().toString()) && !StringUtils.isEmpty(etNum.getText().toString())
                        && !StringUtils.isEmpty(etPrice.getText().toString())) {
                    Intent it = new Intent();
                    // Values go back as strings under the keys name, num and price, so the caller
                    // reads the number and price as text.
                    it.putExtra("name",etName.getText().toString().trim());
                    it.putExtra("num",etNum.getText().toString().trim());
                    it.putExtra("price",etPrice.getText().toString().trim());
                    // The result is set before finish so that the starting activity receives
                    // RESULT_OK together with these extras.
                    setResult(Activity.RESULT_OK, it);
                    finish();
                }else {
                    ToastUtils.show(mContext,"请核对你的套餐是否填写有误");
                }
            }
        });

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
