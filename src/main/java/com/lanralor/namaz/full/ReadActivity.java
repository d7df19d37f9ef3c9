/*
 * Shows the reading screen with a banner ad and a read button that leads to OpenBookActivity. One
 * interstitial ad is built in onCreate and requested in onStart. A click shows that ad if it has
 * loaded, and the ad's close listener then opens the book; otherwise the book opens at once.
 */
package com.lanralor.namaz.full;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ReadActivity extends AppCompatActivity {

    private Button mBtnRead;
    private AdView adViewR;
    private InterstitialAd interstitialAdR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);

        mBtnRead = findViewById(R.id.mBtnRead);

        //AdMob Banner Ad Read Activity
        adViewR = findViewById(R.id.adViewR);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewR.loadAd(adRequest);

        //ad InterstitialAd
        interstitialAdR = new InterstitialAd(this);
        interstitialAdR.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Opening the book when the ad closes is what moves the user on after an ad; without it,
        // the ad path would return to this screen.
        interstitialAdR.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                startActivity(new Intent(ReadActivity.this, OpenBookActivity.class));
            }
        });

        mBtnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // Not loaded also covers a pending or failed request, so the click skips the ad
                // instead of waiting for it.
                if (interstitialAdR.isLoaded())
                {
                    interstitialAdR.show();
                }
                else
                {
                    startActivity(new Intent(ReadActivity.this, OpenBookActivity.class));
                }
            }
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs after onCreate and again on each return from OpenBookActivity, so an ad that was
        // used is requested again before the next click.
        loadInterstitialAd();
    }

    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    private void loadInterstitialAd() {
        // Skips a new request while one is pending or an unshown ad is ready, so repeated starts
        // never stack requests or drop a ready ad.
        if (!interstitialAdR.isLoading() && !interstitialAdR.isLoaded())
        {
            AdRequest interRequest = new AdRequest.Builder().build();
            interstitialAdR.loadAd(interRequest);
        }
    }
}
