/*
 * A process-wide event bus over a PublishSubject. post may be called from any thread. register
 * filters events by class and delivers them on the Android main thread. Subscribers see only
 * events posted after they register, and delivery continues until the returned Disposable is
 * disposed.
 */
package com.uf1688.waterfilter;

import com.uf1688.mylibrary.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：只收到注册之后发出的事件，在主线程回调
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    /**
     * toSerialized orders concurrent onNext calls made from different threads.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Disposable register(Class<T> eventType, Consumer<T> consumer) {
        return bus.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.e("event handler failed: " + throwable);
                    }
                });
    }
}
