/*
 * Binds a list of ContactsBean rows to a RecyclerView, each row a TextView showing the bean's
 * name, and feeds a sticky-header decoration one header per first pinyin character. A row's header
 * id is that character, so the grouping and getPositionForSection both rely on the list already
 * being ordered by pinyin. The textView helper builds both row and header views in code. Taps go
 * to whichever ClickListener is set when the tap happens.
 */
package ixrovik.tools.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ixrovik.tools.bean.ContactsBean;

/**
 * 城市列表: one row per name, sorted by pinyin; the rows that share a first letter share a
 * sticky header showing that letter. A tap on a row hands its bean to the ClickListener.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ItemHolder>
        implements StickyHeaderAdapter<ContactsAdapter.ItemHolder> {
    private final Context context;
    private final List<ContactsBean> list;
    /**
     * Read at tap time, so it can be set or replaced after rows are bound; while null, taps do
     * nothing.
     */
    private ClickListener clickListener;

    public ContactsAdapter(Context context, List<ContactsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Position of the first row whose pinyin starts with section, -1 if none does.
     */
    public int getPositionForSection(char section) {
        // Linear scan from the top, so the first match wins; e.g. with pinyin "BJ", "BD", "CS",
        // section 'B' gives 0 and 'C' gives 2. Rows with null or empty pinyin never match.
        for (int i = 0; i < list.size(); i++) {
            String pinyin = list.get(i).pinyin;
            if (pinyin != null && pinyin.length() > 0 && pinyin.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(textView(16, Color.BLACK, Color.WHITE));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final ContactsBean bean = list.get(position);
        holder.text.setText(bean.name);
        // A new listener is set on every bind, so a recycled view reports the bean at its current
        // position, not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.click(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rows with the same first letter share a header.
     */
    @Override
    public long getHeaderId(int position) {
        String pinyin = list.get(position).pinyin;
        // The char widens to its code as the id, e.g. 'B' gives 66; a null or empty pinyin groups
        // under '#' (35).
        return pinyin == null || pinyin.isEmpty() ? '#' : pinyin.charAt(0);
    }

    @Override
    public ItemHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ItemHolder(textView(14, Color.DKGRAY, Color.LTGRAY));
    }

    @Override
    public void onBindHeaderViewHolder(ItemHolder holder, int position) {
        // Casting the id back to char shows the same letter, or '#' for rows without pinyin.
        holder.text.setText(String.valueOf((char) getHeaderId(position)));
    }

    private TextView textView(int sp, int textColor, int background) {
        TextView textView = new TextView(context);
        // 10dp in pixels for this screen's density; the vertical padding is half of it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextSize(sp);
        textView.setTextColor(textColor);
        textView.setBackgroundColor(background);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ItemHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }

    /**
     * click(String) takes a bare name (no province); click(ContactsBean) a row of the list.
     */
    public interface ClickListener {
        void click(String name);

        void click(ContactsBean contactsBean);
    }
}
