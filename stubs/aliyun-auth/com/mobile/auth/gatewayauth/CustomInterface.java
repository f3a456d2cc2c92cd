// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.CustomInterface): click
// on a view the app adds to the carrier page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
