/*
 * Wraps the inflated upgrade-guide bottom-dialog layout in a binding object that holds its root
 * and three of its child views. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up eighteen child ids in a fixed order and builds the
 * binding only when every one is found. If a lookup fails, bind throws a NullPointerException
 * whose message ends with the full resource name of the first id that was not found. The binding
 * is immutable once built: every field is final and set once by the constructor.
 */
package lib.upgrade.databinding;

import binding.RootBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import lib.upgrade.R;

/**
 * Implements RootBinding so callers can reach the dialog's root view through getRoot without
 * knowing this layout's shape.
 */
public final class UpgradeBottomDialogUpgradeGuideBinding implements RootBinding {

    /**
     * Holds the view found under childVpb1 during bind.
     */
    @NonNull
    public final View firstChildView;

    /**
     * Holds the view found under childVpbUpgradeToad6 during bind.
     */
    @NonNull
    public final View secondChildView;

    /**
     * Holds the view found under childVpbUpgradeToad7 during bind.
     */
    @NonNull
    public final View thirdChildView;
    /**
     * Returned by getRoot; bind fills it by casting the view it was given, so that view must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the arguments as they are; callers normally reach this through bind, which runs the
     * presence checks first.
     */
    public UpgradeBottomDialogUpgradeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View firstChildView, @NonNull View secondChildView, @NonNull View thirdChildView) {
        this.rootView = rootView;
        this.firstChildView = firstChildView;
        this.secondChildView = secondChildView;
        this.thirdChildView = thirdChildView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeBottomDialogUpgradeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and without attaching, leaving the caller to
        // place the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeBottomDialogUpgradeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when a parent is given, so the parent
        // only supplies layout parameters here and the attach step below is done by hand.
        View root = inflater.inflate(R.layout.upgrade_bottom_dialog_upgrade_guide, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same child-id checks as a direct call to bind, so an inflated layout missing
        // any required id fails here.
        return bind(root);
    }

    @NonNull
    public static UpgradeBottomDialogUpgradeGuideBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup, so after the labelled block it names the
        // first child that came back null.
        int id;
        // No statement breaks out of this block: a null lookup makes its if fail, control falls
        // out of the whole nest, and only the innermost return exits early.
        missingId: {
            id = R.id.childClAppinfo;
            // A null result from ViewFinder.findChildViewById counts as a missing child; the ids
            // are checked in the order written, and checking stops at the first miss.
            ConstraintLayout childClAppinfo = ViewFinder.findChildViewById(id, rootView);
            if (childClAppinfo != null) {
                id = R.id.childIvClose;
                AppCompatImageView childIvClose = ViewFinder.findChildViewById(id, rootView);
                if (childIvClose != null) {
                    id = R.id.childIvClose1;
                    AppCompatImageView childIvClose1 = ViewFinder.findChildViewById(id, rootView);
                    if (childIvClose1 != null) {
                        id = R.id.childLavUpgradeGuide;
                        LottieAnimationView childLavUpgradeGuide = ViewFinder.findChildViewById(id, rootView);
                        if (childLavUpgradeGuide != null) {
                            id = R.id.childLlUpgradeGuide;
                            LinearLayout childLlUpgradeGuide = ViewFinder.findChildViewById(id, rootView);
                            if (childLlUpgradeGuide != null) {
                                id = R.id.childLlUpgradeInstall;
                                LinearLayout childLlUpgradeInstall = ViewFinder.findChildViewById(id, rootView);
                                if (childLlUpgradeInstall != null) {
                                    id = R.id.childLupgrede;
                                    Guideline childLupgrede = ViewFinder.findChildViewById(id, rootView);
                                    if (childLupgrede != null) {
                                        id = R.id.childRcvUpdateInfo;
                                        RecyclerView childRcvUpdateInfo = ViewFinder.findChildViewById(id, rootView);
                                        if (childRcvUpdateInfo != null) {
                                            id = R.id.childTvDownloadingTitle;
                                            AppCompatTextView childTvDownloadingTitle = ViewFinder.findChildViewById(id, rootView);
                                            if (childTvDownloadingTitle != null) {
                                                id = R.id.childVpb1;
                                                // Declared as plain View, so any view type with this
                                                // id passes the check; the same holds for
                                                // childVpbUpgradeToad6 and childVpbUpgradeToad7.
                                                View childVpb1 = ViewFinder.findChildViewById(id, rootView);
                                                if (childVpb1 != null) {
                                                    id = R.id.childVpbUpgradeToad;
                                                    AppCompatTextView childVpbUpgradeToad = ViewFinder.findChildViewById(id, rootView);
                                                    if (childVpbUpgradeToad != null) {
                                                        id = R.id.childVpbUpgradeToad1;
                                                        AppCompatTextView childVpbUpgradeToad1 = ViewFinder.findChildViewById(id, rootView);
                                                        if (childVpbUpgradeToad1 != null) {
                                                            id = R.id.childVpbUpgradeToad2;
                                                            AppCompatTextView childVpbUpgradeToad2 = ViewFinder.findChildViewById(id, rootView);
                                                            if (childVpbUpgradeToad2 != null) {
                                                                id = R.id.childVpbUpgradeToad3;
                                                                AppCompatTextView childVpbUpgradeToad3 = ViewFinder.findChildViewById(id, rootView);
                                                                if (childVpbUpgradeToad3 != null) {
                                                                    id = R.id.childVpbUpgradeToad4;
                                                                    LinearLayout childVpbUpgradeToad4 = ViewFinder.findChildViewById(id, rootView);
                                                                    if (childVpbUpgradeToad4 != null) {
                                                                        id = R.id.childVpbUpgradeToad5;
                                                                        AppCompatTextView childVpbUpgradeToad5 = ViewFinder.findChildViewById(id, rootView);
                                                                        if (childVpbUpgradeToad5 != null) {
                                                                            id = R.id.childVpbUpgradeToad6;
                                                                            View childVpbUpgradeToad6 = ViewFinder.findChildViewById(id, rootView);
                                                                            if (childVpbUpgradeToad6 != null) {
                                                                                id = R.id.childVpbUpgradeToad7;
                                                                                View childVpbUpgradeToad7 = ViewFinder.findChildViewById(id, rootView);
                                                                                if (childVpbUpgradeToad7 != null) {
                                                                                    // Reached only after all eighteen lookups succeed;
                                                                                    // of these children, only childVpb1,
                                                                                    // childVpbUpgradeToad6 and childVpbUpgradeToad7 are
                                                                                    // kept, in that order.
                                                                                    return new UpgradeBottomDialogUpgradeGuideBinding((ConstraintLayout) rootView, childVpb1, childVpbUpgradeToad6, childVpbUpgradeToad7);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if childIvClose and childClAppinfo are found but childIvClose1 is not, id
        // still holds childIvClose1's id, and this line returns that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the result of StringResolver.resolve with the missing resource name
        // appended.
        throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
    }
}
