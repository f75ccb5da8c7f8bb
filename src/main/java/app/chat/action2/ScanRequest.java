package app.chat.action2;

import android.graphics.Bitmap;

import app.base.ActivityContext;
import app.data.DataHelper;

/** A QR image to read: handled at once (handleResult) on the owner screen, or answered to the sheet's image data. */
public class ScanRequest {
    public Bitmap image;
    public boolean handleResult;
    public ActivityContext owner;
    public DataHelper imageData;

    public ScanRequest(Bitmap image, boolean handleResult, ActivityContext owner, DataHelper imageData) {
        this.image = image;
        this.handleResult = handleResult;
        this.owner = owner;
        this.imageData = imageData;
    }
}
