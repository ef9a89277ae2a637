/*
 * Builds the ordered native-card ad sources for the exit card slot and keeps one shared instance.
 * It starts with three AdMob units tagged "h", "m" and "r" that share one State holding the card
 * layout id and native style. It then takes an order string from the stored app config's "AD_R_N"
 * array, dropping entries at random by their percentages, or from a fixed default list. That order
 * drives addAdUnitsFromJsonDefault, a self-ad source is appended, debug ids may narrow the order,
 * and selectNativeConfigs applies the final order to the list.
 */
package app.ads3;

import ads.admob.bridge.AdConfigUtils;

import adconfig.Constants;
import adconfig.DebugSettings;
import adsource.AdSource;
import adunits.AdmobUnit;
import adunits.NativeStyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.helper.NativeCardAdHelper;
import app.compat.CompatHelper;
import extras.AdExtras;
import selfad.SelfAdTypes;
import prefs.PrefsStore;
import settings.AppSettings;
import state.State;
import update.AppUpdateManagerHolder;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import galdator.hd.camera.R;

public final class ExitCardAdProvider extends NativeCardAdHelper {
    /**
     * Holds the single helper for the process; the annotation silences lint's static-field warning
     * for it.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static volatile NativeCardAdHelper instance;
    public static final ExitCardAdProvider.Companion Companion = new ExitCardAdProvider.Companion((DefaultConstructorMarker)null);

    public String getAdName() {
        return Constants.EXIT_CARD_AD_NAME;
    }

    public ArrayList<AdSource> createAdSources(Activity activity) {
        String debugAdIds = DebugSettings.Companion.getInstance().getNativeIds();
        NativeStyle nativeStyle = new NativeStyle(0.0F);

        AdmobUnit adAdmobH = new AdmobUnit(activity, "ca-app-pub-0000000000000000/0000000001");
        AdmobUnit adAdmobM = new AdmobUnit(activity, "ca-app-pub-0000000000000000/0000000002");
        AdmobUnit adAdmobR = new AdmobUnit(activity, "ca-app-pub-0000000000000000/0000000003");

        // State serves as a carrier here: count holds the layout id and sequence the native style;
        // the same object goes to every addSource call and to the JSON helper, and count is read
        // back below.
        State state = new State();
        state.count = R.layout.layout_ad_card_exit;
        state.sequence = nativeStyle;

        // Stays empty unless the stored config holds a parseable "AD_R_N" array; empty means the
        // default order is used.
        String str_ad_native_exit_noshow = "";
        ArrayList<AdSource> ad_sources = new ArrayList<>();
        AppSettings.addSource(ad_sources, adAdmobH, "h", state);
        AppSettings.addSource(ad_sources, adAdmobM, "m", state);
        AppSettings.addSource(ad_sources, adAdmobR, "r", state);

        String appConfigStr = PrefsStore.readConfigString(activity, null);

        if (!appConfigStr.equals("")) {
            try {
                JSONObject appConfigJson = new JSONObject(appConfigStr);
                String str_ad_order_native = "AD_R_N";

                if (appConfigJson.has(str_ad_order_native)) {
                    String str_ad_native = appConfigJson.getString(str_ad_order_native);

                    JSONArray ad_native = new JSONArray(str_ad_native);
                    JSONArray nativeArrayFiltered = new JSONArray();

                    for (int i = 0; i < ad_native.length(); i++) {
                        try {
                            String adArrayItem = ad_native.getString(i);

                            // an entry "name:percent" is kept with that probability
                            if (adArrayItem.contains(":")) {
                                String[] adItemSplit = TextUtils.split(adArrayItem, ":");
                                int probability = Integer.parseInt(adItemSplit[1].trim());
                                // The draw is uniform over 1..100, so an entry "a-n-m:30" is kept
                                // for draws of 1 to 30, about 30% of the time; a percentage of 0
                                // never keeps it and 100 always does.
                                int randDropNum = new Random().nextInt(100) + 1;

                                if (randDropNum > probability) {
                                    continue;
                                }
                                // A kept entry loses its ":percent" suffix, so only the bare name
                                // goes into the order.
                                adArrayItem = adItemSplit[0].trim();
                            }
                            nativeArrayFiltered.put(adArrayItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Even when every entry is dropped this is "[]", which is not empty, so the
                    // default list below is not used.
                    str_ad_native_exit_noshow = nativeArrayFiltered.toString();
                }
            } catch (Exception e) {
                // Invalid config JSON leaves the order empty, so the default list is used.
                e.printStackTrace();
            }
        }

        // Default order; "vk" is inserted after the first two entries only when the device
        // language is Russian.
        if (TextUtils.isEmpty(str_ad_native_exit_noshow)) {
            JSONArray a = new JSONArray();
            a.put("a-n-h");
            a.put("f-n-h");
            try {
                String lang = activity.getResources().getConfiguration().locale.getLanguage();
                if (lang.equals("ru")) {
                    a.put("vk");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            a.put("a-n-m");
            a.put("a-n-r");
            a.put("f-n-r");
            a.put("s");

            str_ad_native_exit_noshow = a.toString();
        }

        AdConfigUtils.addAdUnitsFromJsonDefault(AdConfigUtils.INSTANCE, activity, ad_sources, str_ad_native_exit_noshow, state, "pub-0000000000000000", null, 32);

        AdExtras extras = new AdExtras("");
        // A layout id of 0 means none was set, and the extras then carry no layout_id.
        int layoutId = state.count;
        if (layoutId != 0) {
            extras.bundle.putInt("layout_id", layoutId);
        }
        // The self-ad source always goes after the network sources added above.
        ad_sources.add(new AdSource(SelfAdTypes.NATIVE, "n", extras));

        // Without debug ids, shouldHideAds may clear the whole list; with debug ids, the order
        // string is narrowed by filterJsonArrayStrings instead.
        if (TextUtils.isEmpty(debugAdIds)) {
            if (AppUpdateManagerHolder.shouldHideAds(activity)) {
                ad_sources.clear();
            }
        } else {
            String serverOrderFiltered = CompatHelper.filterJsonArrayStrings(debugAdIds, str_ad_native_exit_noshow);
            str_ad_native_exit_noshow = serverOrderFiltered;
        }

        // The final order is applied to ad_sources, which is returned as the caller's source list.
        AdConfigUtils.selectNativeConfigs(str_ad_native_exit_noshow, ad_sources);

        return ad_sources;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Same double-checked locking as the other ad helpers, holding the instance in a
         * NativeCardAdHelper-typed field.
         */
        public final NativeCardAdHelper getInstance() {
            NativeCardAdHelper current = ExitCardAdProvider.instance;
            if (current == null) {
                synchronized(this) {
                    current = ExitCardAdProvider.instance;
                    if (current == null) {
                        current = new ExitCardAdProvider();
                        ExitCardAdProvider.instance = current;
                    }
                }
            }

            return current;
        }
    }
}
