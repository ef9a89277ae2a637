/*
 * Binds the detail ad banner layout and keeps the FrameLayout root and the ad_container frame.
 * bind requires nine children in a fixed order but keeps only the container. The rest, including
 * the OverrideRuImageView icon, are checked for presence and then dropped. The first one absent
 * stops the bind with an exception naming its id.
 */
package lib.produce.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import lib.produce.R;
import lib.produce.widget.OverrideRuImageView;

public final class LayoutAdBannerDetailBinding implements LayoutBinding {
    /**
     * The holder frame found under R.id.ad_container. The other checked children cannot be reached
     * through this binding.
     */
    public final FrameLayout adContainer;
    public final FrameLayout rootView;

    public LayoutAdBannerDetailBinding(FrameLayout rootView, FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    public static LayoutAdBannerDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater without attaching, then the root is added by hand if
     * attachToParent is true. That case requires a non-null parent.
     */
    public static LayoutAdBannerDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_ad_banner_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static LayoutAdBannerDetailBinding bind(View view) {
        // The order is adBtn, adLayout, adText, adTextLayout, adView, ad_container, adsIcon,
        // arrow, icon, and id tracks the current step. If the first five are found but
        // ad_container is missing, the message names ad_container and the later ids are never
        // looked up.
        int id = R.id.adBtn;
        if (((AppCompatButton) ViewFinder.findChildView(R.id.adBtn, view)) != null) {
            id = R.id.adLayout;
            if (((LinearLayout) ViewFinder.findChildView(R.id.adLayout, view)) != null) {
                id = R.id.adText;
                if (((TextView) ViewFinder.findChildView(R.id.adText, view)) != null) {
                    id = R.id.adTextLayout;
                    if (((LinearLayout) ViewFinder.findChildView(R.id.adTextLayout, view)) != null) {
                        id = R.id.adView;
                        if (((ImageView) ViewFinder.findChildView(R.id.adView, view)) != null) {
                            id = R.id.ad_container;
                            FrameLayout adContainer = (FrameLayout) ViewFinder.findChildView(R.id.ad_container, view);
                            if (adContainer != null) {
                                id = R.id.adsIcon;
                                if (((RelativeLayout) ViewFinder.findChildView(R.id.adsIcon, view)) != null) {
                                    id = R.id.arrow;
                                    if (((TextView) ViewFinder.findChildView(R.id.arrow, view)) != null) {
                                        id = R.id.icon;
                                        if (((OverrideRuImageView) ViewFinder.findChildView(R.id.icon, view)) != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // cast throws ClassCastException if the layout root is
                                            // not a FrameLayout.
                                            return new LayoutAdBannerDetailBinding((FrameLayout) view, adContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
