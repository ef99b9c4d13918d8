package com.selnetor.domain.interactor;

import com.selnetor.data.executor.JobExecutor;
import com.selnetor.data.executor.PostExecutionThread;
import com.selnetor.data.executor.ThreadExecutor;
import com.selnetor.data.executor.UIThread;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Base for order use cases. All three requests share one subscription field, so starting one
 * replaces the handle of any earlier request.
 */
public abstract class OrderCase {
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;

    private Subscription subscription = Subscriptions.empty();

    public OrderCase() {
        threadExecutor = new JobExecutor();
        postExecutionThread = new UIThread();
    }


    /**
     * The built observable runs on the job executor and the subscriber is called on the UI thread
     * scheduler.
     */
    public void getOrderListData(Subscriber OrderCaseSubscriber, HashMap<String, Object> params) {
            subscription = this.buildOrderListCaseObservable(params)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribe(OrderCaseSubscriber);
    }


    public void getOrderInfoData(Subscriber OrderCaseSubscriber, HashMap<String, Object> params) {
        subscription = this.buildOrderInfoCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(OrderCaseSubscriber);
    }


    public void postOrderSubmitData(Subscriber OrderCaseSubscriber, HashMap<String, Object> params) {
        subscription = this.buildOrderSubmitCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(OrderCaseSubscriber);
    }

    /**
     * Only the request started last is cancelled. Once it is unsubscribed, later calls do nothing.
     */
    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Subclasses return the plain stream. The public methods add subscribeOn and observeOn, and
     * the raw Observable type leaves the subscriber's element type unchecked.
     */
    protected abstract Observable buildOrderListCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildOrderInfoCaseObservable(HashMap<String, Object> params);
    protected abstract Observable buildOrderSubmitCaseObservable(HashMap<String, Object> params);
}
