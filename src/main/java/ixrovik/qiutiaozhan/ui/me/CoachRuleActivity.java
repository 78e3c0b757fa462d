package ixrovik.qiutiaozhan.ui.me;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseTextActivity;

/**
 * The rules for coaches (courses, training plans, payments), opened from the coach screens; the
 * text is a string resource.
 */
public class CoachRuleActivity extends BaseTextActivity {

    /**
     * Title and text resource are handed to the base at construction.
     */
    public CoachRuleActivity() {
        super("教练规则", R.string.coach_rule);
    }
}
