package extra;

/** No extra options. */
public final class DefaultExtraConfig implements ExtraConfig {
}
