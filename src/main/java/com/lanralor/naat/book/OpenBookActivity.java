/*
 * When created, reads the UTF-8 asset naat_book.txt in full into mTxtBook; if opening or reading
 * the asset fails, the book_error toast appears instead.
 */
package com.lanralor.naat.book;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Scanner;

/**
 * Shows this app's book, a text file in the assets.
 */
public class OpenBookActivity extends AppCompatActivity
{
    private TextView mTxtBook;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_book);

        mTxtBook = findViewById(R.id.mTxtBook);
        try
        {
            // With \\A, which matches only at the start of input, as the delimiter, next() returns
            // the file's whole content; an empty file has no token, and next() throws
            // NoSuchElementException, not IOException.
            mTxtBook.setText(new Scanner(getAssets().open("naat_book.txt"), "UTF-8").useDelimiter("\\A").next());
        }
        catch (IOException e)
        {
            // The text view is left with its layout text.
            Toast.makeText(this, R.string.book_error, Toast.LENGTH_SHORT).show();
        }
    }
}
