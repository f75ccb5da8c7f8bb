package downloader;

import androidx.fragment.app.f0_2;

import java.io.File;

/** Downloads a file (the app update's APK) for a screen, and lets go of what it registered. */
public abstract class Downloader {
    public abstract void download(f0_2 activity, File file, String url);

    public abstract void release();
}
