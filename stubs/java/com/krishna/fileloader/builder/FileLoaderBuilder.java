// Stand-in for com.krishna.fileloader's request builder: load(url) names the file, asFile(listener) downloads it
// for real on a background thread into the loader's folder in the app cache and answers on the main looper.
package com.krishna.fileloader.builder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileLoaderBuilder {
    private final Context context;
    private String uri;

    public FileLoaderBuilder(Context context) {
        this.context = context;
    }

    public FileLoaderBuilder load(String uri) {
        this.uri = uri;
        return this;
    }

    public void asFile(FileRequestListener<File> listener) {
        FileLoadRequest request = new FileLoadRequest();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                URL url = new URL(uri);
                File dir = new File(context.getCacheDir(), "file_loader");
                dir.mkdirs();
                File file = new File(dir, new File(url.getPath()).getName());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                } finally {
                    connection.disconnect();
                }
                main.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (Exception e) {
                main.post(() -> listener.onError(request, e));
            }
        }).start();
    }
}
