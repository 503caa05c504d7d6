/*
 * Hosts a Google MapView. onCreate binds the view and, inside a runnable, forwards onCreate and
 * onResume to it and initialises the Maps SDK. It then checks Google Play services and either
 * shows the platform error dialog or requests the map asynchronously, which arrives in onMapReady.
 */
package com.NorlaVex.futures.UI;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.NorlaVex.futures.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {
    ConstraintLayout cl_map;
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        MapView mapView = findViewById(R.id.map);
        // onCreate already runs on the UI thread, so runOnUiThread executes the runnable at once
        // rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Errors from creating the map view are swallowed, so the finally block still
                    // resumes the view and initialises the SDK.
                    mapView.onCreate(savedInstanceState);
                } catch (Exception e) {
                    // 创建失败时忽略，继续初始化
                } finally {
                    mapView.onResume();
                    try {
                        MapsInitializer.initialize(MapActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //检查Google Play services是否可用。
                int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(MapActivity.this);
                if (resultCode != ConnectionResult.SUCCESS) {
                    // Request code 0 is passed along with the error dialog for the failing result
                    // code.
                    Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, MapActivity.this, 0);
                    dialog.show();
                } else {
                    //成功后将触发onMapReady(GoogleMap map)监听器
                    mapView.getMapAsync(MapActivity.this);
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
