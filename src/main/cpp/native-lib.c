/* The app's native library: Common.getBaseURL() answers the address of the app's REST server,
 * taken from the setting DALNOLIN_BASE_URL (an environment variable), by default this machine. */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_dalnolin_app_Utils_Common_getBaseURL(JNIEnv *env, jclass clazz) {
    const char *url = getenv("DALNOLIN_BASE_URL");
    return (*env)->NewStringUTF(env, url != NULL && url[0] != '\0' ? url : "http://localhost:8090");
}
