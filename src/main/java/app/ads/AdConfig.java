/*
 * Builds ordered lists of ad sources for interstitial and banner slots, and holds static helpers
 * for texture coordinates, JSON colour parsing, string decoding and running a suspend block. Both
 * list builders follow the same path: they append unit ids for the "h", "m" and "r" tiers, read
 * the stored JSON config, and pick an order array by position key with a fixed fallback key. Each
 * entry is kept by its random percent, or a built-in default order is used when nothing usable is
 * found. The order then goes to AdConfigUtils, and the list is finally narrowed by a placement
 * filter, or cleared when ads should be hidden. Mutable statics such as current, moduleName,
 * pendingList, enabled and skipVersionOnce are shared process-wide, and DEFAULT and ALT are two
 * shared instances created at class load.
 */
package app.ads;

import state.State;

import adrequest.InitOptions;
import adunits.BannerUnitIds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzoj;

import app.compat.CompatHelper;

import core.AnalyticsEventLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.JobSupportKt;

import kotlinx.coroutines.internal.ScopeCoroutine;

import extras.AdExtras;

import factory.ObjectFactory;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

import flags.FlagSupplier;
import flags.FlagValue;
import flags.Flags;

import function.TwoArgFunction;

import interstitial.InterstitialUnitIds;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Pattern;

import json.JsonReadException;
import json.JsonTokenReader;

import kotlin.jvm.internal.TypeIntrinsics;

import lifecycle.ActivityListener;

import ltd.sd.decode.Decoder;

import ads.admob.bridge.AdConfigUtils;

import selfad.SelfAdTypes;

import org.json.JSONArray;
import org.json.JSONObject;

import params.AdUnitParams;

import parser.ColorReader;

import partner.PartnerUnitIds;

import prefs.PrefsStore;

import kotlinx.coroutines.CompletedExceptionally;

import settings.AppSettings;

import adsource.AdSource;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import update.AppUpdateManagerHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * The instance methods are the interface implementations: event logging, colour reading, map
 * creation, an activity callback and a flag value. Everything else is static and needs no
 * instance.
 */
public class AdConfig implements AnalyticsEventLogger, ColorReader, ObjectFactory, ActivityListener, FlagSupplier {
    /**
     * ALT is created last in the static block, after moduleName is set. DEFAULT is created before
     * the uv tables are filled. The constructor is empty, so this order does not change either
     * instance.
     */
    public static final AdConfig ALT;
    public static final AdConfig DEFAULT;
    /**
     * Each rotated table holds four (u, v) pairs in the same vertex order as uvOrigin, with every
     * value either 0 or 1. This lets flipValue mirror any of them.
     */
    public static final float[] uvRotate180;
    public static final float[] uvRotate270;
    public static final float[] uvRotate90;
    public static AdConfig current;
    /**
     * Starts as "photo". setModuleName replaces it with a normalised form.
     */
    public static String moduleName;
    /**
     * Computed once at class load through decodeString, so its text depends on whether the native
     * decoder reported itself loaded at that moment.
     */
    public static final String eventPrefix = decodeString("", "");
    public static List pendingList;
    /**
     * Unrotated pairs (0,1), (1,1), (0,0), (1,0). uvCoordinates returns this table for rotation
     * ordinal 0 and for any ordinal other than 1, 2 or 3.
     */
    public static final float[] uvOrigin = { 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F };
    
    /**
     * Its pairs (-1,-1), (1,-1), (-1,1), (1,1) span the -1..1 range, unlike the 0..1 tables that
     * uvCoordinates chooses from.
     */
    public static final float[] uvFlipY = { -1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F };
    
    /**
     * Starts true and skipVersionOnce starts false. Both are plain static flags that any caller
     * may change.
     */
    public static boolean enabled = true;

    public static boolean skipVersionOnce;

    /**
     * Each array lists attribute resource ids. When one is passed to a styled-attribute lookup, a
     * value's index in the result is its position here, so reordering or inserting ids shifts
     * every index after it.
     */
    public static final int[] recyclerViewAttrs;
    public static final int[] actionBarAttrs;
    public static final int[] layoutGravityAttrs;
    public static final int[] minWidthAttrs;
    public static final int[] actionModeAttrs;
    public static final int[] alertDialogAttrs;
    public static final int[] imageViewAttrs;
    public static final int[] seekBarAttrs;
    public static final int[] textAppearanceAttrs;
    public static final int[] autoSizeTextAttrs;
    public static final int[] themeAttrs;
    public static final int[] stackingAttrs;
    public static final int[] checkMarkAttrs;
    public static final int[] compoundButtonAttrs;
    public static final int[] linearLayoutAttrs;
    public static final int[] dropDownAttrs;
    public static final int[] menuItemAttrs;
    public static final int[] menuItemExtraAttrs;
    public static final int[] navigationViewAttrs;
    public static final int[] popupAttrs;
    public static final int[] buttonPanelPaddingAttrs;
    public static final int[] searchViewAttrs;
    public static final int[] spinnerAttrs;
    public static final int[] switchAttrs;
    public static final int[] textViewAttrs;
    public static final int[] toolbarAttrs;
    public static final int[] viewStubThemeAttrs;
    public static final int[] viewBackgroundAttrs;
    public static final int[] viewStubAttrs;

