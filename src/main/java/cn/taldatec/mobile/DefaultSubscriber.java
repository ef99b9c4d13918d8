/*
 * Base RxJava subscriber whose onCompleted and onNext do nothing, so subclasses override only what
 * they need. onError acts only on NetworkConnectionException; every other error is ignored.
 */
package cn.taldatec.mobile;

import cn.taldatec.mobile.app.SpringApplication;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.string.StringUtil;
import com.selnetor.data.executor.NetworkConnectionException;
import com.selnetor.domain.model.user.EventLogIn;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 默认的接受者，如果需要定制，可以自己重写里面的方法
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A 401 status posts a login-timeout EventLogIn on the default EventBus. Any other status
        // with a non-empty message shows it as a toast on the current activity.
        if (e instanceof NetworkConnectionException) {
            NetworkConnectionException exception = ((NetworkConnectionException) e);
            if (exception != null) {
                if (exception.getStatus() == 401) {
                    EventBus.getDefault().post(new EventLogIn("登录超时，请重新登陆."));
                } else {
                    if (!StringUtil.isEmpty(exception.getMessage())) {
                        MToast.showToast(SpringApplication.getInstance()
                                .getCurrentActivity(), exception.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onNext(T t) {

    }
}
