/*
 * Callable that loads the given URI into the auxiliary view and then returns true. The result is
 * fixed and only shows that loadUri returned without throwing.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.net.Uri;

import java.util.concurrent.Callable;

class UriLoadCallable implements Callable<Boolean> {
    final PolyvAuxiliaryVideoView view;
    final Uri uri;

    UriLoadCallable(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView, Uri uri) {
        this.view = polyvAuxiliaryVideoView;
        this.uri = uri;
    }

    public Boolean call() {
        view.loadUri(uri);
        return true;
    }
}
