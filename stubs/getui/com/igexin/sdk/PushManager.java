// Stand-in for Getui push (com.igexin.sdk.PushManager). initialize gives the app a client id: the one
// in the System property "app.pushClientId" (set by the start command), else a fixed stand-in id;
// "none" stands for a phone that gets no client id, and nothing is delivered. It is delivered the way
// the SDK does, by starting the app's GTIntentService subclass (found among the manifest's services)
// with GTIntentService.ACTION_CLIENT_ID. Nothing is registered with any server.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        String clientId = System.getProperty("app.pushClientId", "standin0000000000000000000000cid");
        if (clientId.equals("none")) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) {
                return;
            }
            for (ServiceInfo service : info.services) {
                Class<?> cls;
                try {
                    cls = Class.forName(service.name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (GTIntentService.class.isAssignableFrom(cls)) {
                    Intent intent = new Intent(context, cls);
                    intent.setAction(GTIntentService.ACTION_CLIENT_ID);
                    intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId);
                    context.startService(intent);
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("PushManager", "initialize", e);
        }
    }
}
