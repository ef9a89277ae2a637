/*
 * Builds an upgrade prompt dialog and picks its content once, at creation time. The static create
 * method adds one to AppSession.showCount and inflates the layout. It then picks a guide key from
 * the mode, the update channel and the UpgradeManager's update info. That key decides between
 * layout A (version line, guide sentence, then an item list or a why-text) and layout B (one
 * coloured row per reason). highlightKeyword and colorizeKeyword strip markers from strings and
 * style the text between them; nextCounter and formatCount supply a stored, growing number for
 * guide variants 1 and 2. show displays the dialog only while the shared show count is exactly
 * one, and the GuideView getters report the key, mode, variant and locale chosen in create.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ads.AdConfig;
import app.callbacks.StatsProvider;
import app.callbacks.UpgradeManager;
import app.callbacks.UpgradeStatsHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import config.DialogConfig;
import config.Item;
import config.ReasonMap;
import config.UpdateReasons;
import config.UpdateText;
import guide.ChangeOutputStopTask;
import guide.GuideListener;
import guide.GuideView;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import session.AppSession;
import text.StringUtils;
import text.TextUtils2;
import session.Session;
import kotlin.random.Random;

import galdator.hd.camera.R;

/**
 * Most fields are filled by create rather than the constructor. View references stay null until
 * create binds them, and each use checks for null because findViewById returns null for an id the
 * layout lacks.
 */
public final class UpgradeGuideDialog extends BottomDialogBase implements GuideView {
   public static final int DEFAULT_VARIANT = 0;
   public RecyclerView updateList;
   public LottieAnimationView rocketAnimation;
   public AppCompatImageView skyImage;
   public ChangeOutputStopTask adapter;
   /**
    * Set only when the variant branch in create runs; otherwise it keeps its default of 0, which
    * getVariant returns.
    */
   public int variant;
   public View updateLayout;
   public AppCompatTextView versionText;
   public AppCompatTextView guideText;
   public AppCompatTextView updateButton;
   public View updateBackground;
   public final Activity activity;
   public final UpgradeManager settings;
   public final DialogConfig updateInfo;
   public final int mode;
   public final GuideListener listener;
   /**
    * When null, create draws a random variant from 1 to 3 instead.
    */
   public final Integer preferredVariant;
   public final StatsProvider statsProvider;
   /**
    * Starts true in the constructor and is recomputed only on the layout A path. There it decides
    * whether the item list or the why-text is visible.
    */
   public boolean isUpgradeAllowed;
   /**
    * Replaced in create by a key chosen from mode and channel. Later comparisons against it select
    * layout A or B and decide whether a guide sentence is built.
    */
   public String guideKey;

   /**
    * Returns the dialog configured but not shown, so the caller must still call show. The show
    * count is raised before anything else, and show checks it afterwards.
    */
   public static final GuideView create(Activity activity, UpgradeManager settings, DialogConfig updateInfo, int mode, GuideListener listener, Integer preferredVariant, StatsProvider statsProvider) {
      AppSession.showCount++;
      UpgradeGuideDialog dialog = new UpgradeGuideDialog(activity, settings, updateInfo, mode, listener, preferredVariant, statsProvider);
      // Touches outside the dialog do not close it. Cancel and dismiss events go to listener
      // objects that hold this dialog.
      dialog.setCanceledOnTouchOutside(false);
      dialog.setOnCancelListener(new CancelListener(dialog));
      dialog.setOnDismissListener(new DismissListener(dialog));
      dialog.setContentView(R.layout.upgrade_bottom_dialog_upgrade_guide);
      dialog.updateLayout = dialog.findViewById(R.id.cl_upgrade);
      dialog.versionText = (AppCompatTextView)dialog.findViewById(R.id.tv_update_version);
      dialog.guideText = (AppCompatTextView)dialog.findViewById(R.id.tv_guide_A);
      dialog.updateButton = (AppCompatTextView)dialog.findViewById(R.id.tv_update);
      dialog.updateBackground = dialog.findViewById(R.id.tv_bg_update);
      dialog.updateList = (RecyclerView)dialog.findViewById(R.id.rcv_update_list_A);
      dialog.rocketAnimation = (LottieAnimationView)dialog.findViewById(R.id.lav_rocket);
      dialog.skyImage = (AppCompatImageView)dialog.findViewById(R.id.iv_bg_sky);
      Context context = dialog.getContext();
      Configuration configuration = context.getResources().getConfiguration();
      // getLayoutDirectionFromLocale returns 1 (View.LAYOUT_DIRECTION_RTL) for right-to-left
      // locales. API 24 and up read the first entry of the locale list; older versions read the
      // single locale field.
      boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale) == 1;
      View layout = dialog.updateLayout;
      if (layout != null) {
         // 1 forces right-to-left and 0 left-to-right on the upgrade container only.
         layout.setLayoutDirection(isRtl ? 1 : 0);
      }

