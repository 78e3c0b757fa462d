// Stand-in for sj.keyboard (XhsEmoticonsKeyboard 0.2.x): not served by any registry here.
// A row with one icon per emoticon set; tapping one reports its set, the selected one is shaded.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.data.PageSetEntity;

public class EmoticonsToolBarView extends LinearLayout {

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    private OnToolBarItemClickListener listener;

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        this.listener = listener;
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        ImageView item = new ImageView(getContext());
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        item.setPadding(size / 5, size / 5, size / 5, size / 5);
        item.setImageResource(pageSetEntity.getIconRes());
        item.setTag(pageSetEntity.getUuid());
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToolBarItemClick(pageSetEntity);
                }
            }
        });
        addView(item, new LayoutParams(size, size));
    }

    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setBackgroundColor(uuid.equals(item.getTag()) ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }
}
