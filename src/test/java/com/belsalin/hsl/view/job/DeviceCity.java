/*
 * Fixes where the device is for a test. locate() stores a city and puts a network-provider last
 * known location into Robolectric's LocationManager. This Geocoder shadow then answers every point
 * with a single Address whose locality is that city. isPresent always reports a geocoder, so a
 * check for one never skips the lookup.
 */
package com.belsalin.hsl.view.job;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Where the device is, for the Baidu location stand-in: its last known location, and the city its
 * Geocoder names for any point (tests use it with @Config(shadows = DeviceCity.class)).
 */
@Implements(Geocoder.class)
public class DeviceCity {

    /**
     * Static because locate() runs before any Geocoder or shadow instance exists. Passing null
     * leaves the locality unset.
     */
    private static String city;

    public static void locate(double lat, double lng, String city) {
        DeviceCity.city = city;
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The current time marks the fix as recent.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        // max is ignored: the answer always holds exactly one Address.
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        return Collections.singletonList(address);
    }
}
