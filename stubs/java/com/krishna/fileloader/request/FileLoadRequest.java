// Stand-in for com.krishna.fileloader's FileLoadRequest: the download a listener answers (callers read nothing in it).
package com.krishna.fileloader.request;

public class FileLoadRequest {
}
