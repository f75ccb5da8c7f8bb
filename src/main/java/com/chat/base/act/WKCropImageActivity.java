package com.chat.base.act;

import androidx.appcompat.app.AppCompatActivity;

/** Image crop screen; a finished crop hands back the cropped file's "path" as its result. */
public class WKCropImageActivity extends AppCompatActivity {
}
