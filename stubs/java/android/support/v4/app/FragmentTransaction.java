// Stand-in for the Android support library's android.support.v4.app.FragmentTransaction: the support
// library is not served by any registry here. Collects add/replace/remove/show/hide and hands them to
// its FragmentManager on commit, in order.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private final FragmentManager mManager;
    private final List<Runnable> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(final int containerViewId, final Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    /** A fragment without a view: Glide 3.7.0 adds its lifecycle fragment this way. */
    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(final int containerViewId, final Fragment fragment, final String tag) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.addFragment(containerViewId, fragment, tag);
            }
        });
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(final int containerViewId, final Fragment fragment, final String tag) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.replaceFragment(containerViewId, fragment, tag);
            }
        });
        return this;
    }

    public FragmentTransaction remove(final Fragment fragment) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.removeFragment(fragment);
            }
        });
        return this;
    }

    public FragmentTransaction show(final Fragment fragment) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.setHidden(fragment, false);
            }
        });
        return this;
    }

    public FragmentTransaction hide(final Fragment fragment) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.setHidden(fragment, true);
            }
        });
        return this;
    }

    public int commit() {
        // A commit after the host has saved its state does not fail here, so
        // commitAllowingStateLoss acts the same; the support library throws IllegalStateException
        // in that case.
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
        mManager.enqueue(mOps);
        // Always 0, while the support library returns a negative number when the transaction is
        // not on the back stack.
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
