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
 * Base for the product use case. It uses the same subscribeOn and observeOn pairing as the other
 * case classes.
 */
public abstract class ProductCase {
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;

    private Subscription subscription = Subscriptions.empty();

    public ProductCase() {
        threadExecutor = new JobExecutor();
        postExecutionThread = new UIThread();
    }


    /**
     * Runs the built observable on the job executor and delivers it to the subscriber on the UI
     * thread.
     */
    public void getProductData(Subscriber ProductCaseSubscriber, HashMap<String, Object> params) {
            subscription = this.buildProductCaseObservable(params)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribe(ProductCaseSubscriber);
    }

    /**
     * Only the request started last is cancelled. Once it is unsubscribed, nothing more happens.
     */
    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected abstract Observable buildProductCaseObservable(HashMap<String, Object> params);

}
