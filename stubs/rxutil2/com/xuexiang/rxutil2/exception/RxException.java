// Stand-in for RxUtil2 (com.xuexiang.rxutil2.exception.RxException): an error delivered to a BaseSubscriber.
package com.xuexiang.rxutil2.exception;

public class RxException extends Exception {
    public RxException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
