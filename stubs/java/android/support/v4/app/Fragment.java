// Stand-in for the Android support library's android.support.v4.app.Fragment: the support library
// is not served by any registry here. A plain fragment driven by the stand-in FragmentManager: it is
// attached to its activity, creates its view into a container, is shown/hidden by the view's
// visibility and gets the activity's resume, pause, destroy and activity results.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    FragmentActivity mActivity;
    FragmentManager mFragmentManager;
    Fragment mParentFragment;
    FragmentManager mChildFragmentManager;
    View mView;
    int mContainerId;
    String mTag;
    boolean mHidden;
    boolean mResumed;
    boolean mAdded;
    private Bundle mArguments;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    public final Resources getResources() {
        // Throws NullPointerException when no activity is attached, while the support library
        // throws IllegalStateException.
        return mActivity.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public View getView() {
        return mView;
    }

    public final int getId() {
        return mContainerId;
    }

    public final String getTag() {
        return mTag;
    }

    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mActivity, this);
        }
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final boolean isAdded() {
        return mAdded;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isResumed() {
        return mResumed;
    }

    public final boolean isVisible() {
        // Unlike the support library, there is no window-token check, so a view never attached to
        // a window can still count as visible.
        return mAdded && !mHidden && mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // The request code is passed on untagged, so the result reaches every added fragment, not
        // only this one as in the support library.
        mActivity.startActivityForResult(intent, requestCode);
    }

    public void onAttach(Context context) {
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // ---- driven by FragmentManager ----

    void performStart() {
        onStart();
        if (mChildFragmentManager != null) mChildFragmentManager.dispatchStart();
    }

    void performResume() {
        mResumed = true;
        onResume();
        if (mChildFragmentManager != null) mChildFragmentManager.dispatchResume();
    }

    void performPause() {
        if (mChildFragmentManager != null) mChildFragmentManager.dispatchPause();
        mResumed = false;
        onPause();
    }

    void performStop() {
        if (mChildFragmentManager != null) mChildFragmentManager.dispatchStop();
        onStop();
    }

    void performDestroy() {
        if (mChildFragmentManager != null) mChildFragmentManager.dispatchDestroy();
        onDestroyView();
        onDestroy();
        onDetach();
    }

    void performActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
        if (mChildFragmentManager != null) mChildFragmentManager.dispatchActivityResult(requestCode, resultCode, data);
    }

    void performRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mChildFragmentManager != null) {
            mChildFragmentManager.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
