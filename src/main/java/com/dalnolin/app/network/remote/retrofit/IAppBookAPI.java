/*
 * Declares the HTTP GET endpoints that Retrofit turns into calls, with every parameter sent as a
 * query string entry. Each method returns an unexecuted Call that the caller must enqueue or
 * execute. List endpoints share cat, page and items paging and decode into JSONResponse, while
 * settings and links decode into their own models. Reporting endpoints return Call<Void>, so only
 * the status matters, and downloadBook streams raw bytes from any URL.
 */
package com.dalnolin.app.network.remote.retrofit;

import com.dalnolin.app.model.AppInfoSettings;
import com.dalnolin.app.model.AppMediaLinks;
import com.dalnolin.app.network.remote.jsonResponse.JSONResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IAppBookAPI {

    /**
     * Each path begins with '/', so Retrofit resolves it against the host and drops any path the
     * base URL carries. A null email or token is left out of the query string rather than sent as
     * an empty value.
     */
    @GET(value = "/api/newReader")
    Call<JSONResponse> newReader(@Query(value = "email") String email,
                                @Query(value = "token") String token,
                                @Query(value = "cat") int cat);

    /**
     * Void discards the body, so success can be judged only from the HTTP status.
     */
    @GET(value = "/api/newToken")
    Call<Void> newToken(@Query(value = "token") String token,
                       @Query(value = "cat") int cat);

    /**
     * page and items are passed through as given, and nothing here checks their range. The caller
     * decides both, for example page 2 with items 10.
     */
    @GET(value = "/api/allBooks")
    Call<JSONResponse> getAllBooks(@Query(value = "cat") int cat,
                                  @Query(value = "page") int page,
                                  @Query(value = "items") int items);

    @GET(value = "/api/getBook")
    Call<JSONResponse> getBook(@Query(value = "id") int id);

    /**
     * Same paging as getAllBooks plus a title filter. Retrofit URL-encodes the title, so the
     * caller need not escape spaces or symbols.
     */
    @GET(value = "/api/searchBook")
    Call<JSONResponse> searchBook(@Query(value = "cat") int cat,
                                 @Query(value = "page") int page,
                                 @Query(value = "items") int items,
                                 @Query(value = "title") String title);

    /**
     * Like the other Call<Void> methods below, this sends ids to the server and expects no body
     * back.
     */
    @GET(value = "/api/postView")
    Call<Void> postView(@Query(value = "postId") int postId,
                       @Query(value = "userId") int userId);

    @GET(value = "/api/bookPreview")
    Call<Void> bookPreview(@Query(value = "id") int id);

    @GET(value = "/api/bookView")
    Call<Void> bookView(@Query(value = "id") int id);

    @GET(value = "/api/bookRead")
    Call<Void> bookRead(@Query(value = "bookId") int bookId,
                       @Query(value = "userId") int userId,
                       @Query(value = "cat") int cat);

    @GET(value = "/api/finishBook")
    Call<Void> finishBook(@Query(value = "bookId") int bookId,
                        @Query(value = "userId") int userId,
                        @Query(value = "cat") int cat);

    @GET(value = "/api/requestBook")
    Call<Void> requestBook(@Query(value = "userId") int userId,
                          @Query(value = "cat") int cat,
                          @Query(value = "title") String title);

    @GET(value = "/api/allPosts")
    Call<JSONResponse> getAllPosts(@Query(value = "cat") int cat,
                                  @Query(value = "page") int page,
                                  @Query(value = "items") int items);

    @GET(value = "/api/allProducts")
    Call<JSONResponse> getAllProducts(@Query(value = "cat") int cat,
                                  @Query(value = "page") int page,
                                  @Query(value = "items") int items);

    @GET(value = "/api/allCourses")
    Call<JSONResponse> getAllCourses(@Query(value = "cat") int cat,
                                  @Query(value = "page") int page,
                                  @Query(value = "items") int items);

    @GET(value = "/api/productView")
    Call<Void> productView(@Query(value = "cat") int cat,
                          @Query(value = "productId") int productId,
                          @Query(value = "userId") int userId);

    @GET(value = "/api/courseView")
    Call<Void> courseView(@Query(value = "courseId") int courseId,
                          @Query(value = "userId") int userId);

    @GET(value = "/api/courseVideoView")
    Call<Void> courseVideoView(@Query(value = "courseId") int courseId,
                         @Query(value = "videoId") int videoId,
                          @Query(value = "userId") int userId);

    /**
     * version is a free-form string, encoded into the query like title.
     */
    @GET(value = "/api/addVersion")
    Call<Void> addAppVersion(@Query(value = "cat") int cat,
                            @Query(value = "version") String version);

    /**
     * Decoded straight into AppInfoSettings rather than JSONResponse, so the reply's JSON shape
     * must match that model.
     */
    @GET(value = "/api/apkInfo")
    Call<AppInfoSettings> getAppSettings(@Query(value = "cat") int cat);

    @GET(value = "/api/apkView")
    Call<Void> apkView(@Query(value = "userId") int userId,
                      @Query(value = "token") String token,
                      @Query(value = "cat") int cat);

    @GET(value = "/api/apkDelete")
    Call<Void> apkDelete(@Query(value = "userId") int userId,
                      @Query(value = "cat") int cat);

    @GET(value = "/api/appLinks")
    Call<AppMediaLinks> getAppMediaLinks(@Query(value = "cat") int cat);

    @Streaming
    @GET
    Call<ResponseBody> downloadBook(@Url String url);
}
