/*
 * Single-method interface that yields a string key for an HTTP task.
 */
package com.selnetor.data.okhttp;

public interface HttpCycleContext {
  String getHttpTaskKey();
}
