package com.quavero.utilizr.eventBus

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

object RxBus {

    /**
     * PublishSubject keeps no history, so a listener sees only events published after it
     * subscribed. Listeners run on the publishing thread, and ofType also passes subclasses of the
     * requested class.
     */
    val publisher = PublishSubject.create<Any>()

    /**
     * Publish a new event.
     * All components that have created a listener for this particular event's class will receive the event.
     */
    fun publish(event: Any) = publisher.onNext(event)

    /**
     * Get an observable which is subscribed to the specific event's class.
     */
    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    /**
     * Subscribe to an event and perform an additional action, such as consuming it.
     * Additional actions cannot be added if the observable "listen" method is used.
     * @return Disposable which can be used to stop listening to the event.
     */
    inline fun <reified EVENT> subscribe(crossinline subscriber: (event: EVENT) -> Unit): Disposable = publisher
        .ofType(EVENT::class.java)
        .subscribe { event ->
            subscriber(event)
        }


}
