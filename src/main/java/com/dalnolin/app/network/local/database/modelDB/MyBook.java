/*
 * Plain record whose public fields the DAO maps one by one to the MyBook columns. New instances
 * start with ints at 0 and strings null.
 */
package com.dalnolin.app.network.local.database.modelDB;

public class MyBook {
    public int id;
    public int bookId;
    public String bookTitle;
    public String bookMeta;
    public String bookDescription;
    public String bookMetaDescription;
    public String bookImage;
    public int isLink;
    public String link;
    public String btnText;
    public String bookShare;
    public int bookReaders;
    public int bookCurrentPage;
}
