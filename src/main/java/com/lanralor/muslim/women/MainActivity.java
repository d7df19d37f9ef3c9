/*
 * The app's second screen: it inflates activity_main and, when its one button is tapped, starts
 * ReadActivity. Nothing calls finish(), so this screen stays on the back stack and Back from the
 * reader returns here.
 */
package com.lanralor.muslim.women;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The way on from the splash: its one button opens ReadActivity.
 */
public class MainActivity extends AppCompatActivity
{
    private Button mBtnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mBtnNext = findViewById(R.id.mBtnNext);

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed because inside the anonymous listener a plain this
                // is the listener, not a Context.
                startActivity(new Intent(MainActivity.this, ReadActivity.class));
            }
        } );
    }
}
