/*
 * Edits a personal signature of at most 15 characters and returns it to the calling screen. The
 * save icon returns the trimmed text under extra key "2" with RESULT_OK, but only when the field
 * is non-empty. A text watcher keeps the counter label and the limit warning current as the user
 * types.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile;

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
import ixrovik.tools.utils.ToastUtils;

public class ProSignaActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_profile_signa)
    EditText editText;
    @Bind(R.id.iv_profile_baocun)
    ImageView ivBaocun;
    @Bind(R.id.tv_opinion)
    TextView textView;

    @Override
    protected void init() {
        tvTitle.setText("个性签名");
        ivBaocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length counts untrimmed characters, so input of spaces alone passes and
                // comes back as an empty string after trim.
                if (editText.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("2", editText.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(mContext, "个性签名不能为空哦~");
                }

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = editText.getText().toString();
                // The length filter is installed on the first edit rather than in init, so text
                // present before any edit is not capped. Each later edit replaces it with a new
                // filter of the same limit.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                // Shows the current length over the limit, for example "7/15" after seven
                // characters. Any change that leaves 15 or more characters also shows the warning
                // toast.
                textView.setText(content.length() + "/" + 15);
                if(editText.length() >=15){
                    ToastUtils.show(mContext,"最多只能输入15字哦!~");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_profile_signa;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
