/*
 * Shows a full-screen start page whose button opens MainActivity only when a mobile or Wi-Fi
 * network reports connected. Otherwise a short toast asks the user to connect, and the user stays
 * on this page.
 */
package com.lanralor.naat.book;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

public class SplashActivity extends AppCompatActivity
{
    private final int SPLASH_DISPLAY_LENGTH = 1500;
    private Button mBtnStart;

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        setContentView(R.layout.activity_splash);

        mBtnStart = findViewById(R.id.mBtnStart);
        // FLAG_FULLSCREEN hides the status bar for this window while the start page is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable())
                {
                    /* Create an Intent that will start the main activity. */
                    Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                    SplashActivity.this.startActivity(mainIntent);
                    // Finishing after the launch removes the start page from the back stack, so
                    // pressing back in MainActivity does not return here.
                    SplashActivity.this.finish();
                }
                else
                {
                    Toast.makeText(SplashActivity.this, "Please Connect to the internet to proceed", Toast.LENGTH_SHORT).show();
                }
            }
        } );
    }

    /*to check if there is some type of network available*/
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // True if either transport is CONNECTED. A null NetworkInfo, as on a device without that
        // radio, counts as not connected. For example, Wi-Fi connected with mobile null gives
        // true, while a link over any other transport gives false.
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }
}
