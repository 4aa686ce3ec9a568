/*
 * Stands in for the native library avmedia that Model/ThumbnailItem loads. Each function returns a
 * setting read from the system properties: the pack-list URLs under the backend address
 * "app.backend" (the stand-in server on this machine) and the token "app.token". It holds and
 * decodes no hidden string.
 */
#include <jni.h>

/* System.getProperty(name, fallback), followed by suffix when one is given. */
static jstring setting(JNIEnv *env, const char *name, const char *fallback, const char *suffix) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, fallback));
    if (suffix == NULL) {
        return value;
    }
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID concat = (*env)->GetMethodID(env, string, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, value, concat, (*env)->NewStringUTF(env, suffix));
}

JNIEXPORT jstring JNICALL Java_com_quatanix_anniversaryvideo_Model_ThumbnailItem_getVersion(JNIEnv *env, jclass cls) {
    return setting(env, "app.backend", "http://127.0.0.1:8080/", "templates");
}

JNIEXPORT jstring JNICALL Java_com_quatanix_anniversaryvideo_Model_ThumbnailItem_getApplicationContext(JNIEnv *env, jclass cls) {
    return setting(env, "app.backend", "http://127.0.0.1:8080/", "stickers");
}

JNIEXPORT jstring JNICALL Java_com_quatanix_anniversaryvideo_Model_ThumbnailItem_getSHA1(JNIEnv *env, jclass cls) {
    return setting(env, "app.token", "", NULL);
}

JNIEXPORT jstring JNICALL Java_com_quatanix_anniversaryvideo_Model_ThumbnailItem_getSHA2(JNIEnv *env, jclass cls) {
    return setting(env, "app.token", "", NULL);
}