      LottieAnimationView rocket = dialog.rocketAnimation;
      if (rocket != null) {
         rocket.setAnimation(R.raw.update_rocket);
      }

      // Mirror the images for right-to-left layouts
      ImageView rocketImage = dialog.rocketAnimation;
      if (rocketImage != null) {
         rocketImage.setScaleX(isRtl ? -1.0F : 1.0F);
      }

      ImageView skyImage = dialog.skyImage;
      if (skyImage != null) {
         skyImage.setScaleX(isRtl ? -1.0F : 1.0F);
      }

      // Mode 0 picks the key from the channel alone, testing for inequality. Other modes test the
      // channel for equality and also ask the UpgradeManager's update info. A null manager or null
      // info counts as not allowed.
      if (dialog.mode == 0) {
         if (!Intrinsics.areEqual(dialog.updateInfo.channel, AdConfig.decodeString("", ""))) {
            dialog.guideKey = AdConfig.decodeString("", "");
         } else {
            dialog.guideKey = AdConfig.decodeString("", "");
         }
      } else if (Intrinsics.areEqual(dialog.updateInfo.channel, AdConfig.decodeString("", ""))) {
         UpgradeManager manager = dialog.settings;
         boolean allowed;
         if (manager != null) {
            h8.a_2 info = manager.appUpdateInfo;
            allowed = info != null && info.a(0);
         } else {
            allowed = false;
         }

         if (allowed) {
            dialog.guideKey = AdConfig.decodeString("", "SiaiSPIG");
         } else {
            dialog.guideKey = AdConfig.decodeString("", "");
         }
      } else {
         UpgradeManager manager = dialog.settings;
         boolean allowed;
         if (manager != null) {
            h8.a_2 info = manager.appUpdateInfo;
            allowed = info != null && info.a(1);
         } else {
            allowed = false;
         }

         if (!allowed) {
            dialog.guideKey = AdConfig.decodeString("", "");
         } else {
            dialog.guideKey = AdConfig.decodeString("", "");
         }
      }

