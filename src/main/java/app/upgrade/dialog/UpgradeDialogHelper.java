/*
 * Gathers several unrelated callback implementations in one class: null checks that cut their own
 * frames from stack traces, a Glide encoder that writes a GIF drawable's bytes to a file, a point
 * parser, and the builder of the upgrade bottom sheet. createUpgradeDialog inflates the layout,
 * picks layout key A or B from update info and settings, fills titles with either a sorted item
 * list or per-language reason rows, wires close and update clicks, and starts a looping pulse on
 * the update button background. The other methods return fixed values or pass straight to library
 * calls, and no instance state is kept between calls.
 */
package app.upgrade.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.gms.internal.ads.zzbed;
import com.google.android.gms.internal.ads.zzbzc;
import com.google.android.gms.internal.measurement.zzoj;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

import galdator.hd.camera.R;

import app.ui.UpgradeGuideDialog;
import app.ui.CancelListener;
import app.ui.DismissListener;
import guide.GuideListener;
import listeners.ErrorDialogClickListener;
import app.ui.ClickHandler;
import app.ui.ItemComparator;
import guide.ChangeOutputStopTask;

import app.callbacks.StatsProvider;
import app.callbacks.UpgradeManager;
import app.upgrade.AppUpgrade;
import listener.UpgradeCallback;

import config.UpdateText;
import config.DialogConfig;
import config.Item;
import config.UpdateReasons;
import config.ReasonMap;

import session.Session;
import extra.DefaultExtraConfig;
import extra.ExtraConfig;
import ads.AdLoadCallback;
import margin.MarginTarget;

public class UpgradeDialogHelper implements ResourceEncoder, UpgradeCallback, zzbzc, z6.n2_2 {

    /**
     * The class declares no instance fields, so these three instances differ only in identity and
     * behave the same.
     */
    public static final UpgradeDialogHelper INSTANCE_DEFAULT =
            new UpgradeDialogHelper();
    public static final UpgradeDialogHelper INSTANCE_ALTERNATE =
            new UpgradeDialogHelper();
    public static final UpgradeDialogHelper INSTANCE_FALLBACK =
            new UpgradeDialogHelper();