    static {
        // Three platform attributes come first, followed by the app's own RecyclerView attributes.
        recyclerViewAttrs = new int[]{
                android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, galdator.hd.camera.R.attr.fastScrollEnabled, galdator.hd.camera.R.attr.fastScrollHorizontalThumbDrawable, galdator.hd.camera.R.attr.fastScrollHorizontalTrackDrawable, galdator.hd.camera.R.attr.fastScrollVerticalThumbDrawable, galdator.hd.camera.R.attr.fastScrollVerticalTrackDrawable, galdator.hd.camera.R.attr.layoutManager, galdator.hd.camera.R.attr.reverseLayout, galdator.hd.camera.R.attr.spanCount, galdator.hd.camera.R.attr.stackFromEnd
        };
        actionBarAttrs = new int[]{
                galdator.hd.camera.R.attr.background, galdator.hd.camera.R.attr.backgroundSplit, galdator.hd.camera.R.attr.backgroundStacked, galdator.hd.camera.R.attr.contentInsetEnd, galdator.hd.camera.R.attr.contentInsetEndWithActions, galdator.hd.camera.R.attr.contentInsetLeft, galdator.hd.camera.R.attr.contentInsetRight, galdator.hd.camera.R.attr.contentInsetStart, galdator.hd.camera.R.attr.contentInsetStartWithNavigation, galdator.hd.camera.R.attr.customNavigationLayout, galdator.hd.camera.R.attr.displayOptions, galdator.hd.camera.R.attr.divider, galdator.hd.camera.R.attr.elevation, galdator.hd.camera.R.attr.height, galdator.hd.camera.R.attr.hideOnContentScroll, galdator.hd.camera.R.attr.homeAsUpIndicator, galdator.hd.camera.R.attr.homeLayout, galdator.hd.camera.R.attr.icon, galdator.hd.camera.R.attr.indeterminateProgressStyle, galdator.hd.camera.R.attr.itemPadding, galdator.hd.camera.R.attr.logo, galdator.hd.camera.R.attr.navigationMode, galdator.hd.camera.R.attr.popupTheme, galdator.hd.camera.R.attr.progressBarPadding, galdator.hd.camera.R.attr.progressBarStyle, galdator.hd.camera.R.attr.subtitle, galdator.hd.camera.R.attr.subtitleTextStyle, galdator.hd.camera.R.attr.title, galdator.hd.camera.R.attr.titleTextStyle
        };
        // Single-entry arrays, so the only value is read at index 0.
        layoutGravityAttrs = new int[]{
                android.R.attr.layout_gravity
        };
        minWidthAttrs = new int[]{
                android.R.attr.minWidth
        };
        actionModeAttrs = new int[]{
                galdator.hd.camera.R.attr.background, galdator.hd.camera.R.attr.backgroundSplit, galdator.hd.camera.R.attr.closeItemLayout, galdator.hd.camera.R.attr.height, galdator.hd.camera.R.attr.subtitleTextStyle, galdator.hd.camera.R.attr.titleTextStyle
        };
        alertDialogAttrs = new int[]{
                android.R.attr.layout, galdator.hd.camera.R.attr.buttonIconDimen, galdator.hd.camera.R.attr.buttonPanelSideLayout, galdator.hd.camera.R.attr.listItemLayout, galdator.hd.camera.R.attr.listLayout, galdator.hd.camera.R.attr.multiChoiceItemLayout, galdator.hd.camera.R.attr.showTitle, galdator.hd.camera.R.attr.singleChoiceItemLayout
        };
        imageViewAttrs = new int[]{
                android.R.attr.src, galdator.hd.camera.R.attr.srcCompat, galdator.hd.camera.R.attr.tint, galdator.hd.camera.R.attr.tintMode
        };
        seekBarAttrs = new int[]{
                android.R.attr.thumb, galdator.hd.camera.R.attr.tickMark, galdator.hd.camera.R.attr.tickMarkTint, galdator.hd.camera.R.attr.tickMarkTintMode
        };
        // Platform text appearance followed by the six platform compound-drawable attributes.
        // Their indices run 1 to 6, in top, bottom, left, right, start, end order.
        textAppearanceAttrs = new int[]{
                android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd
        };
        autoSizeTextAttrs = new int[]{
                android.R.attr.textAppearance, galdator.hd.camera.R.attr.autoSizeMaxTextSize, galdator.hd.camera.R.attr.autoSizeMinTextSize, galdator.hd.camera.R.attr.autoSizePresetSizes, galdator.hd.camera.R.attr.autoSizeStepGranularity, galdator.hd.camera.R.attr.autoSizeTextType, galdator.hd.camera.R.attr.drawableBottomCompat, galdator.hd.camera.R.attr.drawableEndCompat, galdator.hd.camera.R.attr.drawableLeftCompat, galdator.hd.camera.R.attr.drawableRightCompat, galdator.hd.camera.R.attr.drawableStartCompat, galdator.hd.camera.R.attr.drawableTint, galdator.hd.camera.R.attr.drawableTintMode, galdator.hd.camera.R.attr.drawableTopCompat, galdator.hd.camera.R.attr.emojiCompatEnabled, galdator.hd.camera.R.attr.firstBaselineToTopHeight, galdator.hd.camera.R.attr.fontFamily, galdator.hd.camera.R.attr.fontVariationSettings, galdator.hd.camera.R.attr.lastBaselineToBottomHeight, galdator.hd.camera.R.attr.lineHeight, galdator.hd.camera.R.attr.textAllCaps, galdator.hd.camera.R.attr.textLocale
        };
        themeAttrs = new int[]{
                android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, galdator.hd.camera.R.attr.actionBarDivider, galdator.hd.camera.R.attr.actionBarItemBackground, galdator.hd.camera.R.attr.actionBarPopupTheme, galdator.hd.camera.R.attr.actionBarSize, galdator.hd.camera.R.attr.actionBarSplitStyle, galdator.hd.camera.R.attr.actionBarStyle, galdator.hd.camera.R.attr.actionBarTabBarStyle, galdator.hd.camera.R.attr.actionBarTabStyle, galdator.hd.camera.R.attr.actionBarTabTextStyle, galdator.hd.camera.R.attr.actionBarTheme, galdator.hd.camera.R.attr.actionBarWidgetTheme, galdator.hd.camera.R.attr.actionButtonStyle, galdator.hd.camera.R.attr.actionDropDownStyle, galdator.hd.camera.R.attr.actionMenuTextAppearance, galdator.hd.camera.R.attr.actionMenuTextColor, galdator.hd.camera.R.attr.actionModeBackground, galdator.hd.camera.R.attr.actionModeCloseButtonStyle, galdator.hd.camera.R.attr.actionModeCloseContentDescription, galdator.hd.camera.R.attr.actionModeCloseDrawable, galdator.hd.camera.R.attr.actionModeCopyDrawable, galdator.hd.camera.R.attr.actionModeCutDrawable, galdator.hd.camera.R.attr.actionModeFindDrawable, galdator.hd.camera.R.attr.actionModePasteDrawable, galdator.hd.camera.R.attr.actionModePopupWindowStyle, galdator.hd.camera.R.attr.actionModeSelectAllDrawable, galdator.hd.camera.R.attr.actionModeShareDrawable, galdator.hd.camera.R.attr.actionModeSplitBackground, galdator.hd.camera.R.attr.actionModeStyle, galdator.hd.camera.R.attr.actionModeTheme, galdator.hd.camera.R.attr.actionModeWebSearchDrawable, galdator.hd.camera.R.attr.actionOverflowButtonStyle, galdator.hd.camera.R.attr.actionOverflowMenuStyle, galdator.hd.camera.R.attr.activityChooserViewStyle, galdator.hd.camera.R.attr.alertDialogButtonGroupStyle, galdator.hd.camera.R.attr.alertDialogCenterButtons, galdator.hd.camera.R.attr.alertDialogStyle, galdator.hd.camera.R.attr.alertDialogTheme, galdator.hd.camera.R.attr.autoCompleteTextViewStyle, galdator.hd.camera.R.attr.borderlessButtonStyle, galdator.hd.camera.R.attr.buttonBarButtonStyle, galdator.hd.camera.R.attr.buttonBarNegativeButtonStyle, galdator.hd.camera.R.attr.buttonBarNeutralButtonStyle, galdator.hd.camera.R.attr.buttonBarPositiveButtonStyle, galdator.hd.camera.R.attr.buttonBarStyle, galdator.hd.camera.R.attr.buttonStyle, galdator.hd.camera.R.attr.buttonStyleSmall, galdator.hd.camera.R.attr.checkboxStyle, galdator.hd.camera.R.attr.checkedTextViewStyle, galdator.hd.camera.R.attr.colorAccent, galdator.hd.camera.R.attr.colorBackgroundFloating, galdator.hd.camera.R.attr.colorButtonNormal, galdator.hd.camera.R.attr.colorControlActivated, galdator.hd.camera.R.attr.colorControlHighlight, galdator.hd.camera.R.attr.colorControlNormal, galdator.hd.camera.R.attr.colorError, galdator.hd.camera.R.attr.colorPrimary, galdator.hd.camera.R.attr.colorPrimaryDark, galdator.hd.camera.R.attr.colorSwitchThumbNormal, galdator.hd.camera.R.attr.controlBackground, galdator.hd.camera.R.attr.dialogCornerRadius, galdator.hd.camera.R.attr.dialogPreferredPadding, galdator.hd.camera.R.attr.dialogTheme, galdator.hd.camera.R.attr.dividerHorizontal, galdator.hd.camera.R.attr.dividerVertical, galdator.hd.camera.R.attr.dropDownListViewStyle, galdator.hd.camera.R.attr.dropdownListPreferredItemHeight, galdator.hd.camera.R.attr.editTextBackground, galdator.hd.camera.R.attr.editTextColor, galdator.hd.camera.R.attr.editTextStyle, galdator.hd.camera.R.attr.homeAsUpIndicator, galdator.hd.camera.R.attr.imageButtonStyle, galdator.hd.camera.R.attr.listChoiceBackgroundIndicator, galdator.hd.camera.R.attr.listChoiceIndicatorMultipleAnimated, galdator.hd.camera.R.attr.listChoiceIndicatorSingleAnimated, galdator.hd.camera.R.attr.listDividerAlertDialog, galdator.hd.camera.R.attr.listMenuViewStyle, galdator.hd.camera.R.attr.listPopupWindowStyle, galdator.hd.camera.R.attr.listPreferredItemHeight, galdator.hd.camera.R.attr.listPreferredItemHeightLarge, galdator.hd.camera.R.attr.listPreferredItemHeightSmall, galdator.hd.camera.R.attr.listPreferredItemPaddingEnd, galdator.hd.camera.R.attr.listPreferredItemPaddingLeft, galdator.hd.camera.R.attr.listPreferredItemPaddingRight, galdator.hd.camera.R.attr.listPreferredItemPaddingStart, galdator.hd.camera.R.attr.panelBackground, galdator.hd.camera.R.attr.panelMenuListTheme, galdator.hd.camera.R.attr.panelMenuListWidth, galdator.hd.camera.R.attr.popupMenuStyle, galdator.hd.camera.R.attr.popupWindowStyle, galdator.hd.camera.R.attr.radioButtonStyle, galdator.hd.camera.R.attr.ratingBarStyle, galdator.hd.camera.R.attr.ratingBarStyleIndicator, galdator.hd.camera.R.attr.ratingBarStyleSmall, galdator.hd.camera.R.attr.searchViewStyle, galdator.hd.camera.R.attr.seekBarStyle, galdator.hd.camera.R.attr.selectableItemBackground, galdator.hd.camera.R.attr.selectableItemBackgroundBorderless, galdator.hd.camera.R.attr.spinnerDropDownItemStyle, galdator.hd.camera.R.attr.spinnerStyle, galdator.hd.camera.R.attr.switchStyle, galdator.hd.camera.R.attr.textAppearanceLargePopupMenu, galdator.hd.camera.R.attr.textAppearanceListItem, galdator.hd.camera.R.attr.textAppearanceListItemSecondary, galdator.hd.camera.R.attr.textAppearanceListItemSmall, galdator.hd.camera.R.attr.textAppearancePopupMenuHeader, galdator.hd.camera.R.attr.textAppearanceSearchResultSubtitle, galdator.hd.camera.R.attr.textAppearanceSearchResultTitle, galdator.hd.camera.R.attr.textAppearanceSmallPopupMenu, galdator.hd.camera.R.attr.textColorAlertDialogListItem, galdator.hd.camera.R.attr.textColorSearchUrl, galdator.hd.camera.R.attr.toolbarNavigationButtonStyle, galdator.hd.camera.R.attr.toolbarStyle, galdator.hd.camera.R.attr.tooltipForegroundColor, galdator.hd.camera.R.attr.tooltipFrameBackground, galdator.hd.camera.R.attr.viewInflaterClass, galdator.hd.camera.R.attr.windowActionBar, galdator.hd.camera.R.attr.windowActionBarOverlay, galdator.hd.camera.R.attr.windowActionModeOverlay, galdator.hd.camera.R.attr.windowFixedHeightMajor, galdator.hd.camera.R.attr.windowFixedHeightMinor, galdator.hd.camera.R.attr.windowFixedWidthMajor, galdator.hd.camera.R.attr.windowFixedWidthMinor, galdator.hd.camera.R.attr.windowMinWidthMajor, galdator.hd.camera.R.attr.windowMinWidthMinor, galdator.hd.camera.R.attr.windowNoTitle
        };
        stackingAttrs = new int[]{
                galdator.hd.camera.R.attr.allowStacking
        };
        checkMarkAttrs = new int[]{
                android.R.attr.checkMark, galdator.hd.camera.R.attr.checkMarkCompat, galdator.hd.camera.R.attr.checkMarkTint, galdator.hd.camera.R.attr.checkMarkTintMode
        };
        compoundButtonAttrs = new int[]{
                android.R.attr.button, galdator.hd.camera.R.attr.buttonCompat, galdator.hd.camera.R.attr.buttonTint, galdator.hd.camera.R.attr.buttonTintMode
        };
        linearLayoutAttrs = new int[]{
                android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, galdator.hd.camera.R.attr.divider, galdator.hd.camera.R.attr.dividerPadding, galdator.hd.camera.R.attr.measureWithLargestChild, galdator.hd.camera.R.attr.showDividers
        };
        dropDownAttrs = new int[]{
                android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset
        };
        menuItemAttrs = new int[]{
                android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior
        };
        // Mixes thirteen platform menu-item attributes with the app's action and tint attributes.
        // The platform ids occupy indices 0 to 12.
        menuItemExtraAttrs = new int[]{
                android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, galdator.hd.camera.R.attr.actionLayout, galdator.hd.camera.R.attr.actionProviderClass, galdator.hd.camera.R.attr.actionViewClass, galdator.hd.camera.R.attr.alphabeticModifiers, galdator.hd.camera.R.attr.contentDescription, galdator.hd.camera.R.attr.iconTint, galdator.hd.camera.R.attr.iconTintMode, galdator.hd.camera.R.attr.numericModifiers, galdator.hd.camera.R.attr.showAsAction, galdator.hd.camera.R.attr.tooltipText
        };
        navigationViewAttrs = new int[]{
                android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, galdator.hd.camera.R.attr.preserveIconSpacing, galdator.hd.camera.R.attr.subMenuArrow
        };
        popupAttrs = new int[]{
                android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, galdator.hd.camera.R.attr.overlapAnchor
        };
        buttonPanelPaddingAttrs = new int[]{
                galdator.hd.camera.R.attr.paddingBottomNoButtons, galdator.hd.camera.R.attr.paddingTopNoTitle
        };
        searchViewAttrs = new int[]{
                android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, galdator.hd.camera.R.attr.closeIcon, galdator.hd.camera.R.attr.commitIcon, galdator.hd.camera.R.attr.defaultQueryHint, galdator.hd.camera.R.attr.goIcon, galdator.hd.camera.R.attr.iconifiedByDefault, galdator.hd.camera.R.attr.layout, galdator.hd.camera.R.attr.queryBackground, galdator.hd.camera.R.attr.queryHint, galdator.hd.camera.R.attr.searchHintIcon, galdator.hd.camera.R.attr.searchIcon, galdator.hd.camera.R.attr.submitBackground, galdator.hd.camera.R.attr.suggestionRowLayout, galdator.hd.camera.R.attr.voiceIcon
        };
        spinnerAttrs = new int[]{
                android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, galdator.hd.camera.R.attr.popupTheme
        };
        switchAttrs = new int[]{
                android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, galdator.hd.camera.R.attr.showText, galdator.hd.camera.R.attr.splitTrack, galdator.hd.camera.R.attr.switchMinWidth, galdator.hd.camera.R.attr.switchPadding, galdator.hd.camera.R.attr.switchTextAppearance, galdator.hd.camera.R.attr.thumbTextPadding, galdator.hd.camera.R.attr.thumbTint, galdator.hd.camera.R.attr.thumbTintMode, galdator.hd.camera.R.attr.track, galdator.hd.camera.R.attr.trackTint, galdator.hd.camera.R.attr.trackTintMode
        };
        // Holds both the platform and the app fontFamily ids. They are distinct entries at
        // different indices, and each must be read separately.
        textViewAttrs = new int[]{
                android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, galdator.hd.camera.R.attr.fontFamily, galdator.hd.camera.R.attr.fontVariationSettings, galdator.hd.camera.R.attr.textAllCaps, galdator.hd.camera.R.attr.textLocale
        };
        toolbarAttrs = new int[]{
                android.R.attr.gravity, android.R.attr.minHeight, galdator.hd.camera.R.attr.buttonGravity, galdator.hd.camera.R.attr.collapseContentDescription, galdator.hd.camera.R.attr.collapseIcon, galdator.hd.camera.R.attr.contentInsetEnd, galdator.hd.camera.R.attr.contentInsetEndWithActions, galdator.hd.camera.R.attr.contentInsetLeft, galdator.hd.camera.R.attr.contentInsetRight, galdator.hd.camera.R.attr.contentInsetStart, galdator.hd.camera.R.attr.contentInsetStartWithNavigation, galdator.hd.camera.R.attr.logo, galdator.hd.camera.R.attr.logoDescription, galdator.hd.camera.R.attr.maxButtonHeight, galdator.hd.camera.R.attr.menu, galdator.hd.camera.R.attr.navigationContentDescription, galdator.hd.camera.R.attr.navigationIcon, galdator.hd.camera.R.attr.popupTheme, galdator.hd.camera.R.attr.subtitle, galdator.hd.camera.R.attr.subtitleTextAppearance, galdator.hd.camera.R.attr.subtitleTextColor, galdator.hd.camera.R.attr.title, galdator.hd.camera.R.attr.titleMargin, galdator.hd.camera.R.attr.titleMarginBottom, galdator.hd.camera.R.attr.titleMarginEnd, galdator.hd.camera.R.attr.titleMarginStart, galdator.hd.camera.R.attr.titleMarginTop, galdator.hd.camera.R.attr.titleMargins, galdator.hd.camera.R.attr.titleTextAppearance, galdator.hd.camera.R.attr.titleTextColor
        };
        // Contains both the platform theme id and the app theme id, at index 0 and index 4.
        viewStubThemeAttrs = new int[]{
                android.R.attr.theme, android.R.attr.focusable, galdator.hd.camera.R.attr.paddingEnd, galdator.hd.camera.R.attr.paddingStart, galdator.hd.camera.R.attr.theme
        };
        viewBackgroundAttrs = new int[]{
                android.R.attr.background, galdator.hd.camera.R.attr.backgroundTint, galdator.hd.camera.R.attr.backgroundTintMode
        };
        viewStubAttrs = new int[]{
                android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId
        };
        // Created after all attribute arrays are assigned.
        DEFAULT = new AdConfig();
        // Rotating uvOrigin by 90 degrees gives (1,1), (1,0), (0,1), (0,0).
        uvRotate90 = new float[]{
                1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F
        };
        uvRotate180 = new float[]{
                1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F
        };
        uvRotate270 = new float[]{
                0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F
        };
        // Default module name, used until setModuleName replaces it.
        moduleName = "photo";
        ALT = new AdConfig();
    }

