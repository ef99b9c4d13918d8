/*
 * Abstract base for loading home-screen data. A subclass supplies two observables, one for current
 * products and one for past events. Both request paths run the same chain: subscribe on a
 * background executor, deliver on the post-execution thread's scheduler, and store the handle in
 * one composite subscription. getHomeProducts chooses the path from its boolean flag.
 * unsubscribe() cancels every handle gathered from either path.
 */
package com.selnetor.domain.interactor;

import com.selnetor.data.executor.JobExecutor;
import com.selnetor.data.executor.PostExecutionThread;
import com.selnetor.data.executor.ThreadExecutor;
import com.selnetor.data.executor.UIThread;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class HomeCase {
    /**
     * Package-private and not final. Each request wraps the current value with Schedulers.from, so
     * this field decides where the built observable's work runs.
     */
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;

    private CompositeSubscription subscription = new CompositeSubscription();

    public HomeCase() {
        threadExecutor = new JobExecutor();
        postExecutionThread = new UIThread();
    }


    public void getHomeProducts(Subscriber homeCaseSubscriber, HashMap<String, Object> params, boolean isPastEvents) {
        // With true, the call is identical to getPastEvents and the params go to the past-events
        // builder; with false, the home builder runs instead.
        if (isPastEvents) {
            getPastEvents(homeCaseSubscriber, params);
        } else {
            subscription.add(this.buildHomeCaseObservable(params)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribe(homeCaseSubscriber));
        }
    }

    public void getPastEvents(Subscriber homeCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildPastEventsCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(homeCaseSubscriber));
    }


    /**
     * Cancels every request started so far; later requests can still be made.
     */
    public void unsubscribe() {
        // The composite is private and this class only ever clears it, never unsubscribes it, so
        // this check passes on every call and clear() always runs.
        if (!subscription.isUnsubscribed()) {
            subscription.clear();
        }
    }

    protected abstract Observable buildHomeCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildPastEventsCaseObservable(HashMap<String, Object> params);
}