    /**
     * Throws a bare NullPointerException whose trace starts below the last frame of this class, so
     * the top reported frame belongs to the caller.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException();
            sanitizeStackTrace(exception, UpgradeDialogHelper.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullWithMessage(Object obj, String message) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException(message);
            sanitizeStackTrace(exception, UpgradeDialogHelper.class.getName());
            throw exception;
        }
    }

    /**
     * For expression "context" the message reads "context must not be null".
     */
    public static void checkNotNullExpressionValue(Object obj, String expression) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException(expression + " must not be null");
            sanitizeStackTrace(exception, UpgradeDialogHelper.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullParameter(Object obj, String parameterName) {
        if (obj == null) {
            // Names a method read from a fixed depth, index 4, of the current thread's stack, so
            // which frame ends up in the message depends on how many frames sit above the caller.
            StackTraceElement element = Thread.currentThread().getStackTrace()[4];
            String message = "Parameter specified as non-null is null: method " +
                    element.getClassName() + "." + element.getMethodName() +
                    ", parameter " + parameterName;
            NullPointerException exception = new NullPointerException(message);
            sanitizeStackTrace(exception, UpgradeDialogHelper.class.getName());
            throw exception;
        }
    }

    /**
     * Always throws and never returns normally, so callers can treat the call as the end of their
     * path.
     */
    public static void throwUninitializedProperty(String propertyName) {
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
        sanitizeStackTrace(exception, UpgradeDialogHelper.class.getName());
        throw exception;
    }

    // Drops the stack frames up to and including the last one of the given class.
    public static Throwable sanitizeStackTrace(Throwable throwable, String str) {
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        // The loop keeps the last matching frame, not the first; when no frame matches, index
        // stays -1 and the copy starts at 0, keeping the whole trace.
        int index = -1;
        for (int i = 0; i < stackTraceElements.length; i++) {
            if (str.equals(stackTraceElements[i].getClassName())) {
                index = i;
            }
        }
        throwable.setStackTrace(
                Arrays.copyOfRange(stackTraceElements, index + 1, stackTraceElements.length));
        return throwable;
    }

    /**
     * A null first argument is never equal, so floatEquals(null, 0f) is false; primitive == means
     * NaN never matches and 0.0f matches -0.0f.
     */
    public static boolean floatEquals(Float first, float second) {
        return first != null && first.floatValue() == second;
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal; otherwise the first argument's own equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Both arrays hold fifteen entries, so one index reaches a position in each.
     */
    public static final String[] FIREBASE_RESERVED_PARAM_NAMES = {
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
    };
    public static final String[] PARAM_ABBREVIATIONS = {
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
    };

    @Override
    public boolean encode(Object source, File destination, Options options) {
        Resource<GifDrawable> resource = (Resource<GifDrawable>) source;
        GifDrawable drawable = (GifDrawable) resource.get();
        boolean success = false;
        try {
            ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), destination);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return success;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE tells Glide the written bytes are the undecoded source data, which is what encode
        // copies out.
        return EncodeStrategy.SOURCE;
    }

    public Object d(JsonReader reader, float scale)
            throws IOException {
        // Delegates to the library point parser and passes the scale through unchanged.
        return PointFParser.INSTANCE.parse(reader, scale);
    }

    /**
     * Builds and fills the dialog but does not call show(); the caller decides when it appears.
     */
    public UpgradeGuideDialog createUpgradeDialog(
            Activity activity,
            UpgradeManager upgradeManager,
            DialogConfig dialogConfig,
            int activityFlags,
            GuideListener onDismiss,
            Integer planOverride,
            StatsProvider upgradeCheck) {
        checkNotNullParameter(activity, "activity");
        checkNotNullParameter(upgradeCheck, "upgradeCheck");
        // The shared counter rises before construction, so it counts each dialog built by this
        // method.
        session.AppSession.showCount++;
        UpgradeGuideDialog dialog = new UpgradeGuideDialog(
                activity, upgradeManager, dialogConfig, activityFlags, onDismiss, null,
                upgradeCheck);
        // Touching outside does not dismiss; cancel and dismiss go through the two listeners set
        // next.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new CancelListener(dialog));
        dialog.setOnDismissListener(new DismissListener(dialog));
        // The view lookups below come after setContentView; before it the dialog has no content to
        // search.
        dialog.setContentView(R.layout.upgrade_bottom_dialog_upgrade_guide);
        dialog.versionText =
                dialog.findViewById(R.id.tv_update_version);
        dialog.guideText =
                dialog.findViewById(R.id.tv_guide_A);
        dialog.updateButton =
                dialog.findViewById(R.id.tv_update);
        dialog.updateBackground = dialog.findViewById(R.id.tv_bg_update);
        dialog.updateList =
                dialog.findViewById(R.id.rcv_update_list_A);
        dialog.rocketAnimation =
                dialog.findViewById(R.id.lav_rocket);
        dialog.skyImage = dialog.findViewById(R.id.iv_bg_sky);
        LottieAnimationView lottieAnimationView = dialog.rocketAnimation;
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimation(R.raw.update_rocket);
        }
        ImageView imageView = dialog.rocketAnimation;
        // Under a right-to-left locale, where getLayoutDirectionFromLocale returns 1
        // (View.LAYOUT_DIRECTION_RTL), the image gets scaleX -1 and is mirrored; otherwise scaleX
        // 1. API 24 and above read the first entry of the locale list, older releases the single
        // legacy locale field.
        if (imageView != null) {
            Context context = dialog.getContext();
            checkNotNullExpressionValue(context, "context");
            Configuration configuration = context.getResources().getConfiguration();
            imageView.setScaleX(TextUtils.getLayoutDirectionFromLocale(Build.VERSION.SDK_INT >= 24
                    ? configuration.getLocales().get(0) : configuration.locale) == 1 ? -1 : 1);
        }

        ImageView imageView2 = dialog.skyImage;
        // Same mirroring for the sky background, so both images flip together.
        if (imageView2 != null) {
            Context context = dialog.getContext();
            checkNotNullExpressionValue(context, "context");
            Configuration configuration = context.getResources().getConfiguration();
            imageView2.setScaleX(TextUtils.getLayoutDirectionFromLocale(Build.VERSION.SDK_INT >= 24
                    ? configuration.getLocales().get(0) : configuration.locale) == 1 ? -1 : 1);
        }
        // Outside mode 0 the configured variant is checked against the update types the update info allows.
        dialog.guideKey = dialog.mode == 0 ? dialog.updateInfo.channel :
                areEqual(dialog.updateInfo.channel, "A") ? (dialog.settings != null &&
                        dialog.settings.appUpdateInfo != null && dialog.settings.appUpdateInfo.a(0)) ? "A" : "B"
                        : (dialog.settings != null && dialog.settings.appUpdateInfo != null
                        && dialog.settings.appUpdateInfo.a(1)) ? "B" : "A";
        // Worked cases for the key: mode 0 copies the channel as is, even null; otherwise channel
        // A stays A only when settings, its update info and a(0) all hold, else becomes B, and any
        // other channel becomes B only when a(1) holds, else A. A key equal to A builds the
        // version layout; anything else, null included, takes the major-update branch.
        if (areEqual(dialog.guideKey, "A")) {
            TextView textView = dialog.versionText;

            // Shows the version label and text block A and hides the recommend tag and block B;
            // the other branch sets the exact opposite visibilities.
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            View view = dialog.findViewById(R.id.tv_update_recommend);

            if (view != null) {
                view.setVisibility(View.GONE);
            }

            View viewA = dialog.findViewById(R.id.ll_text_A);

            if (viewA != null) {
                viewA.setVisibility(View.VISIBLE);
            }
            View viewB = dialog.findViewById(R.id.ll_text_B);

            if (viewB != null) {
                viewB.setVisibility(View.GONE);
            }
            TextView textView2 = dialog.versionText;

            if (textView2 != null) {
                // The version is appended to a "v " prefix, so version 2.3 shows as "v 2.3".
                textView2.setText("v " + dialog.updateInfo.version);
            }
            TextView textView3 =
                    (AppCompatTextView) dialog.findViewById(R.id.tv_title);

            if (textView3 != null) {
                textView3.setText(dialog.activity.getString(R.string.all_reader2_new_version_gpt));
            }

            if (areEqual(dialog.guideKey, "A")) {
                // Without a preferred value the variant is random: Math.random() lies in [0, 1),
                // times 3 plus 1 gives [1, 4), and floor yields 1, 2 or 3, so 0.7 gives floor(3.1)
                // = 3.
                dialog.variant = dialog.preferredVariant != null ? dialog.preferredVariant.intValue() :
                        (int) Math.floor(Math.random() * 3.0d + 1.0d);
                int i = dialog.variant;

                // Variants 1 and 2 put a formatted counter value into their headline and variant 3
                // a random percentage; any other preferred value leaves the headline text unset.
                if (i != 1) {
                    if (i != 2) {

                        if (i == 3) {
                            TextView textView4 = dialog.guideText;

                            if (textView4 != null) {
                                StringBuilder sb = new StringBuilder();
                                // IntRange is inclusive, so the draw is 951 to 998 and dividing by
                                // 10 gives 95.1 to 99.8; a draw of 972 shows as "97.2%" in bold.
                                sb.append(dialog.activity.getString(R.string.all_reader2_new_version_title_plan3_gpt, "<b>" + (RangesKt.random(new IntRange(951, 998), Random.Default) / 10.0F) + "%</b>"));
                                sb.append(" ⭐️");
                                textView4.setText(dialog.highlightKeyword(sb.toString()));
                            }
                        }
                    } else {
                        TextView textView5 = dialog.guideText;

                        if (textView5 != null) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(dialog.activity.getString(R.string.all_reader2_new_version_title_plan2_gpt, "<b>" + dialog.formatCount(dialog.nextCounter()) + "</b>"));
                            sb2.append("\uD83D\uDE80");
                            textView5.setText(dialog.highlightKeyword(sb2.toString()));
                        }
                    }
                } else {
                    TextView textView6 = dialog.guideText;

                    if (textView6 != null) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(dialog.activity.getString(R.string.all_reader2_new_version_title_plan1_gpt, "<b>" + dialog.formatCount(dialog.nextCounter()) + "</b>"));
                        sb3.append("\ud83d\udc4d");
                        textView6.setText(dialog.highlightKeyword(sb3.toString()));
                    }
                }
            }
            TextView textView7 = (AppCompatTextView) dialog.findViewById(R.id.tv_ask_update_A);
            UpdateText contentConfig = dialog.updateInfo.updateText;
            String str;
            // Falls back to a localized sentence built around the update label when there is no
            // content config or its title is null.
            if (contentConfig == null || (str = contentConfig.title) == null) {
                str = dialog.activity.getString(R.string.all_reader2_new_version_en_desc_1_gpt, dialog.activity.getString(R.string.update));
                checkNotNullExpressionValue(str, "activity.getString(R.str…tString(R.string.update))");
            }

