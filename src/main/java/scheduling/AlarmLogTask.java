package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmLogTask implements Runnable {
    public final static AlarmLogTask INSTANCE = new AlarmLogTask();

    @Override
    public final void run() {
        // Only reads the receiver's static field; does no other work.
        int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
