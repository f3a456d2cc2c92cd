// Stand-in for the AMap (Gaode) location SDK (com.amap.api.location.AMapLocationClient): a location
// device. startLocation reports one location to the listener on the main thread: the one that the
// System property "app.location" gives (set by the start command) as
//   latitude,longitude,province,city,district,adCode
// e.g. "39.908,116.397,北京市,北京市,东城区,110101"; when the property is unset or empty (or not in that
// form) it reports the SDK's error 13 (location failed), so the app's own "no location" path runs.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void startLocation() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStarted && mListener != null) {
                    mListener.onLocationChanged(locate());
                }
            }
        });
    }

    public void stopLocation() {
        mStarted = false;
    }

    private static AMapLocation locate() {
        String setting = System.getProperty("app.location", "");
        String[] parts = setting.split(",", -1);
        AMapLocation location = new AMapLocation("lbs");
        if (TextUtils.isEmpty(setting) || parts.length < 6) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
            return location;
        }
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("定位失败");
            return location;
        }
        location.setProvince(parts[2].trim());
        location.setCity(parts[3].trim());
        location.setDistrict(parts[4].trim());
        location.setAdCode(parts[5].trim());
        location.setAddress(parts[2].trim() + parts[3].trim() + parts[4].trim());
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setErrorInfo("success");
        return location;
    }
}
