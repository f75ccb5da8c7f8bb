/*
 * Glide request listener that logs each failed load through Logger.error and does nothing with a
 * successful result beyond casting it. The log message is built from a prefix, the stored tag, a
 * separator and the exception's message. The type code picks the resource class that c expects: 1
 * expects GifImage, 0 and 2 to 5 expect Drawable, and 6 or any other value expects Bitmap. Every
 * failure branch builds the same message, so the type only matters on success.
 */
package app.media2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.util.Preconditions$zzc;

import com.bumptech.glide.load.engine.GlideException;

import app.animation2.Logger;

import gif.GifImage;

public final class LoggingRequestListener implements com.bumptech.glide.request.f_2 {
    public final int type;
    public final String tag;

    public LoggingRequestListener(String tag, int type) {
        this.type = type;
        this.tag = tag;
    }

    /**
     * The loader argument is not stored. This constructor always sets the type to 6, which falls
     * to the default branches and so expects a Bitmap on success.
     */
    public LoggingRequestListener(BitmapLoader loader, String tag) {
        this.type = 6;
        this.tag = tag;
    }

    @Override
    public final void a(GlideException e) {
        switch (this.type) {
            case 0:
                // If the exception's message is null, StringBuilder appends the text null, so the
                // log line is still written.
                Logger.error("", new StringBuilder(Preconditions$zzc.b("")).append(tag)
                    .append(Preconditions$zzc.b("")).append(e.getMessage()).toString());
                break;
            case 1:
                Logger.error("", new StringBuilder(Preconditions$zzc.b("")).append(tag)
                    .append(Preconditions$zzc.b("")).append(e.getMessage()).toString());
                break;
            case 2:
                Logger.error("", new StringBuilder(Preconditions$zzc.b("")).append(tag)
                    .append(Preconditions$zzc.b("")).append(e.getMessage()).toString());
                break;
            case 3:
                Logger.error("", new StringBuilder(Preconditions$zzc.b("")).append(tag)
                    .append(Preconditions$zzc.b("")).append(e.getMessage()).toString());
                break;
            case 4:
                Logger.error("", new StringBuilder(Preconditions$zzc.b("")).append(tag)
                    .append(Preconditions$zzc.b("")).append(e.getMessage()).toString());
                break;
            case 5:
                Logger.error("", new StringBuilder(Preconditions$zzc.b("")).append(tag)
                    .append(Preconditions$zzc.b("")).append(e.getMessage()).toString());
                break;
            default:
                Logger.error("", new StringBuilder(Preconditions$zzc.b("")).append(tag)
                    .append(Preconditions$zzc.b("")).append(e.getMessage()).toString());
                break;
        }
    }

    @Override
    public final void c(Object obj) {
        // Each cast throws ClassCastException when the resource does not match the type, for
        // example a Drawable delivered to a listener of type 1. The cast value itself is never
        // used.
        switch (this.type) {
            case 0: {
                Drawable drawable = (Drawable) obj;
                return;
            }
            case 1: {
                GifImage image = (GifImage) obj;
                return;
            }
            case 2: {
                Drawable drawable = (Drawable) obj;
                return;
            }
            case 3: {
                Drawable drawable = (Drawable) obj;
                return;
            }
            case 4: {
                Drawable drawable = (Drawable) obj;
                return;
            }
            case 5: {
                Drawable drawable = (Drawable) obj;
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) obj;
                return;
            }
        }
    }
}
