// Stand-in for Play Core's AppUpdateInfo (shortened name h8.a_2). Fields: a available version code,
// b update availability (1 none, 2 available, 3 in progress), c install status (0 unknown,
// 1 pending, 2 downloading, 3 installing, 4 installed, 5 failed, 6 canceled, 11 downloaded),
// d bytes downloaded, e total bytes, f update priority.
package h8;

public final class a_2 {
    public final int a;
    public final int b;
    public final int c;
    public final long d;
    public final long e;
    public final int f;
    private final boolean flexibleAllowed;
    private final boolean immediateAllowed;

    public a_2(int availableVersionCode, int updateAvailability, int installStatus, long bytesDownloaded,
            long totalBytesToDownload, int updatePriority, boolean flexibleAllowed, boolean immediateAllowed) {
        this.a = availableVersionCode;
        this.b = updateAvailability;
        this.c = installStatus;
        this.d = bytesDownloaded;
        this.e = totalBytesToDownload;
        this.f = updatePriority;
        this.flexibleAllowed = flexibleAllowed;
        this.immediateAllowed = immediateAllowed;
    }

    /** Whether an update of the type (0 flexible, 1 immediate) may start now. */
    public boolean a(int type) {
        if (b != 2) {
            return false;
        }
        return type == 0 ? flexibleAllowed : type == 1 && immediateAllowed;
    }
}