    public AdConfig() {
    }

    /**
     * Ignores its marker argument and builds the same empty instance as the no-argument
     * constructor.
     */
    public AdConfig(DefaultConstructorMarker marker) {
    }

    /**
     * Mirrors a 0/1 texture coordinate: exactly 0 gives 1 and every other input gives 0. So 1
     * becomes 0, and 0.5 also becomes 0.
     */
    public static float flipValue(float in) {
        float outValue = 0.0F;
        boolean isZero = in == 0.0F;
        if (isZero) {
            outValue = 1.0F;
        }

        return outValue;
    }

    /**
     * Without the native decoder, the input's bytes in the platform default charset are decoded as
     * UTF-8. On Android that default is UTF-8, so the text comes back unchanged. With the decoder,
     * the bytes it returns for input and descrip are decoded as UTF-8. A null input throws at
     * getBytes.
     */
    public static String decodeString(String input, String descrip) {
        return !Decoder.nativeLoaded
                ? (String)(new String(input.getBytes(), StandardCharsets.UTF_8))
                : (String)(new String(Decoder.decodeBytesNative(input, descrip), StandardCharsets.UTF_8));
    }

    /**
     * Thin alias of decodeString with the same arguments and result.
     */
    public static String decode(String input, String descrip) {
        return decodeString(input, descrip);
    }

