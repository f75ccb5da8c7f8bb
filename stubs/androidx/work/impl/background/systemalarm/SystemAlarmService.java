package androidx.work.impl.background.systemalarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for androidx.work.impl.background.systemalarm.SystemAlarmService: a stops the service once all work is done. */
public class SystemAlarmService extends Service {
    /** onAllCommandsCompleted. */
    public void a() {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
