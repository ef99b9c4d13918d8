/*
 * Abstract base for one product-data request. The subclass builds the observable from the
 * parameter map. getProductData runs it on the job executor, delivers to the subscriber on the
 * post-execution scheduler, and keeps the handle so unsubscribe() can cancel it.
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

public abstract class ProductCase {
    /**
     * Wrapped by Schedulers.from on every request, so the value held at call time decides where
     * work runs.
     */
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;

    private CompositeSubscription subscription = new CompositeSubscription();

    public ProductCase() {
        threadExecutor = new JobExecutor();
        postExecutionThread = new UIThread();
    }


    public void getProductData(Subscriber productCaseSubscriber, HashMap<String, Object> params) {
            subscription.add(this.buildProductCaseObservable(params)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribe(productCaseSubscriber));
    }

    /**
     * Cancels every request started so far; later requests can still be made.
     */
    public void unsubscribe() {
        // The private composite is only cleared here, never closed, so this check passes every
        // time.
        if (!subscription.isUnsubscribed()) {
            subscription.clear();
        }
    }

    protected abstract Observable buildProductCaseObservable(HashMap<String, Object> params);

}
