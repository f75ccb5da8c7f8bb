package app.media;

import android.graphics.Bitmap;

import com.chat.base.ui.components.BottomSheet;

/** The QR code sheet a scanned picture came from: its screen, the sheet cell to update and the pictures shown. */
public class QrCodeSheet {
    public Object activity;
    public BottomSheet.BottomSheetCell cell;
    public Bitmap[] bitmaps;

    public QrCodeSheet(Object activity, BottomSheet.BottomSheetCell cell, Bitmap[] bitmaps) {
        this.activity = activity;
        this.cell = cell;
        this.bitmaps = bitmaps;
    }
}
