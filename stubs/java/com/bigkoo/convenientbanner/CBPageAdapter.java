// Stand-in for com.bigkoo.convenientbanner (ConvenientBanner 2.0.5): not served by any registry here.
// Only the page holder contract the app implements; ConvenientBanner itself makes and fills the pages.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;

public class CBPageAdapter {

    public interface Holder<T> {
        View createView(Context context);

        void UpdateUI(Context context, int position, T data);
    }
}
