/*
 * Provides one lazily built Room database for the app, named by a string resource, that exposes
 * the favorites DAO.
 */
package com.dalnolin.app.network.local.database.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dalnolin.app.R;

public abstract class BookRoomDatabase extends RoomDatabase {
    public static BookRoomDatabase instance;

    public abstract MyBookDAO myBookDAO();

    public static BookRoomDatabase getInstance(Context context) {
        // The first caller's context and resource name fix the instance; later calls return it
        // unchanged.
        if (instance == null) {
            RoomDatabase.Builder<BookRoomDatabase> builder = Room.databaseBuilder(context, BookRoomDatabase.class,
                            context.getResources().getString(R.string.database_name));
            // allow queries on the main thread
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}
