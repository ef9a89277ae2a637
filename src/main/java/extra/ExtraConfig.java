package extra;

/** Extra options of the upgrade library that an app may give. */
public interface ExtraConfig {
}
