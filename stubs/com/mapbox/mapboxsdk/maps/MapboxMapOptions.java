// Stand-in for the map SDK's map options.
package com.mapbox.mapboxsdk.maps;

public class MapboxMapOptions {
}
