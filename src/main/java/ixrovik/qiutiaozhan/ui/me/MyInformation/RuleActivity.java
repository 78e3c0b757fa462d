package ixrovik.qiutiaozhan.ui.me.MyInformation;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseTextActivity;

/**
 * The rules for withdrawals (提现), opened from DepositActivity; the text is a string resource.
 */
public class RuleActivity extends BaseTextActivity {

    /**
     * Title and text resource are set at construction.
     */
    public RuleActivity() {
        super("提现规则", R.string.deposit_rule);
    }
}
