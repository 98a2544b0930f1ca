// Stand-in for com.krishna.fileloader's FileLoader (not served): with(context) starts a download request.
package com.krishna.fileloader;

import android.content.Context;

import com.krishna.fileloader.builder.FileLoaderBuilder;

public class FileLoader {
    public static FileLoaderBuilder with(Context context) {
        return new FileLoaderBuilder(context);
    }
}