            if (textView7 != null) {
                textView7.setText(str + "\ud83d\udc47");
            }
            Context context = dialog.getContext();
            checkNotNullExpressionValue(context, "context");
            // A new adapter is made for each dialog; its rows are filled below, after the list is
            // bound to it.
            dialog.adapter = new ChangeOutputStopTask(context);
            RecyclerView recyclerView = dialog.updateList;

            if (recyclerView != null) {
                dialog.getContext();
                // Orientation 1 is vertical, and the layout is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(dialog.getContext(), 1, false));
            }
            RecyclerView recyclerView2 = dialog.updateList;

            if (recyclerView2 != null) {
                recyclerView2.setAdapter(dialog.adapter);
            }
            ChangeOutputStopTask upgradeListAdapter = dialog.adapter;

            if (upgradeListAdapter != null) {
                UpdateText contentConfig2 = dialog.updateInfo.updateText;
                List list;
                ArrayList arrayList;

                // Configured items are sorted with ItemComparator and reduced to their text;
                // collectionSizeOrDefault sizes the list to the item count, or 10 when the sorted
                // result is not a Collection. With no content config or no items, four localized
                // fallback lines are used instead.
                if (contentConfig2 != null && (list = contentConfig2.items) != null) {
                    Iterable sorted = CollectionsKt.sortedWith(list, new ItemComparator<>());
                    arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));

