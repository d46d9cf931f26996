/*
 * Process-wide event bus keyed by tag. register creates a new serialized PublishSubject under a
 * tag and returns it. unregister removes that subject, and drops the tag once its list is empty.
 * post looks up subjects under the event's simple class name, so a subscriber receives an event
 * only if it registered with that exact string. Events whose classes share a simple name share a
 * tag.
 */
package com.jz.community.basecomm.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件总线：register 按标签订阅，post 发给以事件类名为标签的订阅者
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * The lists are plain ArrayLists. Every access to them runs under this object's lock, through
     * the synchronized methods or the synchronized block in post.
     */
    private final ConcurrentHashMap<Object, List<Subject>> subjectMap = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /**
     * clazz only fixes the generic type of the returned Observable. It is not used for lookup.
     */
    public synchronized <T> Observable<T> register(Object tag, Class<T> clazz) {
        List<Subject> subjects = subjectMap.get(tag);
        if (subjects == null) {
            subjects = new ArrayList<>();
            subjectMap.put(tag, subjects);
        }
        // toSerialized makes onNext safe to call from several posting threads at once.
        Subject<T> subject = PublishSubject.<T>create().toSerialized();
        subjects.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjects = subjectMap.get(tag);
        if (subjects != null && observable != null) {
            // Removal uses equals, and the caller holds the same Subject object that register
            // returned, so passing it back removes that subscription.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMap.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        List<Subject> snapshot;
        synchronized (this) {
            // The list is copied under the lock and delivered outside it. A subscriber can
            // therefore register or unregister during delivery without modifying the list being
            // iterated. Delivery runs on the posting thread.
            List<Subject> subjects = subjectMap.get(event.getClass().getSimpleName());
            snapshot = subjects != null ? new ArrayList<>(subjects) : null;
        }
        if (snapshot != null) {
            for (Subject subject : snapshot) {
                subject.onNext(event);
            }
        }
    }
}
