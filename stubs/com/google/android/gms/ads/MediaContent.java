// Stand-in for play-services-ads (not served at a version with these classes): MediaContent,
// the type the app passes on.
package com.google.android.gms.ads;

/** The image or video of a native ad. */
public interface MediaContent {
}
