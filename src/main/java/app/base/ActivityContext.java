package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that scan results and QR sheets are handled in. */
public abstract class ActivityContext extends AppCompatActivity {
}
