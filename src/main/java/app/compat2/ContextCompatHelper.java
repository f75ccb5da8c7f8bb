/*
 * Static wrappers over Context for receiver registration and for starting a foreground service,
 * both using Context overloads added in API level 26.
 */
package app.compat2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions$zzc;

public abstract class ContextCompatHelper {

	@DoNotInline
	public static Intent registerReceiverCompat(Context context, @Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String str, Handler handler, int i) {
		// With flag bit 4 set and no permission, a permission name is built from the package name
		// and checked with c_2.e. A nonzero result throws RuntimeException; otherwise that name is
		// used through the overload that takes no flags.
		if ((i & 4) != 0 && str == null) {
			String concat = context.getPackageName() + Preconditions$zzc.b("");
			if (com.bumptech.glide.c_2.e(context, concat) != 0) {
				throw new RuntimeException(androidx.viewpager.widget.e.m(Preconditions$zzc.b(""), concat, Preconditions$zzc.b("")));
			}
			return context.registerReceiver(broadcastReceiver, intentFilter, concat, handler);
		}
		// Only bit 1 of the flags is passed on, so i = 5 with a permission given registers with
		// flags 1.
		return context.registerReceiver(broadcastReceiver, intentFilter, str, handler, i & 1);
	}

	@DoNotInline
	public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
		return context.startForegroundService(intent);
	}
}
