/*
 * Plain holder that the Gson converter fills from a reply body by matching JSON keys to field
 * names. A field whose key is absent stays null, or 0 for userId, and the getters return it
 * unchanged.
 */
package com.dalnolin.app.network.remote.jsonResponse;

import com.dalnolin.app.model.Book;
import com.dalnolin.app.model.Course;
import com.dalnolin.app.model.Post;
import com.dalnolin.app.model.Product;

public class JSONResponse {
    /**
     * book and books are separate JSON keys: getBook reads this field and getAllBooks reads the
     * other.
     */
    public Book[] book;

    public Post[] posts;

    public Product[] products;

    public Book[] books;

    public Course[] courses;

    public int userId;

    public Book[] getBook() {
        return book;
    }

    public Book[] getAllBooks() {
        return books;
    }

    public Post[] getAllPosts() {
        return posts;
    }

    public Product[] getAllProducts() {
        return products;
    }

    public Course[] getAllCourses() {
        return courses;
    }

    public int getUserId() {
        return userId;
    }
}
