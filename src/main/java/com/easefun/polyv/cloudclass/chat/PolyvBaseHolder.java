/*
 * Gives subclasses an array of extra objects alongside their own fields. Each varargs call
 * replaces the whole array, and before any call toString prints it as null.
 */
package com.easefun.polyv.cloudclass.chat;

import java.util.Arrays;

public abstract class PolyvBaseHolder {
    private Object[] objects;

    public Object[] getObjects() {
        return objects;
    }

    public void setObjects(Object... objects) {
        this.objects = objects;
    }

    @Override
    public String toString() {
        return "PolyvBaseHolder{" +
                "objects=" + Arrays.toString(objects) +
                '}';
    }
}