      // One guide key selects layout A, which shows the version line and text block A and hides
      // the recommend label and block B. Any other key goes to layout B.
      if (Intrinsics.areEqual(dialog.guideKey, AdConfig.decodeString("", ""))) {
         TextView version = dialog.versionText;
         if (version != null) {
            // 0 is View.VISIBLE and 8 is View.GONE throughout this method.
            version.setVisibility(0);
         }

         View recommend = dialog.findViewById(R.id.tv_update_recommend);
         if (recommend != null) {
            recommend.setVisibility(8);
         }

         View textA = dialog.findViewById(R.id.ll_text_A);
         if (textA != null) {
            textA.setVisibility(0);
         }

         View textB = dialog.findViewById(R.id.ll_text_B);
         if (textB != null) {
            textB.setVisibility(8);
         }

         TextView versionLabel = dialog.versionText;
         if (versionLabel != null) {
            versionLabel.setText(AdConfig.decodeString("", "") + dialog.updateInfo.version);
         }

         TextView title = (AppCompatTextView)dialog.findViewById(R.id.tv_title);
         if (title != null) {
            title.setText(dialog.activity.getString(R.string.all_reader2_new_version_gpt));
         }

         // Only one key inside layout A gets the styled guide sentence. With any other key the
         // guide text keeps whatever the layout defines.
         if (Intrinsics.areEqual(dialog.guideKey, AdConfig.decodeString("", ""))) {
            Integer preferred = dialog.preferredVariant;
            int chosenVariant;
            if (preferred != null) {
               chosenVariant = preferred;
            } else {
               // Math.random() lies in [0,1), so the floor falls in 1..3; for example, 0.7 * 3 + 1
               // = 3.1, which floors to 3. A preferred variant is used as given, and a value
               // outside 1..3 matches no case, so no guide text is set.
               chosenVariant = (int)Math.floor(Math.random() * 3 + 1);
            }

            dialog.variant = chosenVariant;
            switch(chosenVariant) {
            case 1: {
               TextView guide = dialog.guideText;
               if (guide != null) {
                  // nextCounter runs only when guideText was found, so a missing view does not
                  // advance the stored counter.
                  guide.setText(dialog.highlightKeyword(dialog.activity.getString(R.string.hd_camera_new_version_desc_1_gpt, AdConfig.decodeString("", "") + dialog.formatCount(dialog.nextCounter()) + AdConfig.decodeString("", "")) + AdConfig.decodeString("", "")));
               }
               break;
            }
            case 2: {
               TextView guide = dialog.guideText;
               if (guide != null) {
                  guide.setText(dialog.highlightKeyword(dialog.activity.getString(R.string.hd_camera_new_version_desc_2_gpt, AdConfig.decodeString("", "") + dialog.formatCount(dialog.nextCounter()) + AdConfig.decodeString("", "")) + AdConfig.decodeString("", "")));
               }
               break;
            }
            case 3: {
               TextView guide = dialog.guideText;
               if (guide != null) {
                  // IntRange is inclusive, so a value from 951 to 998 is divided by 10, giving
                  // 95.1 to 99.8. For example, 973 becomes 97.3. This variant does not touch the
                  // stored counter.
                  guide.setText(dialog.highlightKeyword(dialog.activity.getString(R.string.hd_camera_new_version_desc_3_gpt, AdConfig.decodeString("", "") + RangesKt.random(new IntRange(951, 998), Random.Default) / 10.0F + AdConfig.decodeString("", "")) + AdConfig.decodeString("", "")));
               }
               break;
            }
            }
         }

         TextView askUpdate = (AppCompatTextView)dialog.findViewById(R.id.tv_ask_update_A);
         UpdateText updateText = dialog.updateInfo.updateText;
         String askTitle;
         // Falls back to the built-in title when the config has no update text or its title is
         // null.
         if (updateText == null || (askTitle = updateText.title) == null) {
            askTitle = dialog.activity.getString(R.string.hd_camera_new_version_title_gpt);
         }

         if (askUpdate != null) {
            askUpdate.setText(new StringBuilder().append(askTitle).append(AdConfig.decodeString("", "")).toString());
         }

         Context adapterContext = dialog.getContext();
         // A new adapter is built on every create. The list gets a vertical (1), non-reversed
         // LinearLayoutManager before the adapter is attached.
         dialog.adapter = new ChangeOutputStopTask(adapterContext);
         RecyclerView list = dialog.updateList;
         if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(dialog.getContext(), 1, false));
         }

         RecyclerView listView = dialog.updateList;
         if (listView != null) {
            listView.setAdapter(dialog.adapter);
         }

         ChangeOutputStopTask itemAdapter = dialog.adapter;
         if (itemAdapter != null) {
            UpdateText itemSource = dialog.updateInfo.updateText;
            List items;
            ArrayList texts;
            // Configured items are sorted with ItemComparator and only their text is kept; the
            // hint 10 serves as the initial capacity only when the sorted iterable's size is
            // unknown. With no update text or null items, the four built-in strings are used. A
            // configured but empty list gives an empty adapter, not the defaults.
            if (itemSource != null && (items = itemSource.items) != null) {
               Iterable sorted = CollectionsKt.sortedWith(items, new ItemComparator<>());
               int size = CollectionsKt.collectionSizeOrDefault(sorted, 10);
               texts = new ArrayList<>(size);
               for (Item item : (Iterable<Item>)sorted) {
                  texts.add(item.text);
               }
            } else {
               String[] defaults = new String[4];
               defaults[0] = dialog.activity.getString(R.string.all_reader2_new_version_en_desc_2_gpt);
               defaults[1] = dialog.activity.getString(R.string.hd_camera_new_version_en_desc_1_gpt);
               defaults[2] = dialog.activity.getString(R.string.docx_new_version_benefits3_gpt);
               defaults[3] = dialog.activity.getString(R.string.hd_camera_new_version_en_desc_2_gpt);
               texts = CollectionsKt.arrayListOf(defaults);
            }

            // The adapter's own list is replaced in place, and notifyDataSetChanged then makes the
            // RecyclerView rebind every row.
            itemAdapter.items.clear();
            itemAdapter.items.addAll(texts);
            itemAdapter.notifyDataSetChanged();
         }

         TextView noList = (AppCompatTextView)dialog.findViewById(R.id.tv_no_list_A);
         if (noList != null) {
            String whyText = dialog.activity.getString(R.string.hd_camera_update_why_gpt) + AdConfig.decodeString("", "");
            Activity owner = dialog.activity;
            // The why-text is coloured with the highlight colour. If its marker is absent,
            // colorizeKeyword returns the text unchanged.
            noList.setText(dialog.colorizeKeyword(whyText, ContextCompat.getColor(owner, R.color.lib_upgrade_update_highlight)));
         }

         // Upgrade counts as allowed only when the app's locale code equals one decoded value.
         // Then the ask line and item list show and the why-text hides; otherwise the opposite
         // holds.
         boolean allowed = dialog.isUpgradeAllowed = Intrinsics.areEqual(AppSession.getLocaleCode(dialog.activity), AdConfig.decodeString("", ""));
         if (askUpdate != null) {
            askUpdate.setVisibility(allowed ? 0 : 8);
         }

         ViewGroup listGroup = dialog.updateList;
         if (listGroup != null) {
            listGroup.setVisibility(dialog.isUpgradeAllowed ? 0 : 8);
         }

         if (noList != null) {
            noList.setVisibility(!dialog.isUpgradeAllowed ? 0 : 8);
         }
      } else {
         TextView version = dialog.versionText;
         if (version != null) {
            version.setVisibility(8);
         }

         View recommend = dialog.findViewById(R.id.tv_update_recommend);
         if (recommend != null) {
            recommend.setVisibility(0);
         }

         View textA = dialog.findViewById(R.id.ll_text_A);
         if (textA != null) {
            textA.setVisibility(8);
         }

         View textB = dialog.findViewById(R.id.ll_text_B);
         if (textB != null) {
            textB.setVisibility(0);
         }

         TextView title = (AppCompatTextView)dialog.findViewById(R.id.tv_title);
         if (title != null) {
            title.setText(dialog.activity.getString(R.string.lock2_major_update));
         }

         UpdateReasons reasons = dialog.updateInfo.reasons;
         ReasonMap reasonMap;
         Map<String, List<String>> byLocale;
         List reasonList;
         // A null at any step (reasons, reason map, per-locale map, or the entry for the current
         // locale code) falls back to two built-in reasons. An empty list found for the locale is
         // kept and produces no rows.
         if (reasons == null || (reasonMap = reasons.reasonMap) == null || (byLocale = reasonMap.byLocale) == null || (reasonList = byLocale.get(AppSession.getLocaleCode(dialog.activity))) == null) {
            reasonList = CollectionsKt.listOf(new String[]{dialog.activity.getString(R.string.lock2_update_reason_1_gpt), dialog.activity.getString(R.string.all_reader2_update_reason_2_gpt)});
         }

         ViewGroup textGroup = (ViewGroup)dialog.findViewById(R.id.ll_text_B);
         if (textGroup != null) {
            // Existing children are removed first, so rows never pile up on top of views already
            // in the group.
            textGroup.removeAllViews();
            Iterator iterator = reasonList.iterator();
            int index = 0;
            while (iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               TextView reasonView = null;
               // Guards the running index against int overflow, as Kotlin's indexed loops do. For
               // any real list size it never fires.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               String reason = (String)next;
               // Each row is inflated without being attached, then added only if its root is an
               // AppCompatTextView. Any other root type is dropped silently.
               View itemView = LayoutInflater.from(textGroup.getContext()).inflate(R.layout.upgrade_layout_update_b_item, textGroup, false);
               if (itemView instanceof AppCompatTextView) {
                  reasonView = (AppCompatTextView)itemView;
               }

               if (reasonView != null) {
                  int color = Color.parseColor(AdConfig.decodeString("", ""));
                  // Only the last reason gets the decoded suffix before colouring. For example,
                  // with two reasons, index 1 equals size - 1.
                  reasonView.setText(index == reasonList.size() - 1 ? dialog.colorizeKeyword(new StringBuilder().append(reason).append(AdConfig.decodeString("", "")).toString(), color) : dialog.colorizeKeyword(reason, color));
                  textGroup.addView(reasonView);
               }

               index = nextIndex;
            }
         }
      }

      View close = dialog.findViewById(R.id.iv_close);
      if (close != null) {
         // Close and update clicks go to separate dispatcher objects, each built with this dialog
         // and action code 0.
         close.setOnClickListener(new DialogClickDispatcher(dialog, 0));
      }

      TextView button = dialog.updateButton;
      if (button != null) {
         button.setOnClickListener(new ClickHandler(dialog, 0));
      }

      // Both animators run the same keyframes, 1.0 up to 1.1 and back, on the update background,
      // and repeat forever (-1 is ObjectAnimator.INFINITE). The set's 1000 ms duration applies to
      // both. Any failure while building or starting them is logged, and the dialog is still
      // returned.
      try {
         AnimatorSet animatorSet = new AnimatorSet();
         ObjectAnimator firstPulse = ObjectAnimator.ofFloat(dialog.updateBackground, AdConfig.decodeString("", ""), new float[]{1.0F, 1.05F, 1.09F, 1.1F, 1.09F, 1.05F, 1.0F});
         ObjectAnimator secondPulse = ObjectAnimator.ofFloat(dialog.updateBackground, AdConfig.decodeString("", ""), new float[]{1.0F, 1.05F, 1.09F, 1.1F, 1.09F, 1.05F, 1.0F});
         firstPulse.setRepeatCount(-1);
         secondPulse.setRepeatCount(-1);
         animatorSet.setDuration(1000L);
         animatorSet.play(firstPulse).with(secondPulse);
         animatorSet.start();
      } catch (Throwable error) {
         AppSession.logError(error);
      }

      return dialog;
   }

   // Strips the markers and styles the text between them
   public final CharSequence highlightKeyword(CharSequence sequence) {
      // Both markers are removed everywhere before spanning. The start index is taken from the
      // marked text, and the end is the end marker's index there less 3; for example, an end
      // marker at 20 ends the spans at 17. The three spans colour, enlarge by 12.5 percent and
      // bold the range, each with flag 18 (SPAN_INCLUSIVE_INCLUSIVE). If a marker is absent, its
      // index is -1 and setSpan throws; the error is logged and the unstyled input is returned.
      String text = sequence.toString();

      try {
         int startIndex = TextUtils2.indexOf(text, AdConfig.decodeString("", ""), 0, false, 6);
         int endIndex = TextUtils2.indexOf(text, AdConfig.decodeString("", ""), 0, false, 6) - 3;
         String plainText = StringUtils.replace(StringUtils.replace(text, AdConfig.decodeString("", ""), "", false, 4), AdConfig.decodeString("", ""), "", false, 4);
         SpannableString spannableString = new SpannableString(plainText);
         Activity owner = this.activity;
         int highlightColor = ContextCompat.getColor(owner, R.color.lib_upgrade_update_highlight);
         spannableString.setSpan(new ForegroundColorSpan(highlightColor), startIndex, endIndex, 18);
         spannableString.setSpan(new RelativeSizeSpan(1.125F), startIndex, endIndex, 18);
         spannableString.setSpan(new StyleSpan(1), startIndex, endIndex, 18);
         sequence = spannableString;
      } catch (Throwable error) {
         AppSession.logError(error);
      }

      return sequence;
   }

   /**
    * Acts only when AppSession.showCount equals 1; otherwise the call does nothing. After showing,
    * it notifies the current session (if any) and the listener, then posts ResetRunnable on the
    * main looper one second later.
    */
   @Override
   public void show() {
      if (AppSession.showCount == 1) {
         super.show();
         Session session = AppSession.getCurrentSession();
         if (session != null) {
            session.onDialogShown(this);
         }

         GuideListener listener = this.listener;
         if (listener != null) {
            listener.onGuideShown(this);
         }

         new Handler(this.getContext().getMainLooper()).postDelayed(ResetRunnable.INSTANCE, 1000L);
      }
   }

   /**
    * Only stores the inputs and defaults. Views and content are set up by create, so a dialog
    * built with this constructor alone has no bound views.
    */
   public UpgradeGuideDialog(Activity activity, UpgradeManager settings, DialogConfig updateInfo, int mode, GuideListener listener, Integer preferredVariant, StatsProvider statsProvider) {
      super(activity);
      AdConfig.decodeString("", "");
      AdConfig.decodeString("", "");
      AdConfig.decodeString("", "");
      this.activity = activity;
      this.settings = settings;
      this.updateInfo = updateInfo;
      this.mode = mode;
      this.listener = listener;
      this.preferredVariant = preferredVariant;
      this.statsProvider = statsProvider;
      // Stays true unless create reaches layout A and recomputes it from the locale.
      this.isUpgradeAllowed = true;
      this.guideKey = AdConfig.decodeString("", "");
   }

   /**
    * Returns the key chosen in create, or the constructor default if create never ran for this
    * instance.
    */
   @Override
   public String getGuideKey() {
      return this.guideKey;
   }

   @Override
   public int getMode() {
      return this.mode;
   }

   @Override
   public int getVariant() {
      return this.variant;
   }

   /**
    * Reads the locale code from AppSession on every call rather than caching it.
    */
   @Override
   public String getLocaleTag() {
      String localeCode = AppSession.getLocaleCode(this.activity);
      return localeCode;
   }

   // Moves the stored counter a random step towards 130000 and saves it
   public final int nextCounter() {
      // The upper bound is the current value plus one fifth of the remaining gap to 130000,
      // floored. For example, 100000 gives 100000 + 6000 = 106000, and the new value is random in
      // 100001..106000. From 129996 upward, a fifth of the gap is below 1, so the upper bound
      // equals the current value and the counter stays put. The result is written back through the
      // store so the next call starts from it.
      UpgradeStatsHolder.Store store = UpgradeStatsHolder.store;
      int current = store.get(this.activity).getCounter();
      int upper = (int)(float)Math.floor((130000 - current) * 0.2F) + current;
      if (current != upper) {
         current = RangesKt.random(new IntRange(++current, upper), Random.Default);
      }

      store.get(this.activity).setCounter(current);
      return current;
   }

   /**
    * Works like highlightKeyword but applies only a foreground colour in the given colour. It
    * returns the input unchanged when the decoded marker is absent. The same minus-3 end
    * adjustment, flag 18 and error logging apply.
    */
   public final CharSequence colorizeKeyword(CharSequence sequence, int color) {
      String text = sequence.toString();
      if (!TextUtils2.contains(text, AdConfig.decodeString("", ""), false, 2)) {
         return sequence;
      }

      try {
         int startIndex = TextUtils2.indexOf(text, AdConfig.decodeString("", ""), 0, false, 6);
         int endIndex = TextUtils2.indexOf(text, AdConfig.decodeString("", ""), 0, false, 6) - 3;
         String plainText = StringUtils.replace(StringUtils.replace(text, AdConfig.decodeString("", ""), "", false, 4), AdConfig.decodeString("", ""), "", false, 4);
         SpannableString spannableString = new SpannableString(plainText);
         spannableString.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, 18);
         sequence = spannableString;
      } catch (Throwable error) {
         AppSession.logError(error);
      }

      return sequence;
   }

   /**
    * Splits the count at the thousands; for example, 123456 gives 123 and a remainder of 456. The
    * remainder is formatted with a decoded pattern in Locale.ENGLISH and joined to the thousands
    * with a comma. Only one comma is inserted, so 1234567 yields text starting with 1234.
    */
   public final String formatCount(int count) {
      int thousands = count / 1000;
      String remainder = String.format(Locale.ENGLISH, AdConfig.decodeString("", ""), Arrays.copyOf(new Object[]{Integer.valueOf(count % 1000)}, 1));
      return thousands + "," + remainder;
   }
}
