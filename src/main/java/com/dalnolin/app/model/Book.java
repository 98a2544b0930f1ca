/*
 * Plain holder for one book record. The constructor fills every field, and each field has a getter
 * and a setter that read or write it directly, with no checks, conversion or defaults. Fields are
 * public and snake_case while the accessors are camelCase, so the same value can be reached either
 * way, for example book.category_id or getCategoryId().
 */
package com.dalnolin.app.model;

public class Book {
    public int id;
    public String title;
    public String meta;
    public String description;
    public String meta_description;
    /**
     * pdf and pdf_prev are separate strings with no link between them in this class; setPdf does
     * not touch pdf_prev.
     */
    public String pdf;
    public String pdf_prev;
    public String position;
    public String image;
    public String created_at;
    public String updated_at;
    public int category_id;
    public int status;

    /**
     * Stored as an int, not a boolean; this class gives its values no meaning and passes them
     * through unchanged.
     */
    public int is_link;
    public String link;
    public String btn_text;
    public String book_share;

    /**
     * These counters are plain ints set only by the constructor or the setters; nothing here
     * increments them.
     */
    public int viewed;
    public int readers;
    public int preview_n;

    /**
     * Parameter order differs from field order. status, is_link, link, btn_text and book_share
     * come before category_id, created_at and updated_at, and viewed, readers and preview_n come
     * last. Positional callers must follow this signature, not the field list. Null strings are
     * stored as given.
     */
    public Book(int id, String title, String meta, String description, String meta_description, String pdf,
                String pdf_prev, String position, String image, int status, int is_link, String link,
                String btn_text, String book_share, int category_id, String created_at, String updated_at,
                int viewed, int readers,int preview_n) {
        this.id = id;
        this.title = title;
        this.meta = meta;
        this.description = description;
        this.meta_description = meta_description;
        this.pdf = pdf;
        this.pdf_prev = pdf_prev;
        this.position = position;
        this.image = image;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.category_id = category_id;
        this.status = status;
        this.is_link = is_link;
        this.link = link;
        this.btn_text = btn_text;
        this.book_share = book_share;
        this.viewed = viewed;
        this.readers = readers;
        this.preview_n = preview_n;
    }

    /**
     * Getters return the stored value as is, so a String field is null if null was passed in.
     */
    public String getBookShare() {
        return book_share;
    }

    public String getBtnText() {
        return btn_text;
    }

    public int getCategoryId() {
        return category_id;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsLink() {
        return is_link;
    }

    public String getLink() {
        return link;
    }

    public String getMeta() {
        return meta;
    }

    public String getMetaDescription() {
        return meta_description;
    }

    public String getPdf() {
        return pdf;
    }

    public String getPdfPrev() {
        return pdf_prev;
    }

    public String getPosition() {
        return position;
    }

    public int getPreviewN() {
        return preview_n;
    }

    public int getReaders() {
        return readers;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public int getViewed() {
        return viewed;
    }

    /**
     * Each setter overwrites exactly one field; no other field or derived value depends on it, so
     * they can be called in any order.
     */
    public void setBookShare(String book_share) {
        this.book_share = book_share;
    }

    public void setBtnText(String btn_text) {
        this.btn_text = btn_text;
    }

    public void setCategoryId(int category_id) {
        this.category_id = category_id;
    }

    public void setCreatedAt(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsLink(int is_link) {
        this.is_link = is_link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setMetaDescription(String meta_description) {
        this.meta_description = meta_description;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setPdfPrev(String pdf_prev) {
        this.pdf_prev = pdf_prev;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPreviewN(int preview_n) {
        this.preview_n = preview_n;
    }

    public void setReaders(int readers) {
        this.readers = readers;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }
}
