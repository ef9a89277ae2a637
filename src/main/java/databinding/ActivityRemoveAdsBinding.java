/*
 * Binds the remove-ads layout's toolbar, price texts, continue button and restore text to fields.
 * bind looks each view up by ID under the given root and builds the binding only when all five are
 * found. inflate inflates the layout, attaches it to the parent only on request, and then binds
 * it. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootProvider;

import util.ViewUtils;

import lib.produce.R;

/** Binding for activity_remove_ads as the remove-ads screen uses it: toolbar, price, buy and restore. */
public final class ActivityRemoveAdsBinding implements RootProvider {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final AppCompatTextView tvPriceUnit;
    public final AppCompatTextView tvPrice;
    public final View btnContinue;
    public final AppCompatTextView tvRestorePurchase;

    public ActivityRemoveAdsBinding(ConstraintLayout rootView, Toolbar toolbar, AppCompatTextView tvPriceUnit,
            AppCompatTextView tvPrice, View btnContinue, AppCompatTextView tvRestorePurchase) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvPriceUnit = tvPriceUnit;
        this.tvPrice = tvPrice;
        this.btnContinue = btnContinue;
        this.tvRestorePurchase = tvRestorePurchase;
    }

    /**
     * The views are looked up in a fixed order, and the first one that is missing stops the chain.
     */
    public static ActivityRemoveAdsBinding bind(View view) {
        // i always holds the ID most recently looked up. For example, if the toolbar and price
        // unit are found but tv_price is not, the exception names tv_price.
        int i = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(i, view);
        if (toolbar != null) {
            i = R.id.tv_price_unit;
            AppCompatTextView tvPriceUnit = (AppCompatTextView) ViewUtils.findChildViewById(i, view);
            if (tvPriceUnit != null) {
                i = R.id.tv_price;
                AppCompatTextView tvPrice = (AppCompatTextView) ViewUtils.findChildViewById(i, view);
                if (tvPrice != null) {
                    i = R.id.btn_continue;
                    View btnContinue = ViewUtils.findChildViewById(i, view);
                    if (btnContinue != null) {
                        i = R.id.tv_restore_purchase;
                        AppCompatTextView tvRestorePurchase = (AppCompatTextView) ViewUtils.findChildViewById(i, view);
                        if (tvRestorePurchase != null) {
                            // The root view must be a ConstraintLayout, or this cast throws.
                            return new ActivityRemoveAdsBinding((ConstraintLayout) view, toolbar, tvPriceUnit, tvPrice, btnContinue, tvRestorePurchase);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message carries that ID's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityRemoveAdsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRemoveAdsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching so that bind sees the layout's own root; when
        // attachToParent is true it is added to the parent afterwards.
        View inflate = layoutInflater.inflate(R.layout.activity_remove_ads, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
