/*
 * Binds the root of one large inflated layout and 31 of its descendants to typed fields, so
 * callers reach each view without their own lookups. inflate builds the layout and passes it to
 * bind, which looks up the 31 IDs one at a time in ascending order. Each lookup is nested inside
 * the null check of the previous one. The binding is constructed only when all are found; the
 * first absent ID ends bind with a NullPointerException that names it. Field order, constructor
 * parameter order and lookup order all match, which keeps the long positional constructor call
 * traceable.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ga.editor.basecommon.widget.TypeFaceTextView;

import lib.editor.widget.CustomGradientKt;
import lib.editor.text.widget.ImageEditLayout;
import lib.editor.widget.TouchInterceptCompositeEditView;

public final class ActivityEditorBinding implements a_2 {
    /**
     * The inflated root itself; bind casts it rather than looking it up, and b() returns it.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout topLayout;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final AppCompatImageView undoImageView;
    public final AppCompatImageView redoImageView;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView closeImageView;
    public final FrameLayout previewFrame;
    public final TypeFaceTextView firstTitleText;
    public final TypeFaceTextView secondTitleText;
    public final TouchInterceptCompositeEditView compositeEditView;
    /**
     * Four fields of one type in a row; the final constructor call passes them by position only,
     * so the compiler cannot catch two of them being swapped.
     */
    public final FrameLayout toolFrameOne;
    public final FrameLayout toolFrameTwo;
    public final FrameLayout toolFrameThree;
    public final FrameLayout toolFrameFour;
    public final AppCompatImageView toolIconOne;
    public final AppCompatImageView toolIconTwo;
    /**
     * Declared between toolIconTwo and toolIconThree because fields follow the ascending ID order
     * of the lookups rather than being grouped by type.
     */
    public final FragmentContainerView fragmentContainer;
    public final AppCompatImageView toolIconThree;
    public final FrameLayout panelFrame;
    /**
     * Both gradient fields share the type CustomGradientKt but come from different IDs, found four
     * lookups apart in bind.
     */
    public final CustomGradientKt firstGradient;
    public final ConstraintLayout panelLayout;
    /**
     * Declared as a plain View, so a view of any class with this ID is accepted.
     */
    public final View divider;
    public final RecyclerView listRecyclerView;
    public final CustomGradientKt secondGradient;
    public final ConstraintLayout overlayLayout;
    public final AppCompatImageView overlayIconOne;
    public final AppCompatImageView overlayIconTwo;
    public final ImageEditLayout imageEditLayout;
    public final ConstraintLayout footerLayout;
    public final FrameLayout footerFrame;

    /**
     * Inflates without a parent, so the root gets no parent layout params and stays detached until
     * the caller adds it somewhere.
     */
    public static ActivityEditorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params, and attaching is done afterwards
     * by addView; attachToRoot true therefore needs a non-null viewGroup.
     */
    public static ActivityEditorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = layoutInflater.inflate(2131558436, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Takes the 32 views in exactly the order bind passes them and only stores the references, so
     * a direct caller must supply non-null views itself.
     */
    public ActivityEditorBinding(ConstraintLayout rootView, ConstraintLayout topLayout, FrameLayout leftFrame, FrameLayout rightFrame, AppCompatImageView undoImageView, AppCompatImageView redoImageView, ConstraintLayout bottomLayout, AppCompatImageView closeImageView, FrameLayout previewFrame, TypeFaceTextView firstTitleText, TypeFaceTextView secondTitleText, TouchInterceptCompositeEditView compositeEditView, FrameLayout toolFrameOne, FrameLayout toolFrameTwo, FrameLayout toolFrameThree, FrameLayout toolFrameFour, AppCompatImageView toolIconOne, AppCompatImageView toolIconTwo, FragmentContainerView fragmentContainer, AppCompatImageView toolIconThree, FrameLayout panelFrame, CustomGradientKt firstGradient, ConstraintLayout panelLayout, View divider, RecyclerView listRecyclerView, CustomGradientKt secondGradient, ConstraintLayout overlayLayout, AppCompatImageView overlayIconOne, AppCompatImageView overlayIconTwo, ImageEditLayout imageEditLayout, ConstraintLayout footerLayout, FrameLayout footerFrame) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.undoImageView = undoImageView;
        this.redoImageView = redoImageView;
        this.bottomLayout = bottomLayout;
        this.closeImageView = closeImageView;
        this.previewFrame = previewFrame;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.compositeEditView = compositeEditView;
        this.toolFrameOne = toolFrameOne;
        this.toolFrameTwo = toolFrameTwo;
        this.toolFrameThree = toolFrameThree;
        this.toolFrameFour = toolFrameFour;
        this.toolIconOne = toolIconOne;
        this.toolIconTwo = toolIconTwo;
        this.fragmentContainer = fragmentContainer;
        this.toolIconThree = toolIconThree;
        this.panelFrame = panelFrame;
        this.firstGradient = firstGradient;
        this.panelLayout = panelLayout;
        this.divider = divider;
        this.listRecyclerView = listRecyclerView;
        this.secondGradient = secondGradient;
        this.overlayLayout = overlayLayout;
        this.overlayIconOne = overlayIconOne;
        this.overlayIconTwo = overlayIconTwo;
        this.imageEditLayout = imageEditLayout;
        this.footerLayout = footerLayout;
        this.footerFrame = footerFrame;
    }

    /**
     * Returns rootView, the same view that inflate may have added to the parent.
     */
    @Override
    public final View b() {
        return rootView;
    }

    /**
     * A new required view needs a field, a constructor parameter, an id assignment with a nested
     * lookup at its place, and an argument in the matching position of the final call.
     */
    public static ActivityEditorBinding bind(View rootView) {
        // Before each lookup id is set to the ID being sought, so after a null result it already
        // holds the value that the final throw reports.
        int id = 2131361888;
        // findChildViewById takes its result type from this declaration; a view with the ID but
        // another class ends in ClassCastException instead of the missing-view exception.
        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, 2131361888);
        if (topLayout != null) {
            id = 2131361889;
            FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, 2131361889);
            if (leftFrame != null) {
                id = 2131361891;
                FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, 2131361891);
                if (rightFrame != null) {
                    id = 2131361892;
                    AppCompatImageView undoImageView = ViewBindings.findChildViewById(rootView, 2131361892);
                    if (undoImageView != null) {
                        id = 2131361893;
                        AppCompatImageView redoImageView = ViewBindings.findChildViewById(rootView, 2131361893);
                        if (redoImageView != null) {
                            id = 2131361947;
                            // bottomLayout, the sixth lookup, is reached only when all five
                            // earlier views exist; every later lookup likewise implies that the
                            // earlier ones succeeded.
                            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, 2131361947);
                            if (bottomLayout != null) {
                                id = 2131362115;
                                AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, 2131362115);
                                if (closeImageView != null) {
                                    id = 2131362116;
                                    FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, 2131362116);
                                    if (previewFrame != null) {
                                        id = 2131362118;
                                        TypeFaceTextView firstTitleText = ViewBindings.findChildViewById(rootView, 2131362118);
                                        if (firstTitleText != null) {
                                            id = 2131362119;
                                            TypeFaceTextView secondTitleText = ViewBindings.findChildViewById(rootView, 2131362119);
                                            if (secondTitleText != null) {
                                                id = 2131362120;
                                                // The eleventh lookup; if this view is absent, bind
                                                // ends here and none of the 20 lookups after it run.
                                                TouchInterceptCompositeEditView compositeEditView = ViewBindings.findChildViewById(rootView, 2131362120);
                                                if (compositeEditView != null) {
                                                    id = 2131362165;
                                                    FrameLayout toolFrameOne = ViewBindings.findChildViewById(rootView, 2131362165);
                                                    if (toolFrameOne != null) {
                                                        id = 2131362166;
                                                        FrameLayout toolFrameTwo = ViewBindings.findChildViewById(rootView, 2131362166);
                                                        if (toolFrameTwo != null) {
                                                            id = 2131362167;
                                                            FrameLayout toolFrameThree = ViewBindings.findChildViewById(rootView, 2131362167);
                                                            if (toolFrameThree != null) {
                                                                id = 2131362168;
                                                                // Closes the run of four consecutive FrameLayout
                                                                // lookups, which sit at positions 13 to 16 of the
                                                                // final constructor call.
                                                                FrameLayout toolFrameFour = ViewBindings.findChildViewById(rootView, 2131362168);
                                                                if (toolFrameFour != null) {
                                                                    id = 2131362262;
                                                                    AppCompatImageView toolIconOne = ViewBindings.findChildViewById(rootView, 2131362262);
                                                                    if (toolIconOne != null) {
                                                                        id = 2131362264;
                                                                        AppCompatImageView toolIconTwo = ViewBindings.findChildViewById(rootView, 2131362264);
                                                                        if (toolIconTwo != null) {
                                                                            id = 2131362271;
                                                                            // The FragmentContainerView is found like any other
                                                                            // view here; nothing in bind attaches a fragment to
                                                                            // it.
                                                                            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, 2131362271);
                                                                            if (fragmentContainer != null) {
                                                                                id = 2131362350;
                                                                                AppCompatImageView toolIconThree = ViewBindings.findChildViewById(rootView, 2131362350);
                                                                                if (toolIconThree != null) {
                                                                                    id = 2131362415;
                                                                                    FrameLayout panelFrame = ViewBindings.findChildViewById(rootView, 2131362415);
                                                                                    if (panelFrame != null) {
                                                                                        id = 2131362416;
                                                                                        // The first of two CustomGradientKt lookups; the
                                                                                        // second, secondGradient, comes four lookups later.
                                                                                        CustomGradientKt firstGradient = ViewBindings.findChildViewById(rootView, 2131362416);
                                                                                        if (firstGradient != null) {
                                                                                            id = 2131362417;
                                                                                            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, 2131362417);
                                                                                            if (panelLayout != null) {
                                                                                                id = 2131362426;
                                                                                                // Any View subclass satisfies this lookup, so unlike
                                                                                                // the typed lookups it cannot fail with
                                                                                                // ClassCastException.
                                                                                                View divider = ViewBindings.findChildViewById(rootView, 2131362426);
                                                                                                if (divider != null) {
                                                                                                    id = 2131362646;
                                                                                                    // Typed as RecyclerView, so a RecyclerView subclass
                                                                                                    // under this ID also binds.
                                                                                                    RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, 2131362646);
                                                                                                    if (listRecyclerView != null) {
                                                                                                        id = 2131362695;
                                                                                                        CustomGradientKt secondGradient = ViewBindings.findChildViewById(rootView, 2131362695);
                                                                                                        if (secondGradient != null) {
                                                                                                            id = 2131362781;
                                                                                                            ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, 2131362781);
                                                                                                            if (overlayLayout != null) {
                                                                                                                id = 2131362783;
                                                                                                                AppCompatImageView overlayIconOne = ViewBindings.findChildViewById(rootView, 2131362783);
                                                                                                                if (overlayIconOne != null) {
                                                                                                                    id = 2131362784;
                                                                                                                    AppCompatImageView overlayIconTwo = ViewBindings.findChildViewById(rootView, 2131362784);
                                                                                                                    if (overlayIconTwo != null) {
                                                                                                                        id = 2131362838;
                                                                                                                        // The 29th of 31 lookups; a failure here leaves only
                                                                                                                        // the two footer views unchecked.
                                                                                                                        ImageEditLayout imageEditLayout = ViewBindings.findChildViewById(rootView, 2131362838);
                                                                                                                        if (imageEditLayout != null) {
                                                                                                                            id = 2131362860;
                                                                                                                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131362860);
                                                                                                                            if (footerLayout != null) {
                                                                                                                                id = 2131362861;
                                                                                                                                FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, 2131362861);
                                                                                                                                if (footerFrame != null) {
                                                                                                                                    // Arguments must follow the constructor's parameter
                                                                                                                                    // order exactly. The root is cast only here, so a
                                                                                                                                    // root that is not a ConstraintLayout throws
                                                                                                                                    // ClassCastException after all 31 children were
                                                                                                                                    // found.
                                                                                                                                    return new ActivityEditorBinding((ConstraintLayout) rootView, topLayout, leftFrame, rightFrame, undoImageView, redoImageView, bottomLayout, closeImageView, previewFrame, firstTitleText, secondTitleText, compositeEditView, toolFrameOne, toolFrameTwo, toolFrameThree, toolFrameFour, toolIconOne, toolIconTwo, fragmentContainer, toolIconThree, panelFrame, firstGradient, panelLayout, divider, listRecyclerView, secondGradient, overlayLayout, overlayIconOne, overlayIconTwo, imageEditLayout, footerLayout, footerFrame);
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
        // Reached from any of the 31 failed null checks; getResourceName turns the last ID
        // assigned into a readable name, e.g. if only footerFrame is absent, the message names the
        // ID set just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
