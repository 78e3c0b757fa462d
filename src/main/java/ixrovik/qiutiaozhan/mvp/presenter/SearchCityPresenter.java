/*
 * Shows a drop-down city picker: a search box above a list that shows only the cities whose names
 * contain the typed text. showPop builds a fresh popup on each call, which inflates the view
 * through initView, which in turn builds the adapter through initAdapter. Every path reads and
 * refills the single mData list that the adapter is bound to, then notifies the adapter. The full
 * city list comes from the view's getData on every keystroke, and a tapped city's name is handed
 * back through the view's onItemClick.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.City;
import ixrovik.qiutiaozhan.mvp.view.ISearchCityView;
import ixrovik.tools.utils.StringUtils;

public class SearchCityPresenter {
    /**
     * Screen height read once at construction from the default display; showPop uses half of it as
     * the popup height, so a 1920-pixel screen gives a 960-pixel popup.
     */
    private final int height;
    private CommonAdapter<City> commonAdapter;

    /**
     * Filtered results, and the backing list of whichever adapter was built last; it is cleared
     * and refilled in place rather than replaced, so the adapter always sees the current contents.
     */
    private ArrayList<City> mData = new ArrayList<>();
    private PopupWindow menuWindow;
    private ISearchCityView iSearchCityView;

    public SearchCityPresenter(ISearchCityView iSearchCityView) {
        this.iSearchCityView = iSearchCityView;

        WindowManager wm = (WindowManager) iSearchCityView.getContext().getSystemService(Context.WINDOW_SERVICE);
        height = wm.getDefaultDisplay().getHeight();
    }



    /**
     * Replaces commonAdapter on each call, so the text watcher and delete button act on the
     * adapter from the latest initView.
     */
    public CommonAdapter<City> initAdapter() {

        commonAdapter = new CommonAdapter<City>(iSearchCityView.getContext(), R.layout.meituan_item_select_city, mData) {
            @Override
            protected void convert(ViewHolder holder, City city, int position) {
                holder.setText(R.id.tvCity, city.city);
            }
        };

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // position indexes the filtered mData, not the full list from getData, so the name
                // passed on is the one shown in that row.
                City city = mData.get(position);
                iSearchCityView.onItemClick(city.city);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commonAdapter;
    }

    /**
     * Wires the list to a fresh adapter and hooks the search box; the delete icon is shown only
     * while the box holds text.
     */
    public View initView() {
        View inflate = View.inflate(iSearchCityView.getContext(), R.layout.search_city_view, null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(iSearchCityView.getContext()
        ));
        recyclerView.setAdapter(initAdapter());

        final EditText etSearch = (EditText) inflate.findViewById(R.id.et_search);
        final ImageView ivDel = (ImageView) inflate.findViewById(R.id.iv_del);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters on every change; empty text hides the delete icon and
                // leaves the list blank instead of showing every city.
                if (!StringUtils.isEmpty(s.toString())) {
                    ivDel.setVisibility(View.VISIBLE);
                    checkData(s.toString());
                } else {
                    ivDel.setVisibility(View.GONE);
                    mData.clear();
                    if (commonAdapter != null) {
                        commonAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged's empty branch too, so the clear and
                // notify below run a second time.
                etSearch.setText("");
                mData.clear();
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });

        return inflate;
    }

    /**
     * Rebuilds mData from the view's full list by plain substring match, case-sensitive and
     * keeping source order; with Newark, New York and York, typing "York" keeps New York and York.
     */
    private void checkData(String string) {
        mData.clear();
        List<City> data = iSearchCityView.getData();
        for (City city : data) {
            if (city.city.contains(string)) {
                mData.add(city);
            }
        }
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

    public void showPop() {
        // Starts each popup with an empty list, so nothing is listed until the user types.
        mData.clear();

        menuWindow = new PopupWindow(iSearchCityView.getContext());
        View view = initView();
        menuWindow.setContentView(view);
        menuWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        menuWindow.setHeight(height / 2);
        // A background drawable is set alongside outside-touchable and focusable, so a tap outside
        // can dismiss the popup.
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        menuWindow.setOutsideTouchable(true);
        menuWindow.setFocusable(true);
        menuWindow.setTouchable(true);
        menuWindow.showAsDropDown(iSearchCityView.getView());
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}
