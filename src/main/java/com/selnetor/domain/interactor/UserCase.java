/*
 * Abstract base for account, subscription and payment requests that share one lifecycle. A
 * subclass implements the fourteen builders at the end, and each of the fourteen public methods
 * pairs one builder with the same scheduling chain. Because every handle sits in one set,
 * unsubscribe() cannot cancel a single request: it stops every login, code, password, subscription
 * and payment call still running. The parameter map reaches the builder unchanged, so each
 * subclass decides which keys it reads.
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
 * Base for user and payment use cases. Every public method subscribes its matching built
 * observable on the job executor and observes it on the UI thread. Every method also adds the
 * handle to the one shared composite subscription.
 */
public abstract class UserCase {

    /**
     * Package-private and not final. Each request rewraps the current executor with
     * Schedulers.from, so replacing it affects only requests made afterwards.
     */
    ThreadExecutor threadExecutor;
    /**
     * Its getScheduler() is the observeOn target, so onNext, onError and onCompleted on every
     * subscriber run there rather than on the executor.
     */
    PostExecutionThread postExecutionThread;

    /**
     * Starts empty so that unsubscribe() works before any request has been made.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    /**
     * Each instance builds its own executor and post-execution thread objects; nothing is passed
     * in.
     */
    public UserCase() {
        threadExecutor = new JobExecutor();
        postExecutionThread = new UIThread();
    }

    /**
     * Every request method adds to subscription. After a login followed by a payment call,
     * unsubscribe() cancels both.
     */
    public void userLogIn(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        // The builder is called right here on the caller's thread. Only the subscription work it
        // describes moves to the executor, so slow code in a builder body would still block the
        // caller.
        subscription.add(this.buildUserLogInCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }

    /**
     * The two payment calls differ only in the builder they use. Both land in the same cancel set
     * as login.
     */
    public void appAlipay(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildAppAlipayCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }

    public void appWeiXinPay(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildAppWeiXinPayCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }

    /**
     * A second call before the first finishes starts a second request. Both handles stay in the
     * set, and each delivers to its own subscriber.
     */
    public void getNationalitieCredentials(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildNationalitieCredentialsCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }

    /**
     * Create and delete go through separate builders but share the same subscription field.
     */
    public void postCreateSubscribe(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
            subscription.add(this.buildCreateSubscribeCaseObservable(params)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribe(userCaseSubscriber));
    }
    /**
     * Same shape as postCreateSubscribe. Nothing in this class orders a create and a delete issued
     * back to back, since each is subscribed independently.
     */
    public void postDeleteSubscribe(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildDeleteSubscribeCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }
    public void getMySubscribe(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildMySubscribeCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }


    /**
     * Observable and Subscriber are raw types here, so the element type is not checked. The
     * subscriber must accept whatever the matching builder emits.
     */
    public void getMyOrderCount(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
            subscription.add(this.buildMyOrderCountCaseObservable(params)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribe(userCaseSubscriber));
    }

    public void postMyRegistered(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildMyRegisteredCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }

    public void postModifyPassword(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildModifyPasswordCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }
    /**
     * The last six methods all follow the same three-step chain. To add a request, declare a
     * builder below and copy this pattern so its handle still reaches the shared subscription.
     */
    public void getCode(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildCodeCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }
    public void postUserLogInPhone(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildUserLogInPhoneCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }
    public void getPwdCode(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildPwdCodeCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }
    public void postRetrievePassword(Subscriber userCaseSubscriber, HashMap<String, Object> params) {
        subscription.add(this.buildRetrievePasswordCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(userCaseSubscriber));
    }
    /**
     * Cancels every request started so far; later requests can still be made.
     */
    public void unsubscribe() {
        // After clear() the composite holds zero handles and stays open. A login issued after
        // unsubscribe() is added and runs normally, and a second unsubscribe() in a row has
        // nothing to cancel.
        if (!subscription.isUnsubscribed()) {
            subscription.clear();
        }
    }

    /**
     * Each builder receives the caller's map as is. The public method subscribes to whatever the
     * builder returns, so deferred work in the observable starts only at that point.
     */
    protected abstract Observable buildUserLogInCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildAppAlipayCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildAppWeiXinPayCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildNationalitieCredentialsCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildCreateSubscribeCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildDeleteSubscribeCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildMySubscribeCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildMyOrderCountCaseObservable(HashMap<String, Object> params);

    protected abstract Observable buildMyRegisteredCaseObservable(HashMap<String, Object> params);
    protected abstract Observable buildModifyPasswordCaseObservable(HashMap<String, Object> params);
    protected abstract Observable buildCodeCaseObservable(HashMap<String, Object> params);
    protected abstract Observable buildUserLogInPhoneCaseObservable(HashMap<String, Object> params);
    protected abstract Observable buildPwdCodeCaseObservable(HashMap<String, Object> params);
    protected abstract Observable buildRetrievePasswordCaseObservable(HashMap<String, Object> params);
}
