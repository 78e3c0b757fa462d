package ixrovik.qiutiaozhan.ui.fighting;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseTextActivity;

/**
 * The rules for ball games (约球), opened from the banner of BallGamesFragment; the text is a string resource.
 */
public class BallGamesRuleActivity extends BaseTextActivity {

    /**
     * The system creates this screen through this constructor. It fixes the title and the rule
     * text.
     */
    public BallGamesRuleActivity() {
        super("约球规则", R.string.ball_games_rule);
    }
}
