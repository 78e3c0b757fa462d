/*
 * Adapter for a list of course packages that shows each package's name, lesson count and price. It
 * highlights one row as selected. The selected index starts at 0, so the first package is
 * highlighted until setSelectedPosition is called. Rows reuse recycled views through a Holder kept
 * in each view's tag.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.TrainDetailsBean;

public class PakegeAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<TrainDetailsBean.PackageList> mData = new ArrayList<>();
    /**
     * Index of the highlighted row. It is not checked against the list size, so an index outside
     * the range just highlights nothing.
     */
    private int selectedPosition = 0;

    public PakegeAdapter(Context context, ArrayList<TrainDetailsBean.PackageList> mData) {
        this.context = context;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 选中某个条目
     */
    public void setSelectedPosition(int position) {
        // Only stores the index. The highlight moves only when the rows are redrawn, for example
        // after notifyDataSetChanged.
        selectedPosition = position;

    }

    /*
  * 获取点选的位置参数
  */
    public int getI() {

        // Returns the index last set, or 0 if none was set.
        return selectedPosition;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means a new row: it is inflated once and its child views are kept in
        // a Holder. Recycled rows get their Holder back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_pakeg, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.llPakge = (LinearLayout) convertView.findViewById(R.id.ll_pakeg);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.name.setText(mData.get(position).packageName);
        holder.num.setText(mData.get(position).packageNum + "次课");
        holder.price.setText("￥" + mData.get(position).packagePrice + "元");
        // Every row and text view carries its row position as its tag, and this is refreshed on
        // each bind because recycled views move between positions.
        holder.llPakge.setTag(position);
        holder.name.setTag(position);
        holder.num.setTag(position);
        holder.price.setTag(position);

        // Both branches set all four colors. A recycled row that was highlighted before is fully
        // reset when it shows an unselected package.
        if (selectedPosition == position) {
            holder.llPakge.setBackgroundColor(Color.parseColor("#2ba1fe"));
            holder.name.setTextColor(Color.parseColor("#f5f5f5"));
            holder.num.setTextColor(Color.parseColor("#f5f5f5"));
            holder.price.setTextColor(Color.parseColor("#f5f5f5"));
        } else {
            holder.llPakge.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.name.setTextColor(Color.parseColor("#2ba1fe"));
            holder.num.setTextColor(Color.parseColor("#666f73"));
            holder.price.setTextColor(Color.parseColor("#fd6b00"));
        }

        return convertView;
    }

    private class Holder {
        TextView name, num, price;
        LinearLayout llPakge;


    }

}
