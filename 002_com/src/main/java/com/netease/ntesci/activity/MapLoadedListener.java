/*
 * Once the AMap map has loaded, centres it on the activity's violation coordinates at zoom level
 * 17 and adds a marker there that cannot be dragged. The violation must already be set on the
 * activity when the map finishes loading, because its latitude and longitude strings are parsed
 * here.
 */
package com.netease.ntesci.activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

class MapLoadedListener implements AMap.OnMapLoadedListener {
        final ViolationDetailActivity activity;
        MapLoadedListener(ViolationDetailActivity activity) {
            this.activity = activity;
        }
        /**
         * 设置地图中心点，并添加Marker。
         */
        public void onMapLoaded() {
            // Double.parseDouble throws on a null or non-numeric string, so this expects valid
            // coordinate text from the violation.
            double latitude = Double.parseDouble(activity.violation.getLatitude());
            double longitude = Double.parseDouble(activity.violation.getLongitude());
            LatLng latLng = new LatLng(latitude, longitude);
            activity.aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            // Centre and zoom are sent as two separate camera updates, centre first.
            activity.aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(false);

            //添加Marker显示定位位置
            activity.aMap.addMarker(markerOptions);
        }
    }
