package ads;

/** Told about an ad that the upgrade screens load; the upgrade library gives none. */
public interface AdLoadCallback {
}
