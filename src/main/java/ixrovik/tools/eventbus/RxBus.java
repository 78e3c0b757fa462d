package ixrovik.tools.eventbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 事件总线: a screen registers itself and gets an Observable of the EventCenters posted from then
 * on, until it unregisters. Every registered screen gets every event and picks by its code.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Map<Object, List<Subject<EventCenter, EventCenter>>> subjects = new HashMap<>();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public synchronized Observable<EventCenter> register(Object tag) {
        List<Subject<EventCenter, EventCenter>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        // Each registration gets its own subject. toSerialized lets posts from several threads
        // reach it one at a time. One tag may hold several streams, and unregister ends them all
        // together.
        Subject<EventCenter, EventCenter> subject = PublishSubject.<EventCenter>create().toSerialized();
        list.add(subject);
        return subject;
    }

    /**
     * Ends every stream the tag registered; its subscribers get onCompleted and no more events.
     */
    public synchronized void unregister(Object tag) {
        List<Subject<EventCenter, EventCenter>> list = subjects.remove(tag);
        if (list != null) {
            for (Subject<EventCenter, EventCenter> subject : list) {
                subject.onCompleted();
            }
        }
    }

    public void post(EventCenter event) {
        // Subjects are copied under the lock and fed outside it, so subscriber code runs without
        // the lock and may register or unregister meanwhile. A subject unregistered after the copy
        // still gets this event, which a completed subject drops.
        List<Subject<EventCenter, EventCenter>> all = new ArrayList<>();
        synchronized (this) {
            for (List<Subject<EventCenter, EventCenter>> list : subjects.values()) {
                all.addAll(list);
            }
        }
        for (Subject<EventCenter, EventCenter> subject : all) {
            subject.onNext(event);
        }
    }
}
