package ratestars;

import androidx.appcompat.widget.StarCheckView;

import java.util.ArrayList;

/** Stars in reading order: picking one checks it and all before it; the rating is their count. */
public final class StarGroup {
    public final ArrayList<StarCheckView> items;
    public int rating;

    public StarGroup(ArrayList<StarCheckView> items) {
        this.items = items;
    }

    public void select(StarCheckView star) {
        int index = items.indexOf(star);
        if (index < 0) {
            return;
        }
        rating = index + 1;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i <= index);
        }
    }
}
