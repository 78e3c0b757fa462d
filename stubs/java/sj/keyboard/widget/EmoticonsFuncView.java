// Stand-in for sj.keyboard (XhsEmoticonsKeyboard 0.2.x): not served by any registry here.
// Shows one page of emoticons at a time as a 7-column grid; a horizontal fling turns to the next or
// previous page, across sets; the listener hears of set and page changes (for toolbar and dots).
// A tap on a cell goes to the set's EmoticonClickListener, whose caller puts the emoticon into its
// edit text.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sj.emoji.EmojiBean;

import java.util.List;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.PageSetEntity;

public class EmoticonsFuncView extends FrameLayout {

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }

    private PageSetAdapter adapter;
    private OnEmoticonsPageViewListener listener;
    private PageSetEntity currentSet;
    private int currentPage;
    private final GridView grid;
    private final GestureDetector gestureDetector;

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<?> page = currentSet.getPage(currentPage);
                if (position < page.size()) {
                    currentSet.click(page.get(position), false);
                } else {
                    currentSet.click(null, true);
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                turn(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        this.listener = listener;
    }

    public void setAdapter(PageSetAdapter adapter) {
        this.adapter = adapter;
        List<PageSetEntity> sets = adapter == null ? null : adapter.getPageSetEntityList();
        if (sets != null && !sets.isEmpty()) {
            setCurrentPageSet(sets.get(0));
        }
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        show(pageSetEntity, 0);
        if (listener != null) {
            listener.emoticonSetChanged(pageSetEntity);
            listener.playTo(0, pageSetEntity);
        }
    }

    private void turn(int step) {
        if (currentSet == null) {
            return;
        }
        int page = currentPage + step;
        if (page >= 0 && page < currentSet.getPageCount()) {
            int old = currentPage;
            show(currentSet, page);
            if (listener != null) {
                listener.playBy(old, page, currentSet);
            }
            return;
        }
        List<PageSetEntity> sets = adapter.getPageSetEntityList();
        int set = sets.indexOf(currentSet) + step;
        if (set < 0 || set >= sets.size()) {
            return;
        }
        PageSetEntity next = sets.get(set);
        page = step > 0 ? 0 : next.getPageCount() - 1;
        show(next, page);
        if (listener != null) {
            listener.emoticonSetChanged(next);
            listener.playTo(page, next);
        }
    }

    private void show(final PageSetEntity pageSetEntity, int page) {
        currentSet = pageSetEntity;
        currentPage = page;
        final List<?> items = pageSetEntity.getPage(page);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size() + 1; // the last cell deletes
            }

            @Override
            public Object getItem(int position) {
                return position < items.size() ? items.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Object item = getItem(position);
                int icon = item instanceof EmojiBean ? ((EmojiBean) item).icon
                        : item instanceof EmoticonEntity ? ((EmoticonEntity) item).getIcon() : 0;
                int size = (int) (40 * getResources().getDisplayMetrics().density);
                if (icon != 0) {
                    ImageView image = new ImageView(getContext());
                    image.setPadding(size / 5, size / 5, size / 5, size / 5);
                    image.setImageResource(icon);
                    image.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
                    return image;
                }
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setText(item == null ? "删除" : item instanceof EmojiBean ? ((EmojiBean) item).emoji
                        : item instanceof EmoticonEntity ? ((EmoticonEntity) item).getContent() : String.valueOf(item));
                text.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
                return text;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector.onTouchEvent(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
