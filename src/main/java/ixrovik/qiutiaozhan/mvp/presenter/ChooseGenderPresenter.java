package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import ixrovik.qiutiaozhan.mvp.view.IChooseGenderView;

/**
 * Filter popup under a filter bar item: a plain list of the given choices. A tap reports the
 * chosen text (chooseItem) and its index (chooseType), and every dismissal reports popDismiss so
 * the view can turn its arrow back.
 */
public class ChooseGenderPresenter {

    private IChooseGenderView iChooseGenderView;
    private PopupWindow popupWindow;

    public ChooseGenderPresenter(IChooseGenderView iChooseGenderView) {
        this.iChooseGenderView = iChooseGenderView;
    }

    public void showPop(final String[] items, View anchor) {
        // Dismissing the old popup fires its popDismiss before the new one appears.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        ListView listView = new ListView(iChooseGenderView.getContext());
        listView.setAdapter(new ArrayAdapter<>(iChooseGenderView.getContext(), android.R.layout.simple_list_item_1, items));
        listView.setBackgroundColor(0xffffffff);
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background lets a touch outside or the back key close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iChooseGenderView.popDismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dismiss comes first, so popDismiss runs before chooseItem and chooseType.
                popupWindow.dismiss();
                iChooseGenderView.chooseItem(items[position]);
                // position indexes items, so the first choice reports 0.
                iChooseGenderView.chooseType(position);
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
