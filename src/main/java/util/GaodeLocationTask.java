/*
 * Turns an AMap location result into the app's GaodeLocation model on the UI thread and passes it,
 * or its error code, to the gaodeLocationListener of the listener's owner. The task holds two
 * AMapLocation values: the task data handed to RxUITask, which decides whether any work happens
 * and supplies the address, and the stored location, which supplies the error code, coordinates
 * and place fields.
 */
package util;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.xuexiang.rxutil2.rxjava.task.RxUITask;

import model.GaodeLocation;

class GaodeLocationTask extends RxUITask<AMapLocation> {
    GaodeLocationTask(GaodeLocationUtil.MyLocationListener listener, AMapLocation taskData, AMapLocation location) {
        super(taskData);
        this.locationListener = listener;
        this.amapLocation = location;
    }

    @Override
    public void doInUIThread(AMapLocation aMapLocation) {
        // A null task data means nothing is reported at all, neither success nor failure.
        if (aMapLocation != null) {
            // Error code 0 takes the success path; any other code is logged and passed to fail.
            if (this.amapLocation.getErrorCode() == 0) {
                GaodeLocation location = new GaodeLocation();
                location.latitude = this.amapLocation.getLatitude();
                location.longitude = this.amapLocation.getLongitude();
                location.city = this.amapLocation.getCity();
                location.province = this.amapLocation.getProvince();
                location.adCode = this.amapLocation.getAdCode();
                location.poiName = this.amapLocation.getPoiName();
                // The address comes from the task data, not from the stored location like the
                // other fields.
                location.address = aMapLocation.getAddress();
                // The owner's listener is looked up at callback time and may be null, in which
                // case the result is dropped.
                if (this.locationListener.owner.gaodeLocationListener != null) {
                    this.locationListener.owner.gaodeLocationListener.onLocation(location);
                }
            } else {
                int code = this.amapLocation.getErrorCode();
                Log.e("AmapError", "location Error, ErrCode:" + code + ", errInfo:" + this.amapLocation.getErrorInfo());
                if (this.locationListener.owner.gaodeLocationListener != null) {
                    this.locationListener.owner.gaodeLocationListener.fail(code);
                }
            }

        }
    }

    final GaodeLocationUtil.MyLocationListener locationListener;
    final AMapLocation amapLocation;
}