    /**
     * Runs block once in the caller's thread with receiver, passing the coroutine as its
     * continuation. It returns COROUTINE_SUSPENDED when the block suspends or when the coroutine
     * must still wait for children. Otherwise it returns the unboxed final value, or rethrows the
     * failure cause.
     */
    public static final Object runSuspend(ScopeCoroutine blockingCoroutine, Object receiver, TwoArgFunction block) {
        Object result;
        try {
            // Fails fast with a ClassCastException if block is not a two-argument function, before
            // it is invoked.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            result = block.invoke(receiver, blockingCoroutine);
        } catch (Throwable throwable) {
            // A throw from the block is not propagated here. It is wrapped as a failed result so
            // the coroutine's completion step records it first; false marks it as not yet handled.
            result = new CompletedExceptionally(throwable, false);
        }

        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A suspended block has not finished, so the coroutine is left running and the suspension
        // marker goes back to the caller.
        if (result == suspended) {
            result = suspended;
        } else {
            // Completion may be attempted only once per coroutine. The returned state says whether
            // it finished, failed, or is waiting on child jobs.
            Object state = blockingCoroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            // With children still active the final value is not ready yet, so the caller is told
            // the call suspended.
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                result = suspended;
            } else if (state instanceof CompletedExceptionally) {
                // Rethrows the recorded cause itself, not a wrapper, even when it is a checked
                // exception.
                throw sneakyThrow(((CompletedExceptionally) state).cause);
            } else {
                result = JobSupportKt.unboxState(state);
            }
        }

        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable escapes
        // unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }

