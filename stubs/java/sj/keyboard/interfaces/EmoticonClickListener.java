// Stand-in for sj.keyboard (XhsEmoticonsKeyboard 0.2.x): not served by any registry here.
// Told of each tap in the emoticon pages: the item, the set's action type, and whether it was the
// delete button.
package sj.keyboard.interfaces;

public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
