// Stand-in for the vendor's DownloadService (ltd.sd common library), which posts the app's data to
// the promoter server; without a server it stops at once.
package ltd.sd.common.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
