package app.upgrade;

/** Options for building an UpgradeConfig; without one the defaults apply. */
public final class UpgradeConfigBuilder {
}
