package app.camera.module;

import android.view.View;

import java.util.List;

public interface PanelApi {

    String getLabel();

    List<View> getViews();

    List<String> getOptionKeys();

    void hidePopups();

    boolean canOpen();

    void setVisible(boolean isVisible);

    boolean isAvailable();

    void onStart();

    void hide();
}
