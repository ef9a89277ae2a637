/*
 * Contract for a camera mode panel. The default methods pass option keys and menu items down to
 * getFilterNames, and hidePopups down to hide.
 */
package app.camera.module;

import android.view.View;

import java.util.List;

public interface PanelApi {

    String getLabel();

    List<View> getViews();

    default List<String> getOptionKeys() {
        return getFilterNames();
    }

    List<String> getFilterNames();

    default List<String> getMenuItems() {
        return getOptionKeys();
    }

    default void hidePopups() {
        hide();
    }

    boolean canOpen();

    void setVisible(boolean isVisible);

    boolean isAvailable();

    void onStart();

    void hide();
}
