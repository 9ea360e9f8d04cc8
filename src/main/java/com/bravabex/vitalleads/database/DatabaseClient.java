package com.bravabex.vitalleads.database;

import android.content.Context;

import androidx.room.Room;

import com.bravabex.vitalleads.utility.Constants;

/**
 * Opens the app's Room database. The screens query it on the main thread, so main-thread queries
 * are allowed.
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;

    private final BravabexRoomDatabase appDatabase;

    public DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), BravabexRoomDatabase.class, Constants.DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(context);
        }
        return mInstance;
    }

    public BravabexRoomDatabase getAppDatabase() {
        return appDatabase;
    }
}
