/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize.media): music to share.
 * Our own code; the app only declares a field of this type, so the type is empty.
 */
package com.umeng.socialize.media;

public class UMusic {
}
