package config;

import java.util.List;

/** The title line and the feature list of an upgrade dialog. */
public final class UpdateText {
    public final String title;
    public final List<Item> items;

    public UpdateText(String title, List<Item> items) {
        this.title = title;
        this.items = items;
    }
}
