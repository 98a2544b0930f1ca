package com.dalnolin.app.network.remote.retrofit;

import com.dalnolin.app.model.AppInfoSettings;
import com.dalnolin.app.model.AppMediaLinks;
import com.dalnolin.app.network.remote.jsonResponse.JSONResponse;

import j.g0;

import m.b_2;
import m.e0.d_2;
import m.e0.p;
import m.e0.s;
import m.e0.t;

/**
 * The string in each parameter annotation is the name sent to the server. It must match the server
 * side even if the Java parameter is renamed.
 */
public interface IAppBookAPI {

    /**
     * The email is sent with a token and a cat value.
     */
    @d_2(value = "/api/newReader")
    b_2<JSONResponse> newReader(@p(value = "email") String email,
                                @p(value = "token") String token,
                                @p(value = "cat") int cat);

    @d_2(value = "/api/newToken")
    b_2<Void> newToken(@p(value = "token") String token,
                       @p(value = "cat") int cat);

    /**
     * Paged listings take cat, page and items. Page numbers come from the caller's scroll
     * listener.
     */
    @d_2(value = "/api/allBooks")
    b_2<JSONResponse> getAllBooks(@p(value = "cat") int cat,
                                  @p(value = "page") int page,
                                  @p(value = "items") int items);

    @d_2(value = "/api/getBook")
    b_2<JSONResponse> getBook(@p(value = "id") int id);

    /**
     * Same paging as getAllBooks, narrowed by title.
     */
    @d_2(value = "/api/searchBook")
    b_2<JSONResponse> searchBook(@p(value = "cat") int cat,
                                 @p(value = "page") int page,
                                 @p(value = "items") int items,
                                 @p(value = "title") String title);

    /**
     * Methods declared with Void map no response fields.
     */
    @d_2(value = "/api/postView")
    b_2<Void> postView(@p(value = "postId") int postId,
                       @p(value = "userId") int userId);

    @d_2(value = "/api/bookPreview")
    b_2<Void> bookPreview(@p(value = "id") int id);

    @d_2(value = "/api/bookView")
    b_2<Void> bookView(@p(value = "id") int id);

    /**
     * Reading and finishing send the same three fields, so only the path tells them apart.
     */
    @d_2(value = "/api/bookRead")
    b_2<Void> bookRead(@p(value = "bookId") int bookId,
                       @p(value = "userId") int userId,
                       @p(value = "cat") int cat);

    @d_2(value = "/api/finishBook")
    b_2<Void> finishBook(@p(value = "bookId") int bookId,
                        @p(value = "userId") int userId,
                        @p(value = "cat") int cat);

    @d_2(value = "/api/requestBook")
    b_2<Void> requestBook(@p(value = "userId") int userId,
                          @p(value = "cat") int cat,
                          @p(value = "title") String title);

    @d_2(value = "/api/allPosts")
    b_2<JSONResponse> getAllPosts(@p(value = "cat") int cat,
                                  @p(value = "page") int page,
                                  @p(value = "items") int items);

    @d_2(value = "/api/allProducts")
    b_2<JSONResponse> getAllProducts(@p(value = "cat") int cat,
                                  @p(value = "page") int page,
                                  @p(value = "items") int items);

    @d_2(value = "/api/allCourses")
    b_2<JSONResponse> getAllCourses(@p(value = "cat") int cat,
                                  @p(value = "page") int page,
                                  @p(value = "items") int items);

    /**
     * Here cat comes first, before productId and userId. Keep callers in this argument order.
     */
    @d_2(value = "/api/productView")
    b_2<Void> productView(@p(value = "cat") int cat,
                          @p(value = "productId") int productId,
                          @p(value = "userId") int userId);

    @d_2(value = "/api/courseView")
    b_2<Void> courseView(@p(value = "courseId") int courseId,
                          @p(value = "userId") int userId);

    @d_2(value = "/api/courseVideoView")
    b_2<Void> courseVideoView(@p(value = "courseId") int courseId,
                         @p(value = "videoId") int videoId,
                          @p(value = "userId") int userId);

    @d_2(value = "/api/addVersion")
    b_2<Void> addAppVersion(@p(value = "cat") int cat,
                            @p(value = "version") String version);

    /**
     * Answers with AppInfoSettings, not JSONResponse.
     */
    @d_2(value = "/api/apkInfo")
    b_2<AppInfoSettings> getAppSettings(@p(value = "cat") int cat);

    @d_2(value = "/api/apkView")
    b_2<Void> apkView(@p(value = "userId") int userId,
                      @p(value = "token") String token,
                      @p(value = "cat") int cat);

    @d_2(value = "/api/apkDelete")
    b_2<Void> apkDelete(@p(value = "userId") int userId,
                      @p(value = "cat") int cat);

    @d_2(value = "/api/appLinks")
    b_2<AppMediaLinks> getAppMediaLinks(@p(value = "cat") int cat);

    /**
     * There is no fixed path. The target is the full url argument.
     */
    @s
    @d_2
    b_2<g0> downloadBook(@t String url);
}
