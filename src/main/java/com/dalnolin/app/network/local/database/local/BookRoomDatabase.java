package com.dalnolin.app.network.local.database.local;

import android.content.Context;

import c.v.x;

import com.dalnolin.app.R;

public abstract class BookRoomDatabase extends x {
    public static BookRoomDatabase instance;

    public abstract MyBookDAO myBookDAO();

    /**
     * Built once. Later calls return the same instance whatever context they pass. The file name
     * comes from a string resource.
     */
    public static BookRoomDatabase getInstance(Context context) {
        if (instance == null) {
            x.a builder = b.a.b.b.c_2.a(context, BookRoomDatabase.class,
                            context.getResources().getString(R.string.database_name));
            // allow queries on the main thread
            builder.h = true;
            instance = (BookRoomDatabase) builder.a();
        }
        return instance;
    }
}
