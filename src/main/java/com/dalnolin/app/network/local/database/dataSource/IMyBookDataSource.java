/*
 * Declares the favorite-book store: a Flowable list of favorites, membership and count queries,
 * inserts, deletes by entity or book id, clearing all, and a book's saved current page.
 */
package com.dalnolin.app.network.local.database.dataSource;

import com.dalnolin.app.network.local.database.modelDB.MyBook;

import io.reactivex.Flowable;

import java.util.List;

public interface IMyBookDataSource {
    Flowable<List<MyBook>> getFavItems();

    int isFavorite(int bookId);

    void insertFav(MyBook... userFavorites);

    void delete(MyBook myBook);

    void emptyFavorite();

    void deleteFavoriteByBookId(int bookId);

    int countFavoriteItems();

    int getCurrentPage(int id);

    void updateCurrentPage(int id, int pageId);
}
