package ixrovik.qiutiaozhan.ui.login;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseTextActivity;

/**
 * The user agreement, opened from the login screen; the text is a string resource.
 */
public class RegisterAgreementActivity extends BaseTextActivity {

    /**
     * Title and text resource are fixed when the activity is constructed.
     */
    public RegisterAgreementActivity() {
        super("用户协议", R.string.register_agreement);
    }
}
