/*
 * Holds four strings, books, posts, store and courses. The constructor sets them together, and
 * plain accessors then read or replace them one at a time with no checks.
 */
package com.dalnolin.app.model;

public class Parts {

    public String books;
    public String posts;
    public String store;

    public String courses;

    /**
     * Argument order is books, posts, store, courses; nulls are stored as given.
     */
    public Parts(String books, String posts, String store, String courses) {
        this.books = books;
        this.posts = posts;
        this.store = store;
        this.courses = courses;
    }

    public String getBooks() {
        return books;
    }

    public String getCourses() {
        return courses;
    }

    public String getPosts() {
        return posts;
    }

    public String getStore() {
        return store;
    }

    public void setBooks(String books) {
        this.books = books;
    }

    public void setCourses(String courses) {
        this.courses = courses;
    }

    public void setPosts(String posts) {
        this.posts = posts;
    }

    public void setStore(String store) {
        this.store = store;
    }
}
