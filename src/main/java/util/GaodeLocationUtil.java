/*
 * Process-wide wrapper around an AMap location client that hands location results to one listener.
 * get creates the shared instance lazily with double-checked locking, and setting a listener
 * starts the client if it is not running. Each client callback is passed to the UI thread, turned
 * into a GaodeLocation on success or reported as an error code on failure, and the client is
 * stopped right after. A new listener registration is therefore what starts another fix. As an
 * ICountDown, complete also stops the client, and next ignores its values.
 */
package util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.xuexiang.rxutil2.rxjava.task.RxUITask;

import model.GaodeLocation;

import rx.ICountDown;
import rx.RxJavaUtils;

public class GaodeLocationUtil implements ICountDown
{

    private static GaodeLocationUtil locationUtil;
    public MyLocationListener mMyLocationListener;
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;

    GaodeLocationListener gaodeLocationListener;

    public GaodeLocationUtil(Context context)
    {
        // Uses the application context, so the shared instance keeps no reference to the Activity
        // or Service that was passed in.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mMyLocationListener = new MyLocationListener();
        mLocationClient.setLocationListener(mMyLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 1000 * 2 = 2000 ms between fixes while the client runs in high-accuracy mode.
        mLocationOption.setInterval(1000 * 2);
        mLocationClient.setLocationOption(mLocationOption);
    }


    /**
     * Only the first call's context is used, and later calls return the existing instance whatever
     * context they pass.
     */
    public static GaodeLocationUtil get(Context context)
    {
        if (locationUtil == null)
        {
            synchronized (GaodeLocationUtil.class)
            {
                if (locationUtil == null)
                {
                    locationUtil = new GaodeLocationUtil(context);
                }
            }
        }
        return locationUtil;
    }


    private void stopLocation()
    {
        if(mLocationClient!=null){
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void next(Long aLong)
    {

    }

    @Override
    public void complete()
    {
        stopLocation();
    }

    public class MyLocationListener implements AMapLocationListener
    {
        final GaodeLocationUtil owner = GaodeLocationUtil.this;

        @Override
        public void onLocationChanged(AMapLocation amapLocation)
        {
            // The listener is read inside the UI task, so it is the listener set when the task
            // runs that receives the result.
            RxJavaUtils.doInUIThread(new RxUITask<AMapLocation>(amapLocation)
            {
                @Override
                public void doInUIThread(AMapLocation data)
                {
                    // With no listener set, the result is dropped.
                    if (gaodeLocationListener != null)
                    {
                        if (data.getErrorCode() == AMapLocation.LOCATION_SUCCESS)
                        {
                            GaodeLocation gaodeLocation = new GaodeLocation();
                            gaodeLocation.setProvince(data.getProvince());
                            gaodeLocation.setCity(data.getCity());
                            gaodeLocation.setDistrict(data.getDistrict());
                            gaodeLocation.setStreetNum(data.getStreetNum());
                            gaodeLocation.setLongitude(data.getLongitude());
                            gaodeLocation.setLatitude(data.getLatitude());
                            gaodeLocation.setAddress(data.getAddress());
                            // adCode is assigned as a field, while the other values go through
                            // setters.
                            gaodeLocation.adCode = data.getAdCode();
                            gaodeLocationListener.onLocation(gaodeLocation);
                        } else
                        {
                            gaodeLocationListener.fail(data.getErrorCode());
                        }
                    }
                }
            });
            // Stops the client on the callback thread without waiting for the UI task to run.
            stopLocation();
        }
    }

    /**
     * Synchronized on this instance. It replaces any earlier listener, and it starts the client
     * only when the client is not already started, so calling it while a fix is pending does not
     * restart the client.
     */
    public synchronized void  setGaodeLocatinListener(GaodeLocationListener gaodeLocatinListener)
    {
        this.gaodeLocationListener = gaodeLocatinListener;
        if (mLocationClient != null && !mLocationClient.isStarted())
        {
            //启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * fail receives the AMap error code unchanged, and onLocation receives only successful fixes.
     */
    public interface GaodeLocationListener
    {
        void onLocation(GaodeLocation gaodeLocation);

        void fail(int code);
    }
}
