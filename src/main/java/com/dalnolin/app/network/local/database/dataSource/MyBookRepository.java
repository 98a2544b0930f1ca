/*
 * Wraps one IMyBookDataSource in a process-wide singleton and forwards every call to it unchanged.
 * Callers such as SplashActivity's initDB reach the Room-backed store through this one shared
 * object.
 */
package com.dalnolin.app.network.local.database.dataSource;

import com.dalnolin.app.network.local.database.modelDB.MyBook;

import io.reactivex.Flowable;

import java.util.List;

public class MyBookRepository implements IMyBookDataSource {
    public IMyBookDataSource iMyBookDataSource;
    public static MyBookRepository instance;

    public MyBookRepository(IMyBookDataSource iMyBookDataSource) {
        this.iMyBookDataSource = iMyBookDataSource;
    }

    /**
     * Only the first call's data source is used. Later calls return the same instance and ignore
     * their argument, so a second source passed here is never wrapped.
     */
    public static MyBookRepository getInstance(IMyBookDataSource iMyBookDataSource) {
        if (instance == null)
            instance = new MyBookRepository(iMyBookDataSource);
        return instance;
    }

    @Override
    public Flowable<List<MyBook>> getFavItems() {
        // Returns the wrapped stream itself, so subscribers receive whatever updates the
        // underlying source emits.
        return iMyBookDataSource.getFavItems();
    }

    @Override
    public int isFavorite(int bookId) {
        return iMyBookDataSource.isFavorite(bookId);
    }

    @Override
    public void insertFav(MyBook... userFavorites) {
        iMyBookDataSource.insertFav(userFavorites);
    }

    @Override
    public void delete(MyBook myBook) {
        iMyBookDataSource.delete(myBook);
    }

    @Override
    public void emptyFavorite() {
        iMyBookDataSource.emptyFavorite();
    }

    @Override
    public void deleteFavoriteByBookId(int bookId) {
        iMyBookDataSource.deleteFavoriteByBookId(bookId);
    }

    @Override
    public int countFavoriteItems() {
        return iMyBookDataSource.countFavoriteItems();
    }

    @Override
    public int getCurrentPage(int id) {
        return iMyBookDataSource.getCurrentPage(id);
    }

    @Override
    public void updateCurrentPage(int id, int pageId) {
        iMyBookDataSource.updateCurrentPage(id, pageId);
    }
}
