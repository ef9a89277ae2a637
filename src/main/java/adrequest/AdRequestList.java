package adrequest;

import java.util.ArrayList;

import adsource.AdSource;
import app.ads.listener.AdListener;

/** The ad sources of one request, tried in order, and the listener that gets the outcome. */
public class AdRequestList extends ArrayList<AdSource> {
    public final AdListener listener;

    public AdRequestList(AdListener listener) {
        this.listener = listener;
    }
}
