/*
 * Binds the train_web WebView into trainWeb, failing if the layout lacks that id; unbind clears
 * the field.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class TrainWebFragment$$ViewBinder<T extends TrainWebFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.train_web, "field 'trainWeb'");
        target.trainWeb = finder.castView(view, R.id.train_web, "field 'trainWeb'");
    }

    @Override
    public void unbind(T target) {
        target.trainWeb = null;
    }
}
