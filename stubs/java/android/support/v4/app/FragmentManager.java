// Stand-in for the Android support library's android.support.v4.app.FragmentManager: the support
// library is not served by any registry here. A small manager of its own: it runs each committed
// transaction at once (or, for a child manager, as soon as the parent fragment has its view), puts
// an added fragment's view into its container (looked up in the activity or the parent fragment's
// view), and passes the host's lifecycle and results to its fragments.
package android.support.v4.app;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private final FragmentActivity mActivity;
    private final Fragment mParent;
    private final List<Fragment> mAdded = new ArrayList<>();
    private final List<Runnable> mPending = new ArrayList<>();
    private boolean mStarted;
    private boolean mResumed;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : mAdded) {
            if (tag != null && tag.equals(f.mTag)) return f;
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mContainerId == id) return mAdded.get(i);
        }
        return null;
    }

    public boolean executePendingTransactions() {
        if (!hostReady() || mPending.isEmpty()) return false;
        while (!mPending.isEmpty()) {
            mPending.remove(0).run();
        }
        return true;
    }

    // ---- transactions ----

    void enqueue(List<Runnable> ops) {
        mPending.addAll(ops);
        // Runs the operations at once, during commit, while the support library posts them to run
        // later on the main thread; a child manager holds them until its parent fragment has a
        // view.
        executePendingTransactions();
    }

    private boolean hostReady() {
        return mParent == null || mParent.mView != null;
    }

    private ViewGroup findContainer(int containerId) {
        View view = mParent == null ? mActivity.findViewById(containerId) : mParent.mView.findViewById(containerId);
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment container");
        }
        return (ViewGroup) view;
    }

    void addFragment(int containerId, Fragment f, String tag) {
        addFragment(containerId == 0 ? null : findContainer(containerId), containerId, f, tag);
    }

    void addFragment(ViewGroup container, int containerId, Fragment f, String tag) {
        // Adding a fragment twice is silently ignored here, while the support library throws
        // IllegalStateException.
        if (f.mAdded) return;
        f.mActivity = mActivity;
        f.mFragmentManager = this;
        f.mParentFragment = mParent;
        f.mContainerId = containerId;
        if (tag != null) f.mTag = tag;
        f.mAdded = true;
        mAdded.add(f);
        f.onAttach(mActivity);
        // Saved state is always null, because this stub neither saves nor restores fragment state.
        f.onCreate(null);
        View view = f.onCreateView(LayoutInflater.from(mActivity), container, null);
        f.mView = view;
        if (view != null) {
            if (container != null) container.addView(view);
            if (f.mHidden) view.setVisibility(View.GONE);
            f.onViewCreated(view, null);
        }
        f.onActivityCreated(null);
        if (f.mChildFragmentManager != null) f.mChildFragmentManager.executePendingTransactions();
        if (mStarted) f.performStart();
        if (mResumed) f.performResume();
    }

    void removeFragment(Fragment f) {
        if (!mAdded.remove(f)) return;
        if (f.mResumed) f.performPause();
        if (mStarted) f.performStop();
        if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        }
        f.performDestroy();
        f.mView = null;
        f.mAdded = false;
    }

    void replaceFragment(int containerId, Fragment f, String tag) {
        for (Fragment old : new ArrayList<>(mAdded)) {
            if (old.mContainerId == containerId && old != f) removeFragment(old);
        }
        addFragment(containerId, f, tag);
    }

    void setHidden(Fragment f, boolean hidden) {
        if (f.mView != null) f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (f.mHidden != hidden) {
            f.mHidden = hidden;
            f.onHiddenChanged(hidden);
        }
    }

    // ---- the host's lifecycle ----

    void dispatchStart() {
        mStarted = true;
        for (Fragment f : getFragments()) f.performStart();
    }

    void dispatchResume() {
        mResumed = true;
        for (Fragment f : getFragments()) f.performResume();
    }

    void dispatchPause() {
        mResumed = false;
        for (Fragment f : getFragments()) f.performPause();
    }

    void dispatchStop() {
        mStarted = false;
        for (Fragment f : getFragments()) f.performStop();
    }

    void dispatchDestroy() {
        for (Fragment f : getFragments()) {
            mAdded.remove(f);
            f.performDestroy();
            f.mAdded = false;
        }
    }

    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment f : getFragments()) f.performActivityResult(requestCode, resultCode, data);
    }

    void dispatchRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Fragment f : getFragments()) f.performRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
