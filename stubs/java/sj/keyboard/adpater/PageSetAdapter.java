// Stand-in for sj.keyboard (XhsEmoticonsKeyboard 0.2.x): not served by any registry here.
// The emoticon sets the keyboard shows, in order.
package sj.keyboard.adpater;

import java.util.ArrayList;

import sj.keyboard.data.PageSetEntity;

public class PageSetAdapter {
    private final ArrayList<PageSetEntity> pageSetEntityList = new ArrayList<>();

    public void add(PageSetEntity pageSetEntity) {
        pageSetEntityList.add(pageSetEntity);
    }

    public ArrayList<PageSetEntity> getPageSetEntityList() {
        return pageSetEntityList;
    }
}
