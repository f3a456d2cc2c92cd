// Stand-in for the POLYV cloud-class SDK's request runner (com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
// the SDK is not served): runs the request off the main thread and hands the body, read with Gson as the
// callback's type, to the callback on the main thread.
package com.easefun.polyv.foundationsdk.net;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class PolyvResponseExcutor {
    public static <T> Disposable excuteUndefinData(Observable<ResponseBody> observable, final PolyvrResponseCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io())
                .map(body -> body.string())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String body) {
                        T bean;
                        try {
                            bean = new Gson().fromJson(body, beanType(callback));
                        } catch (Exception e) {
                            callback.onFailure(new PolyvResponseBean<T>(body));
                            return;
                        }
                        callback.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    private static Type beanType(PolyvrResponseCallback<?> callback) {
        Type type = callback.getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
