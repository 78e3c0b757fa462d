package ixrovik.tools.eventbus;

/**
 * Event posted on RxBus; subscribers switch on the code, and the default of -1 is overwritten by
 * every constructor.
 */
public class EventCenter<T> {
    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }
    /**
     * For events that carry only a code; getData then returns null.
     */
    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }


}
