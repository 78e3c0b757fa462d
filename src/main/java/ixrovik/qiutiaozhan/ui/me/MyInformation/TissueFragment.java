package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.os.Bundle;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The "organised" tab of BaseBallActivity: the ball games the user set up, as TextureFragment
 * lists them. The value the host passes (its "type1" extra, "0" or "1") is the kind of game
 * TextureFragment asks for.
 */
public class TissueFragment extends BaseFragment {

    private String customerId;

    /**
     * The value is kept in the arguments too, so a fragment that the system re-creates by itself
     * reads it back in onCreate.
     */
    public TissueFragment(String customerId) {
        this.customerId = customerId;
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        setArguments(bundle);
    }

    public TissueFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerId = getArguments().getString("customerId");
    }

    @Override
    protected void init() {
        getChildFragmentManager().beginTransaction().add(R.id.fl_tissue, new TextureFragment(customerId)).commitAllowingStateLoss();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_tissue;
    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
