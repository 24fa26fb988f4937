/*
 * Stand-in for the Baidu location SDK (a device service, not rebuilt): after start(), each
 * registered listener gets one fix, posted to the main thread. The fix is the device's newest last
 * known location from Android's LocationManager (GPS or network) and, when the option asks for an
 * address, its city from Geocoder; with no known location it is a failed fix (TypeCriteriaException)
 * at 0, 0.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        for (final BDLocationListener listener : new ArrayList<>(listeners)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (started && listeners.contains(listener)) {
                        listener.onReceiveLocation(locate());
                    }
                }
            });
        }
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        Location newest = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: this one knows nothing
            }
        }
        if (newest == null) {
            return new BDLocation(null, null);
        }
        Address address = null;
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
                address = found == null || found.isEmpty() ? null : found.get(0);
            } catch (IOException e) {
                // no geocoder answer: a fix without address
            }
        }
        // Latitude and longitude pass on as Android reports them, whatever coordinate type the
        // option names, while Baidu's SDK converts them to the requested type such as bd09ll.
        return new BDLocation(newest, address);
    }
}
