package com.telvavex.softstarters.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavex.softstarters.dao.DBManager;

/**
 * Base class of the app's activities; it opens the app's database for the screens that read it.
 */
public class AppHelperActivity extends AppCompatActivity {

    /**
     * Static, so it is null until the first activity's onCreate runs, then set again by each
     * activity created.
     */
    public static DBManager database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is passed, not the activity, since the result is kept in a
        // static field that outlives any one activity.
        database = DBManager.getInstance(getApplicationContext());
    }
}
