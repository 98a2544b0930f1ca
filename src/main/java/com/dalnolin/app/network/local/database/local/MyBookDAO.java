/*
 * Lists the favorite-book operations backed by the MyBook table: a Flowable of all favorites,
 * lookup and count queries, inserts, deletes, clearing, and a book's saved page.
 */
package com.dalnolin.app.network.local.database.local;

import com.dalnolin.app.network.local.database.modelDB.MyBook;

import io.reactivex.Flowable;

import java.util.List;

public interface MyBookDAO {

    Flowable<List<MyBook>> getFavItems();

    int isFavorite(int bookId);

    void insertFav(MyBook... myBook);

    void delete(MyBook myBook);

    void deleteFavoriteByBookId(int bookId);

    void emptyFavorite();

    int countFavoriteItems();

    int getCurrentPage(int bookId);

    void updateCurrentPage(int bookId, int bookCurrentPage);

}
