/*
 * Lets the user type a name and hands it back to the calling screen as an activity result. init
 * sets the title and wires the save icon. The remaining BaseActivity hooks are empty because this
 * screen takes no extras and listens to no events.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.io.Serializable;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

public class ProNameActivity extends BaseActivity implements Serializable {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_profile_name)
    EditText editText;
    @Bind(R.id.iv_profile_baocun)
    ImageView ivBaocun;

    @Override
    protected void init() {
        tvTitle.setText("名字");
        // Saving returns the trimmed text under extra key "1" with RESULT_OK and closes the
        // screen. Empty text is returned as well, since nothing checks its length.
        ivBaocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("1",editText.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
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
        return R.layout.activity_profile_name;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