                    for (Item item : (Iterable<Item>) sorted) {
                        arrayList.add(item.text);
                    }
                } else {
                    String[] texts = new String[4];
                    String string = dialog.activity.getString(R.string.all_reader2_new_version_en_desc_2_gpt);
                    checkNotNullExpressionValue(string, "activity.getString(R.str…ew_version_en_desc_2_gpt)");
                    texts[0] = string;
                    String string2 = dialog.activity.getString(R.string.all_reader2_new_version_en_desc_3_gpt);
                    checkNotNullExpressionValue(string2, "activity.getString(R.str…ew_version_en_desc_3_gpt)");
                    texts[1] = string2;
                    String string3 = dialog.activity.getString(R.string.all_reader2_new_version_en_desc_4_gpt);
                    checkNotNullExpressionValue(string3, "activity.getString(R.str…ew_version_en_desc_4_gpt)");
                    texts[2] = string3;
                    String string4 = dialog.activity.getString(R.string.all_reader2_new_version_en_desc_5_gpt);
                    checkNotNullExpressionValue(string4, "activity.getString(R.str…ew_version_en_desc_5_gpt)");
                    texts[3] = string4;
                    arrayList = CollectionsKt.arrayListOf(texts);
                }
                // Clearing before addAll replaces the rows rather than appending, and
                // notifyDataSetChanged redraws all of them.
                upgradeListAdapter.items.clear();
                upgradeListAdapter.items.addAll(arrayList);
                upgradeListAdapter.notifyDataSetChanged();
            }
            TextView textView8 = (AppCompatTextView) dialog.findViewById(R.id.tv_no_list_A);
            if (textView8 != null) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(dialog.activity.getString(R.string.all_reader2_new_version_desc_gpt));
                sb4.append("\ud83d\udc47");
                // The no-list message gets a trailing emoji and is passed to colorizeKeyword with
                // the highlight color.
                textView8.setText(dialog.colorizeKeyword(sb4.toString(), ContextCompat.getColor(dialog.activity, R.color.lib_upgrade_update_highlight)));
            }
            Activity activity2 = dialog.activity;
            // The language comes from the configured toaster, and checkInit runs before each such
            // config read in this method.
            AppUpgrade appUpgrade = AppUpgrade.getInstance();
            appUpgrade.checkInit();
            String languageCode = appUpgrade.config.toaster.getCurrentLanguage(activity2);
            checkNotNullExpressionValue(languageCode, "getInstance().upgradeCon…tCurrentLanguage(context)");
            // Only the exact code "en" counts: then the ask line and the list show and the no-list
            // message hides; any other code, such as "de", flips all three.
            dialog.isUpgradeAllowed = areEqual(languageCode, "en");

            if (textView7 != null) {
                int i2 = dialog.isUpgradeAllowed ? View.VISIBLE : View.GONE;
                textView7.setVisibility(i2);

            }
            if (dialog.updateList != null) {
                int i3 = dialog.isUpgradeAllowed ? View.VISIBLE : View.GONE;
                ViewGroup viewGroup = dialog.updateList;
                viewGroup.setVisibility(i3);

            }

            if (textView8 != null) {
                int i4 = dialog.isUpgradeAllowed ? View.GONE : View.VISIBLE;
                textView8.setVisibility(i4);

            }

        } else {
            TextView textView10 = dialog.versionText;
            if (textView10 != null) {
                textView10.setVisibility(View.GONE);
            }
            View findViewById = dialog.findViewById(R.id.tv_update_recommend);

            if (findViewById != null) {
                findViewById.setVisibility(View.VISIBLE);
            }
            View findViewById2 = dialog.findViewById(R.id.ll_text_A);
            if (findViewById2 != null) {
                findViewById2.setVisibility(View.GONE);
            }
            View findViewById3 = dialog.findViewById(R.id.ll_text_B);

            if (findViewById3 != null) {
                findViewById3.setVisibility(View.VISIBLE);
            }
            TextView textView11 = (AppCompatTextView) dialog.findViewById(R.id.tv_title);

            if (textView11 != null) {
                textView11.setText(dialog.activity.getString(R.string.all_reader2_major_update_gpt));
            }
            UpdateReasons majorUpdate = dialog.updateInfo.reasons;
            Map<String, List<String>> map;
            ReasonMap reasons;

            List<String> list2;

            // Reason lines come from the map entry for the current language; a missing reasons
            // block, reason map, locale map or language entry falls back to two localized reasons,
            // while an entry that is present but empty yields no rows.
            if (majorUpdate != null && (reasons = majorUpdate.reasonMap) != null &&
                    (map = reasons.byLocale) != null) {
                Activity activity2 = dialog.activity;
                AppUpgrade appUpgrade = AppUpgrade.getInstance();
                appUpgrade.checkInit();
                String languageCode = appUpgrade.config.toaster.getCurrentLanguage(activity2);
                checkNotNullExpressionValue(languageCode, "getInstance().upgradeCon…tCurrentLanguage(context)");
                list2 = (List) map.get(languageCode);
                if (list2 == null) {
                    list2 = CollectionsKt.arrayListOf(new String[]{dialog.activity.getString(R.string.all_reader2_update_reason_1_gpt), dialog.activity.getString(R.string.all_reader2_update_reason_2_gpt)});
                }
            } else {
                list2 = CollectionsKt.arrayListOf(new String[]{dialog.activity.getString(R.string.all_reader2_update_reason_1_gpt), dialog.activity.getString(R.string.all_reader2_update_reason_2_gpt)});
            }
            ViewGroup viewGroup2 = dialog.findViewById(R.id.ll_text_B);

            if (viewGroup2 != null) {
                // Old rows are removed first, so rebuilding the dialog content never duplicates
                // reasons.
                viewGroup2.removeAllViews();
                int i5 = 0;

                for (Object obj : list2) {
                    int next = i5 + 1;
                    // Stops the index from wrapping negative after Integer.MAX_VALUE items, as
                    // Kotlin's indexed iteration does.
                    if (i5 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    String str2 = (String) obj;
                    View inflate = android.view.LayoutInflater.from(viewGroup2.getContext()).inflate(R.layout.upgrade_layout_update_b_item,
                            viewGroup2, false);
                    // Inflated rows that are not AppCompatTextView instances are dropped instead
                    // of added.
                    TextView textView12 = (TextView) (inflate instanceof AppCompatTextView ? inflate : null);
                    if (textView12 != null) {
                        // Only the last row gets the trailing emoji; with three reasons that is
                        // the row at index 2.
                        if (i5 == list2.size() - 1) {
                            textView12.setText(dialog.colorizeKeyword(str2 + "\ud83d\udc47", ContextCompat.getColor(dialog.activity, R.color.lib_upgrade_update_highlight)));
                        } else {
                            textView12.setText(dialog.colorizeKeyword(str2, ContextCompat.getColor(dialog.activity, R.color.lib_upgrade_update_highlight)));
                        }
                        viewGroup2.addView(textView12);
                    }
                    i5 = next;
                }
            }
        }
        // Close and update clicks are wired after either branch, each handler receiving the dialog
        // and the value 0.
        View findViewById4 = dialog.findViewById(R.id.iv_close);

        if (findViewById4 != null) {
            findViewById4.setOnClickListener(new ErrorDialogClickListener(dialog, 0));
        }
        TextView textView13 = dialog.updateButton;

        if (textView13 != null) {
            textView13.setOnClickListener(new ClickHandler(dialog, 0));
        }
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            // The keyframes scale the update background up to 1.1 and back to 1.0, and the 1000 ms
            // duration set on the AnimatorSet applies to both animators. Repeat count -1
            // (ValueAnimator.INFINITE) makes the pulse loop until stopped.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog.updateBackground, "scaleX", 1.0f, 1.05f, 1.09f, 1.1f, 1.09f, 1.05f, 1.0f);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(dialog.updateBackground, "scaleY", 1.0f, 1.05f, 1.09f, 1.1f, 1.09f, 1.05f, 1.0f);
            objectAnimator.setRepeatCount(-1);
            objectAnimator2.setRepeatCount(-1);
            animatorSet.setDuration(1000L);
            animatorSet.play(objectAnimator).with(objectAnimator2);
            animatorSet.start();
        } catch (Throwable th) {
            AppUpgrade appUpgrade = AppUpgrade.getInstance();
            appUpgrade.checkInit();
            appUpgrade.config.toaster.logError("", th);
        }
        return dialog;
    }

    public AdLoadCallback getAdLoadCallback() {
        return null;
    }

    @Override
    public Object zza() {
        z6.o2_2 holder = z6.p2_2.b;
        return zzoj.zzf();
    }

    /**
     * Each call returns a new default config, so callers never share one instance.
     */
    public ExtraConfig getExtraConfig() {
        return new DefaultExtraConfig();
    }

    /**
     * The tag is null-checked but not printed; only the throwable's stack trace goes to standard
     * error.
     */
    public void logError(String tag, Throwable e) {
        checkNotNullParameter(tag, "tag");
        checkNotNullParameter(e, "e");
        e.printStackTrace();
    }

    public void showToast(Context context, String str) {
        checkNotNullParameter(context, "context");
        checkNotNullParameter(str, "msg");
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, str, 0).show();
    }

    public void applyMargins(MarginTarget marginTarget,
            float left, float top, float right) {
        throw null;
    }

    /**
     * The context only passes the null check; the answer is "en" for every call.
     */
    public String getCurrentLanguage(Context context) {
        checkNotNullParameter(context, "context");
        return "en";
    }

    public Session getSession() {
        return null;
    }

    @Override
    public Object zza(Object binder) {
        // The argument must be an IBinder; any other type fails the cast with ClassCastException
        // before the library call runs.
        return zzbed.zzb((IBinder) binder);
    }

    public Pair getUpgradeOpenSetting() {
        // Both flags in the pair are true on every call.
        return new Pair(true, true);
    }
}