    /**
     * Every character outside [A-Za-z0-9_] becomes "_", then the result is lowercased. For example
     * "My-Module 2" becomes "My_Module_2" and then "my_module_2".
     */
    public static final void setModuleName(String moduleName) {
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        // Without the UNICODE_CHARACTER_CLASS flag, \W also matches non-ASCII letters, so "é"
        // becomes "_". The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("\\W");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        String replaced = pattern.matcher(moduleName).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(replaced, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        // Locale.ROOT keeps lowercasing independent of the device language, so "I" always becomes
        // "i".
        String lowerCased = replaced.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCased, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        AdConfig.moduleName = lowerCased;
    }

    /**
     * Returns interstitial sources ordered by the stored config or the default order. It is
     * narrowed by str when str is non-empty, and cleared first when str is empty and shouldHideAds
     * is true.
     */
    public static ArrayList interstitialList(Context context,
                                             String str,
                                             AdUnitParams adUnitConfig,
                                             InitOptions adListener,
                                             InterstitialUnitIds h,
                                             InterstitialUnitIds m,
                                             InterstitialUnitIds r) {
        // One slot carrying the listener is shared by all three tier appends and by the JSON
        // helper, so they all report through the same collector.
        State pSlot = new State();
        pSlot.collector = adListener;

        ArrayList<AdSource> adUnitConfigs = new ArrayList<>();
        // Tiers are appended in h, m, r order with the same unit params and slot. The list
        // therefore starts in that order before any selection.
        AppSettings.appendInterstitialUnits(adUnitConfigs, h, "h", adUnitConfig, pSlot);
        AppSettings.appendInterstitialUnits(adUnitConfigs, m, "m", adUnitConfig, pSlot);
        AppSettings.appendInterstitialUnits(adUnitConfigs, r, "r", adUnitConfig, pSlot);

        // The position key must be a String or null; any other type throws a ClassCastException
        // here.
        String unitId = (String) adUnitConfig.positionKey;
        String orderJson = null;

        // An empty string means no stored config, and the code goes straight to the default order.
        String configJson = PrefsStore.readConfigString(context,null);

        if (!configJson.equals("")) {
            try {
                JSONObject configObj = new JSONObject(configJson);

                // A null, empty or absent key falls back to "AD_INTERSTITIAL". If that key is also
                // absent, orderJson stays null and the defaults apply.
                if (unitId == null || unitId.equals("")) {
                    unitId = "AD_INTERSTITIAL";
                } else if (!configObj.has(unitId)){
                    unitId = "AD_INTERSTITIAL";
                }

                if (configObj.has(unitId)) {
                    String adUnitInfo = configObj.getString(unitId);

                    // The key's value is parsed as JSON array text, such as ["a-i-h:50","f-i-h"].
                    JSONArray adUnitArray = new JSONArray(adUnitInfo);
                    JSONArray adUnitArray1 = new JSONArray();

                    // Each entry is handled alone. A bad entry, such as a non-numeric percent or
                    // one without a part after the colon, is logged and dropped while the rest
                    // continue.
                    for(int index = 0; index < adUnitArray.length(); ++index) {
                        try {
                            String adUnitA = adUnitArray.getString(index);
                            String adNetName;
                            // "name:percent" entries are kept with the given chance.
                            if (adUnitA.contains(":")) {
                                String[] adsplit = TextUtils.split((String)adUnitA,":");
                                String adChan = adsplit[1].trim();
                                int adChance = Integer.parseInt(adChan);
                                // nextInt(100) gives 0 to 99, so randomInt + 1 runs from 1 to 100.
                                // For "a-i-h:30" the entry is kept on draws 0 to 29, which is 30
                                // in 100. A percent of 0 or less never keeps the entry, and 100 or
                                // more always keeps it.
                                int randomInt = (new Random()).nextInt(100);
                                if (randomInt + 1 > adChance) {
                                    continue;
                                }
                                adNetName = adsplit[0].trim();
                            } else {
                                adNetName = adUnitA;
                            }

                            // Only the trimmed name is stored, with the percent removed. Kept
                            // entries keep their config order.
                            adUnitArray1.put(adNetName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // If every entry was dropped, the text is "[]". That is not empty, so the
                    // default order is not used and the order is empty.
                    orderJson = adUnitArray1.toString();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Used when there is no config, no matching key, or the config fails to parse.
        if (TextUtils.isEmpty(orderJson)) {
            JSONArray defaults = new JSONArray();

            // Default order lists the h tier first, then m, then r.
            defaults.put("a-i-h");
            defaults.put("f-i-h");
            defaults.put("a-i-m");
            defaults.put("a-i-r");
            defaults.put("f-i-r");

            orderJson = defaults.toString();
        }

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(orderJson, "serverOrder");

        AdConfigUtils utils = AdConfigUtils.INSTANCE;
        // The shared helper receives the list, the chosen order and the same slot, so it can add
        // sources named in the order alongside the tier units.
        utils.addAdUnitsFromJson(context, adUnitConfigs, orderJson, pSlot, "pub-0000000000000000", adUnitConfig);

        // The hide-ads check runs only when no filter text is given. In that case the list is
        // cleared before selection, so selection works on an empty list.
        if (TextUtils.isEmpty(str)) {
            if (AppUpdateManagerHolder.shouldHideAds(context)) {
                adUnitConfigs.clear();
            }
            AdConfigUtils.selectInterstitialConfigs(orderJson, adUnitConfigs);
        } else {
            // A non-empty str narrows the order through filterJsonArrayStrings, and the hide-ads
            // check is skipped on this path.
            String filterJsonArrayStrings = CompatHelper.filterJsonArrayStrings(str, orderJson);
            AdConfigUtils.selectInterstitialConfigs(filterJsonArrayStrings, adUnitConfigs);
        }


        return adUnitConfigs;
    }

    /**
     * Same flow as interstitialList, with banner and partner units, the fallback key "AD_B" and a
     * longer default order. A self-ad banner is always appended before selection.
     */
    public static ArrayList buildBannerList(Context context,
                                            int layoutId,
                                            String placement,
                                            AdUnitParams adUnitConfig,
                                            AdConfigUtils utils,
                                            BannerUnitIds hunter,
                                            BannerUnitIds hunter2,
                                            PartnerUnitIds facebook,
                                            PartnerUnitIds facebook2,
                                            PartnerUnitIds facebook3,
                                            BannerUnitIds hunter3) {

        State pSlot = new State();
        // The layout id travels in the slot's count and is read back from the slot at the end.
        pSlot.count = layoutId;

        ArrayList<AdSource> adUnitConfigs = new ArrayList<>();
        // Units are interleaved per tier: h banner, h partner, m banner, m partner, r banner, r
        // partner.
        AppSettings.appendBannerUnits(adUnitConfigs, hunter, "h", pSlot);
        AppSettings.appendPartnerUnits(adUnitConfigs, facebook, "h", pSlot);
        AppSettings.appendBannerUnits(adUnitConfigs, hunter2, "m", pSlot);
        AppSettings.appendPartnerUnits(adUnitConfigs, facebook2, "m", pSlot);
        AppSettings.appendBannerUnits(adUnitConfigs, hunter3, "r", pSlot);
        AppSettings.appendPartnerUnits(adUnitConfigs, facebook3, "r", pSlot);

        String adUnitKey = (String) adUnitConfig.positionKey;
        String orderJson = null;

        String configJson = PrefsStore.readConfigString(context,null);

        if (!configJson.equals("")) {
            try {
                JSONObject configObj = new JSONObject(configJson);

                if (adUnitKey == null || adUnitKey.equals("")) {
                    // A null, empty or absent key falls back to "AD_B". If that key is also
                    // absent, the default order below applies.
                    adUnitKey = "AD_B";
                } else if (!configObj.has(adUnitKey)){
                    adUnitKey = "AD_B";
                }

                if (configObj.has(adUnitKey)) {
                    String adUnitInfo = configObj.getString(adUnitKey);

                    JSONArray adUnitArray = new JSONArray(adUnitInfo);
                    JSONArray adUnitArray1 = new JSONArray();

                    for(int index = 0; index < adUnitArray.length(); ++index) {
                        try {
                            String adUnitA = adUnitArray.getString(index);
                            String adNetName;
                            // "name:percent" entries are kept with the given chance.
                            if (adUnitA.contains(":")) {
                                String[] adsplit = TextUtils.split((String)adUnitA,":");
                                String adChan = adsplit[1].trim();
                                int adChance = Integer.parseInt(adChan);
                                int randomInt = (new Random()).nextInt(100);
                                // Same draw rule as the interstitial list: "x:25" is kept when
                                // randomInt is 0 to 24.
                                if (randomInt + 1 > adChance) {
                                    continue;
                                }
                                adNetName = adsplit[0].trim();
                            } else {
                                adNetName = adUnitA;
                            }

                            adUnitArray1.put(adNetName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // An all-dropped order becomes "[]", which still counts as a chosen order and
                    // blocks the defaults.
                    orderJson = adUnitArray1.toString();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(orderJson)) {
            JSONArray defaults = new JSONArray();

            defaults.put("a-n-h");
            defaults.put("f-n-h");
            try {
                // "vk" is added only when the device language is Russian, and it goes between the
                // h and m entries. A failure reading the locale only omits this entry.
                if (context.getResources().getConfiguration().locale.getLanguage().equals("ru")) {
                    defaults.put("vk");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            defaults.put("a-n-m");
            defaults.put("a-n-r");
            defaults.put("f-n-r");

            // Entries from "a-b-h" to "a-b-r" follow the "a-n-"/"f-n-" entries, and "s" is the
            // final default entry.
            defaults.put("a-b-h");
            defaults.put("a-b-m");
            defaults.put("a-b-r");
            defaults.put("s");
            orderJson = defaults.toString();
        }

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(orderJson, "serverOrder");

        AdConfigUtils instance = AdConfigUtils.INSTANCE;
        // Unlike the interstitial path, this helper is called with null where the unit params
        // would go.
        AdConfigUtils.addAdUnitsFromJsonDefault(instance,
                context,
                adUnitConfigs,
                orderJson,
                pSlot,
                "pub-0000000000000000",
                null,
                32
        );

        AdExtras extras = new AdExtras("");
        // The layout id is read from the slot, not from the parameter, so a change made by the
        // helpers above is what reaches the extras.
        int slotLayoutId = pSlot.count;
        // Zero means no layout, and then layout_id is left out of the bundle.
        if (slotLayoutId != 0) {
            extras.bundle.putInt("layout_id", slotLayoutId);
        }
        // The self-ad banner is added after every helper-added source, so it sits last in the list
        // passed to selection. It is still removed when the list is cleared.
        adUnitConfigs.add(new AdSource(SelfAdTypes.BANNER, "n", extras));

        // Same rule as the interstitial list: clear only when no placement is given and
        // shouldHideAds is true. Otherwise the placement narrows the order.
        if (TextUtils.isEmpty(placement)) {
            if (AppUpdateManagerHolder.shouldHideAds(context)) {
                adUnitConfigs.clear();
            }
            AdConfigUtils.selectBannerConfigs(orderJson, adUnitConfigs);
        } else {
            String filterJsonArrayStrings = CompatHelper.filterJsonArrayStrings(placement, orderJson);
            AdConfigUtils.selectBannerConfigs(filterJsonArrayStrings, adUnitConfigs);
        }


        return adUnitConfigs;
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public Object createMap() {
        return new TreeMap<>();
    }

    /**
     * Returns "collage" when the flag is true and "settings" otherwise.
     */
    public static final String screenName(boolean collage) {
        String name = "settings";
        if (collage) {
            name = "collage";
        }

        return name;
    }

    /**
     * Picks a table by rotation ordinal: 1 picks 90, 2 picks 180, 3 picks 270, and any other
     * ordinal picks uvOrigin. Without a flip, the shared static table itself is returned, so a
     * caller that writes into it changes every later result.
     */
    public static float[] uvCoordinates(Rotation rotation, boolean flipHorizontally, boolean flipVertically) {
        int ordinal = rotation.ordinal();
        float[] coords;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    coords = uvOrigin;
                } else {
                    coords = uvRotate270;
                }
            } else {
                coords = uvRotate180;
            }
        } else {
            coords = uvRotate90;
        }

        // A horizontal flip mirrors only the u values at even indices and builds a new array. For
        // example uvOrigin's (0,1) becomes (1,1).
        if (flipHorizontally) {
            coords = new float[]{flipValue(coords[0]), coords[1], flipValue(coords[2]), coords[3], flipValue(coords[4]), coords[5], flipValue(coords[6]), coords[7]};
        }

        // A vertical flip mirrors the v values at odd indices. It touches different slots than the
        // horizontal flip, so applying both gives the same result in either order.
        if (flipVertically) {
            coords = new float[]{coords[0], flipValue(coords[1]), coords[2], flipValue(coords[3]), coords[4], flipValue(coords[5]), coords[6], flipValue(coords[7])};
        }

        return coords;
    }

    @Override
    public Object readColor(JsonTokenReader jsonReader, float scale) throws JsonReadException {
        int token = jsonReader.peek();
        boolean isArray;
        // When peek returns 1, the numbers are bracketed by beginArray and endArray. Both calls
        // depend on the same flag, so they always pair.
        if (token == 1) {
            isArray = true;
        } else {
            isArray = false;
        }

        if (isArray) {
            jsonReader.beginArray();
        }

        double r = jsonReader.nextDouble();
        double g = jsonReader.nextDouble();
        double b = jsonReader.nextDouble();
        double a;
        // A fourth number is read as alpha only when peek returns 7. Otherwise alpha defaults to
        // 1, which the scaling step below turns into 255.
        if (jsonReader.peek() == 7) {
            a = jsonReader.nextDouble();
        } else {
            a = (double)1.0F;
        }

        if (isArray) {
            jsonReader.endArray();
        }

        // Components given in the 0..1 range are scaled to 0..255.
        if (r <= (double)1.0F && g <= (double)1.0F && b <= (double)1.0F) {
            r *= (double)255.0F;
            g *= (double)255.0F;
            b *= (double)255.0F;
            if (a <= (double)1.0F) {
                a *= (double)255.0F;
            }
        }

        // The casts truncate toward zero, so 127.5 becomes 127.
        int red = (int)r;
        int green = (int)g;
        return Color.argb((int)a, red, green, (int)b);
    }

    @Override
    public Object getMinVersion() {
        // Reading Flags.instance forces the Flags class to initialise, if it has not already,
        // before the call below. The value read is not used.
        FlagValue flag = Flags.instance;
        // The cast narrows the call's result to an int, and returning it as Object boxes it as an
        // Integer.
        return (int) zzoj.zzg();
    }

}
