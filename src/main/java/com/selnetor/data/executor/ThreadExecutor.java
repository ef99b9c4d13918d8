package com.selnetor.data.executor;

import java.util.concurrent.Executor;

/**
 * Executor implementations 可以同时使⽤不同的线程策略，例如调度程序、⼀个asyncTask或者一个简单的线程。
 */
public interface ThreadExecutor extends Executor {
    /* Marker interface */
}
