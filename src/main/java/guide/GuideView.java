package guide;

/** What an upgrade guide dialog tells its listeners about itself. */
public interface GuideView {
    String getGuideKey();

    int getMode();

    int getVariant();

    String getLocaleTag();
}
