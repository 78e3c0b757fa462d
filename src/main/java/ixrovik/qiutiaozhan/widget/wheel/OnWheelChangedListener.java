package ixrovik.qiutiaozhan.widget.wheel;

/**
 * Told each time the current item of a WheelView changes.
 */
public interface OnWheelChangedListener {
    /**
     * oldValue and newValue are item indexes and are never equal.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
