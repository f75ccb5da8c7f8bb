package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Stand-in for ExoPlayer's HttpDataSource.CleartextNotPermittedException (binary name as the app imports it). */
public class HttpDataSource$CleartextNotPermittedException extends IOException {
}
