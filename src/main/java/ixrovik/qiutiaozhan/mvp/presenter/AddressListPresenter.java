/*
 * Builds the list adapter for a coach's arenas. Each row shows the arena's coArena text, and
 * tapping the row's iv view passes that Arena to clickNavigation on the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.view.IAddressListView;

public class AddressListPresenter {

    private IAddressListView iAddressListView;
    private ArrayList<CoachInfo.Arena> mData = new ArrayList<>();

    public AddressListPresenter(IAddressListView iAddressListView) {
        this.iAddressListView = iAddressListView;
    }

    public CommonAdapter<CoachInfo.Arena> initAdapter() {
        // The adapter is given the list object held in mData at the moment of this call.
        CommonAdapter<CoachInfo.Arena> commonAdapter = new CommonAdapter<CoachInfo.Arena>(iAddressListView.getContext(), R.layout.address_list_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final CoachInfo.Arena arena, int position) {
                holder.setText(R.id.tvCity, arena.coArena);
                holder.setOnClickListener(R.id.iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arena is captured per row in convert, so each click reports the item
                        // bound to that row.
                        iAddressListView.clickNavigation(arena);
                    }
                });
            }
        };
        return commonAdapter;
    }

    /**
     * Replaces the mData reference with the caller's list object.
     */
    public void setData(ArrayList<CoachInfo.Arena> mData) {
        this.mData = mData;
    }
}
