// Stand-in for the map SDK's camera update.
package ua;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public interface a { CameraPosition a(CameraPosition current); }
