/*
 * Declares one contract: implementations return the RxJava Scheduler they choose.
 */
package com.selnetor.data.executor;

import rx.Scheduler;

/**
 * PostExecutionThread定义了好几个execution threads 运行，可以基于实现将其定义。
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
