package app.upgrade;

import java.util.Objects;

import download.DebugSwitch;

import progress.DownloadInfo;

public final class UpgradeStateListener extends DebugSwitch {
    public final UpgradeBase owner;
    @Override
    public void onStart(DownloadInfo state) {
        Objects.requireNonNull(owner);
    }

    @Override
    public void onStop(DownloadInfo state) {
        Objects.requireNonNull(owner);
    }

    @Override
    public void onClose(DownloadInfo state) {
        Objects.requireNonNull(owner);
    }

    public UpgradeStateListener(UpgradeBase owner) {
        this.owner = owner;
    }
}
