package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.MealBean;

/**
 * The packages added to a new course, one row each (name, lessons, price) in the package row
 * layout; it shows the caller's list, so notifyDataSetChanged after adding to it.
 */
public class TrainRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private final ArrayList<MealBean> mData;

    public TrainRecyclerAdapter(Context context, ArrayList<MealBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, R.layout.item_pakeg);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MealBean meal = mData.get(position);
        holder.setText(R.id.tv_name, meal.packageName)
                .setText(R.id.tv_num, meal.packageNum + "次课")
                .setText(R.id.tv_price, "￥" + meal.packagePrice + "元");
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
