/*
 * Stores and reads favourite books in the SQLite table MyBook through Room. The constructor
 * prepares one insert adapter, one delete-by-row adapter and three reusable shared statements, all
 * tied to the same RoomDatabase. Each write method borrows one of these, runs it inside a
 * transaction and gives the statement back. Most reads build a pooled RoomSQLiteQuery, take a
 * single int from the first cursor row and release both the cursor and the query. getFavItems
 * instead returns a Flowable that reruns its query and rebuilds every MyBook from the cursor each
 * time Room reports that MyBook changed.
 */
package com.dalnolin.app.network.local.database.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalnolin.app.network.local.database.modelDB.MyBook;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MyBookDAO_Impl implements MyBookDAO {

    /**
     * Shared database handle. Every adapter and statement below is built against it, and it owns
     * the transactions that each method opens.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<MyBook> __insertionAdapterOfMyBook;
    public final EntityDeletionOrUpdateAdapter<MyBook> __deletionAdapterOfMyBook;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteByBookId;
    public final SharedSQLiteStatement __preparedStmtOfUpdateCurrentPage;
    public final SharedSQLiteStatement __preparedStmtOfEmptyFavorite;

    public MyBookDAO_Impl(RoomDatabase database) {
        this.__db = database;
        // The placeholder order in createQuery must match the index used in bind: ID is 1, BookId
        // is 2, and so on up to BookCurrentPage at 13.
        this.__insertionAdapterOfMyBook = new EntityInsertionAdapter<MyBook>(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL so that SQLite assigns a new one
                return "INSERT OR ABORT INTO `MyBook` (`ID`,`BookId`,`BookTitle`,`BookMeta`,`BookDescription`,`BookMetaDescription`,`BookImage`,`IsLink`,`Link`,`BtnText`,`BookShare`,`BookReaders`,`BookCurrentPage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MyBook myBook) {
                // A MyBook made with new keeps id at 0, so under the nullif rule it is stored with
                // a new id rather than 0.
                statement.bindLong(1, myBook.id);
                statement.bindLong(2, myBook.bookId);
                // Each nullable String field is bound as SQL NULL instead of being passed to
                // bindString, so a missing title or link is stored as NULL. The int fields need no
                // such check.
                if (myBook.bookTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, myBook.bookTitle);
                }
                if (myBook.bookMeta == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, myBook.bookMeta);
                }
                if (myBook.bookDescription == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, myBook.bookDescription);
                }
                if (myBook.bookMetaDescription == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, myBook.bookMetaDescription);
                }
                if (myBook.bookImage == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, myBook.bookImage);
                }
                statement.bindLong(8, myBook.isLink);
                if (myBook.link == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, myBook.link);
                }
                if (myBook.btnText == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, myBook.btnText);
                }
                if (myBook.bookShare == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, myBook.bookShare);
                }
                statement.bindLong(12, myBook.bookReaders);
                statement.bindLong(13, myBook.bookCurrentPage);
            }
        };
        // Deletes match on ID alone, so only the id of the MyBook passed in matters. A book whose
        // id is not in the table deletes nothing.
        this.__deletionAdapterOfMyBook = new EntityDeletionOrUpdateAdapter<MyBook>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MyBook` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MyBook myBook) {
                statement.bindLong(1, myBook.id);
            }
        };
        // Shared statements are compiled once and reused. Each caller must acquire one, bind it,
        // run it and release it, in that order.
        this.__preparedStmtOfDeleteFavoriteByBookId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM MyBook WHERE BookId=?";
            }
        };
        this.__preparedStmtOfUpdateCurrentPage = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite matches column names without regard to case, so bookCurrentPage here
                // names the same BookCurrentPage column that the insert writes.
                return "UPDATE MyBook SET bookCurrentPage=? WHERE BookId=?";
            }
        };
        this.__preparedStmtOfEmptyFavorite = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this removes every favourite.
                return "DELETE FROM MyBook";
            }
        };
    }

    @Override
    public void insertFav(MyBook... books) {
        // This is Room's check, run before any database work, that this blocking call is not being
        // made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All the books go in one transaction. INSERT OR ABORT throws on a constraint
            // conflict, which skips setTransactionSuccessful, so endTransaction rolls back the
            // rows already inserted by this call. An empty array inserts nothing and commits.
            this.__insertionAdapterOfMyBook.insert(books);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(MyBook myBook) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows removed, and this method discards it.
            this.__deletionAdapterOfMyBook.handle(myBook);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteFavoriteByBookId(int bookId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteFavoriteByBookId.acquire();
        statement.bindLong(1, bookId);
        this.__db.beginTransaction();
        try {
            // This removes every row carrying this BookId, so duplicates saved under one book are
            // deleted together. An unknown id changes nothing.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFavoriteByBookId.release(statement);
        }
    }

    @Override
    public void emptyFavorite() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfEmptyFavorite.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfEmptyFavorite.release(statement);
        }
    }

    @Override
    public int isFavorite(int bookId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM MyBook WHERE BookId=?)", 1);
        query.bindLong(1, bookId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // EXISTS yields exactly one row holding 1 or 0, so a stored book gives 1 and an
            // unknown bookId gives 0. The fallback to 0 on moveToFirst only covers an empty
            // cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int countFavoriteItems() {
        // COUNT(ID) counts the rows whose ID is not NULL. With no favourites it returns 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(ID) FROM MyBook", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int getCurrentPage(int bookId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT bookCurrentPage FROM MyBook WHERE BookId=?", 1);
        query.bindLong(1, bookId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // A bookId with no row returns 0, the same as a saved page of 0. If several rows share
            // the BookId, the first row the cursor returns is used.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void updateCurrentPage(int bookId, int currentPage) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateCurrentPage.acquire();
        // Index 1 is the SET value and index 2 is the WHERE key, matching their order in the SQL.
        // For example, updateCurrentPage(7, 12) sets page 12 on book 7. A bookId with no row
        // updates nothing; it does not insert one.
        statement.bindLong(1, currentPage);
        statement.bindLong(2, bookId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateCurrentPage.release(statement);
        }
    }

    @Override
    public Flowable<List<MyBook>> getFavItems() {
        // The query is acquired once here and shared by every rerun of call, so it must not be
        // released at the end of each run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MyBook", 0);
        // The table list tells RxRoom which invalidations rerun call. Any insert, delete or update
        // on MyBook makes the Flowable emit a fresh full list.
        return RxRoom.createFlowable(this.__db, new String[]{"MyBook"}, new Callable<List<MyBook>>() {

            // Releases the query once the callable is no longer used
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<MyBook> call() throws Exception {
                Cursor cursor = DBUtil.query(MyBookDAO_Impl.this.__db, query, false, null);
                try {
                    // Columns are looked up by name, and the lookup throws if one is missing, so
                    // the mapping does not depend on the column order that SELECT * returns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BookId");
                    int bookTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BookTitle");
                    int bookMetaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BookMeta");
                    int bookDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BookDescription");
                    int bookMetaDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BookMetaDescription");
                    int bookImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BookImage");
                    int isLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsLink");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Link");
                    int btnTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BtnText");
                    int bookShareIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BookShare");
                    int bookReadersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BookReaders");
                    int bookCurrentPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BookCurrentPage");
                    // The list is sized to the row count. An empty table yields an empty list, not
                    // null.
                    ArrayList<MyBook> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MyBook myBook = new MyBook();
                        myBook.id = cursor.getInt(idIndex);
                        myBook.bookId = cursor.getInt(bookIdIndex);
                        // String columns keep NULL as null. The int columns are read with getInt
                        // directly, with no null check.
                        if (cursor.isNull(bookTitleIndex)) {
                            myBook.bookTitle = null;
                        } else {
                            myBook.bookTitle = cursor.getString(bookTitleIndex);
                        }
                        if (cursor.isNull(bookMetaIndex)) {
                            myBook.bookMeta = null;
                        } else {
                            myBook.bookMeta = cursor.getString(bookMetaIndex);
                        }
                        if (cursor.isNull(bookDescriptionIndex)) {
                            myBook.bookDescription = null;
                        } else {
                            myBook.bookDescription = cursor.getString(bookDescriptionIndex);
                        }
                        if (cursor.isNull(bookMetaDescriptionIndex)) {
                            myBook.bookMetaDescription = null;
                        } else {
                            myBook.bookMetaDescription = cursor.getString(bookMetaDescriptionIndex);
                        }
                        if (cursor.isNull(bookImageIndex)) {
                            myBook.bookImage = null;
                        } else {
                            myBook.bookImage = cursor.getString(bookImageIndex);
                        }
                        myBook.isLink = cursor.getInt(isLinkIndex);
                        if (cursor.isNull(linkIndex)) {
                            myBook.link = null;
                        } else {
                            myBook.link = cursor.getString(linkIndex);
                        }
                        if (cursor.isNull(btnTextIndex)) {
                            myBook.btnText = null;
                        } else {
                            myBook.btnText = cursor.getString(btnTextIndex);
                        }
                        if (cursor.isNull(bookShareIndex)) {
                            myBook.bookShare = null;
                        } else {
                            myBook.bookShare = cursor.getString(bookShareIndex);
                        }
                        myBook.bookReaders = cursor.getInt(bookReadersIndex);
                        myBook.bookCurrentPage = cursor.getInt(bookCurrentPageIndex);
                        arrayList.add(myBook);
                    }
                    return arrayList;
                } finally {
                    // Each run closes its own cursor, while the query stays acquired for the next
                    // run.
                    cursor.close();
                }
            }
        });
    }
    /**
     * This is empty because every MyBook field is an int or a String, and neither needs a type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}
