package com.selnetor.domain.model.user;

/**
 * Posted on the EventBus when a call is answered 401: the session is over, msg is toasted.
 */
public class EventLogIn {
    private String msg;

    public EventLogIn(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
