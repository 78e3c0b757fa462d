package ixrovik.qiutiaozhan.ui.fighting;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseTextActivity;

/**
 * The rules for fights (约战), opened from the banner of WarFragment; the text is a string resource.
 */
public class WarRuleActivity extends BaseTextActivity {

    /**
     * The system creates this screen through this constructor. It fixes the title and the rule
     * text.
     */
    public WarRuleActivity() {
        super("约战规则", R.string.war_rule);
    }
}
