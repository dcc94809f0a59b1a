package com.android.support;

import java.lang.reflect.Method;

/**
 * A responder method bound to its responder.
 */
public final class ReflectiveCall {
    public Object target;
    public Method method;

    public void setTarget(Object target) {
        this.target = target;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public Object invoke(Object... args) throws Exception {
        return method.invoke(target, args);
    }
}
