/* Stand-in for the Baidu map SDK (a renderer, not rebuilt): a marker on the map. */
package com.baidu.mapapi.map;

public class Marker {
}
