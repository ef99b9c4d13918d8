/*
 * Abstract base for order list, order detail and order submit requests. A subclass builds each
 * observable from a parameter map; the public methods only add threading and keep the handle. The
 * build method itself runs on the caller's thread, while the subscription work moves to the job
 * executor. Results and errors reach the given subscriber on the post-execution thread's
 * scheduler. unsubscribe() can be called between or after requests, any number of times.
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

/**
 * Base for order use cases. All three requests are added to one composite subscription.
 */
public abstract class OrderCase {
    /**
     * Read at each request and wrapped with Schedulers.from, so replacing it affects only requests
     * made afterwards.
     */
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;

    private CompositeSubscription subscription = new CompositeSubscription();

    public OrderCase() {
        threadExecutor = new JobExecutor();
        postExecutionThread = new UIThread();
    }


    /**
     * Nothing prevents overlapping calls. Two list requests in a row leave two live handles in the
     * set, each delivering to its own subscriber until it finishes or is cleared.
     */
    public void getOrderListData(Subscriber orderCaseSubscriber, HashMap<String, Object> params) {
            subscription.add(this.buildOrderListCaseObservable(params)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribe(orderCaseSubscriber));
    }


    public void getOrderInfoData(Subscriber orderCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildOrderInfoCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(orderCaseSubscriber));
    }


    /**
     * Submit uses the same chain as the reads, so unsubscribe() before the result arrives stops
     * delivery to this subscriber along with every other pending request.
     */
    public void postOrderSubmitData(Subscriber orderCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildOrderSubmitCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(orderCaseSubscriber));
    }

    /**
     * Cancels every request started so far; later requests can still be made.
     */
    public void unsubscribe() {
        // clear() unsubscribes each stored handle and empties the set but keeps the composite
        // open. Calling unsubscribe() on the composite would instead make every later add() cancel
        // its handle at once.
        if (!subscription.isUnsubscribed()) {
            subscription.clear();
        }
    }

    protected abstract Observable buildOrderListCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildOrderInfoCaseObservable(HashMap<String, Object> params);
    protected abstract Observable buildOrderSubmitCaseObservable(HashMap<String, Object> params);
}
