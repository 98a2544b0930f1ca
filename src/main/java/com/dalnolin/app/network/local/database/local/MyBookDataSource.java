/*
 * Passes every favourite-book operation straight to a MyBookDAO and adds no logic, caching or
 * threading of its own. Results and exceptions are therefore exactly those of the DAO. A static
 * field holds one shared instance.
 */
package com.dalnolin.app.network.local.database.local;

import com.dalnolin.app.network.local.database.dataSource.IMyBookDataSource;
import com.dalnolin.app.network.local.database.modelDB.MyBook;

import io.reactivex.Flowable;

import java.util.List;

public class MyBookDataSource implements IMyBookDataSource {

    public MyBookDAO myBookDAO;
    public static MyBookDataSource instance;

    public MyBookDataSource(MyBookDAO myBookDAO) {
        this.myBookDAO = myBookDAO;
    }

    /**
     * Creates the shared instance lazily on the first call. Later calls return that instance and
     * ignore the DAO they pass.
     */
    public static MyBookDataSource getInstance(MyBookDAO myBookDAO){
        if (instance==null){
            instance = new MyBookDataSource(myBookDAO);
        }
        return instance;
    }

    @Override
    public void insertFav(MyBook... myBook) {
        myBookDAO.insertFav(myBook);
    }

    @Override
    public void delete(MyBook myBook) {
        myBookDAO.delete(myBook);
    }

    @Override
    public void deleteFavoriteByBookId(int bookId) {
        myBookDAO.deleteFavoriteByBookId(bookId);
    }

    @Override
    public void emptyFavorite() {
        myBookDAO.emptyFavorite();
    }

    @Override
    public Flowable<List<MyBook>> getFavItems() {
       return myBookDAO.getFavItems();
    }

    @Override
    public int countFavoriteItems() {
        return myBookDAO.countFavoriteItems();
    }

    @Override
    public int isFavorite(int bookId) {
        return myBookDAO.isFavorite(bookId);
    }

    @Override
    public int getCurrentPage(int bookId) {
        return myBookDAO.getCurrentPage(bookId);
    }

    @Override
    public void updateCurrentPage(int bookId, int bookPage) {
       // The argument order matches the DAO: the book id first, then the page to store.
       myBookDAO.updateCurrentPage(bookId,bookPage);
    }
}
