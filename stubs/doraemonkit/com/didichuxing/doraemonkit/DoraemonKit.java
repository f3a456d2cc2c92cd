// Stand-in for DoraemonKit (com.didichuxing.doraemonkit.DoraemonKit), the debug tool panel: keeps the
// app's kits (calling their onAppInit) and web door callback; no floating panel is shown.
package com.didichuxing.doraemonkit;

import android.app.Application;

import com.didichuxing.doraemonkit.kit.IKit;
import com.didichuxing.doraemonkit.kit.webdoor.WebDoorManager;

import java.util.ArrayList;
import java.util.List;

public class DoraemonKit {
    private static final List<IKit> sKits = new ArrayList<>();

    private DoraemonKit() {
    }

    public static void install(Application app, List<?> selfKits) {
        sKits.clear();
        if (selfKits == null) {
            return;
        }
        for (Object kit : selfKits) {
            if (kit instanceof IKit) {
                sKits.add((IKit) kit);
                ((IKit) kit).onAppInit(app);
            }
        }
    }

    public static void setWebDoorCallback(WebDoorManager.WebDoorCallback callback) {
        WebDoorManager.getInstance().setWebDoorCallback(callback);
    }
}
