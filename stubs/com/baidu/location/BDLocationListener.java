/* Stand-in for the Baidu location SDK (a device service, see LocationClient): receives a fix. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
