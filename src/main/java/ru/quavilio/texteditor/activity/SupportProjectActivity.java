/*
 * Shows a donation screen with eight options, each with a price label and a purchase counter, and
 * starts a purchase when an option is tapped. onCreate builds the view binding, wires the toolbar
 * and option listeners, fills the counters from AppSettings statics and creates a BillingManager.
 * onResume queries purchases and product details and shows the manager's price map. onDestroy
 * detaches the callback and tears down the client connection. purchase finds the matching
 * ProductDetails, validates one set of launch parameters, fills a request bundle, asks the
 * connected service for a buy intent within a timeout and starts ProxyBillingActivity with it;
 * onPurchased bumps and saves the counters, and refreshCounts and showPrices write to the views
 * through the shared binding field.
 */
package ru.quavilio.texteditor.activity;

import listeners.BillingCallback;
import listeners.DonateCoroutine;
import listeners.ViewClickListener;

import billing.BillingManager;

import databinding.ActivityBinding;

import settings.AppSettings;

import billingclient.BillingClient;
import billingclient.BillingFlowParams;
import billingclient.BillingResult;
import billingclient.ProductDetails;
import billingclient.ProductDetailsParams;
import billingclient.SubscriptionOfferDetails;

import F0.k_2;
import F0.o_2;
import F0.p_2;
import F0.r_2;
import F0.v_2;
import F0.w_2;

import insets.EdgeSide;

import viewbinder.ViewBinder;

import apicompat.ListUtils;

import kotlin.collections.builders.ListBuilder;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.android.billingclient.api.ProxyBillingActivity;
import util.UiUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.widget.InfoPanel;
import ru.quavilio.texteditor.widget.Toolbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

/**
 * Activity that owns the view binding and the billing manager; within this class both public
 * fields are assigned only in onCreate.
 */
public final class SupportProjectActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE;
    /**
     * Holds the views looked up in onCreate. Every method here reads it through a null check that
     * throws an uninitialized-property exception, so none of them may run before onCreate has
     * assigned it.
     */
    public ActivityBinding binding;
    /**
     * Created near the end of onCreate, after the content view and insets are set; onResume,
     * onDestroy and purchase dereference it through the same uninitialized check and fail if
     * onCreate never got that far.
     */
    public BillingManager billingManager;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Shows the counter only when it is positive but always writes the number, so a hidden view
     * still holds its value. For example count 0 or -1 gives GONE with text "0" or "-1", while
     * count 3 gives VISIBLE with text "3".
     */
    public static void bindCount(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(String.valueOf(count));
    }

    /**
     * Builds the screen in a fixed order: inflate and resolve every required view, wire the
     * toolbar and the eight option listeners, fill the counters, launch DonateCoroutine, set the
     * content view and insets, create the billing manager, and finally choose which toolbar
     * control to show from the intent.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate and before any content view exists, so the window is set up
        // for edge-to-edge drawing from the start.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        LinearLayout linearLayout3;
        LinearLayout linearLayout4;
        LinearLayout linearLayout5;
        LinearLayout linearLayout6;
        LinearLayout linearLayout7;
        LinearLayout linearLayout8;
        ScrollView scrollView;
        Guideline guideline;
        InfoPanel infoPanel;
        ImageView imageView;
        Toolbar toolbar;
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        TextView textView7;
        TextView textView8;
        TextView textView9;
        TextView textView10;
        TextView textView11;
        TextView textView12;
        TextView textView13;
        TextView textView14;
        TextView textView15;
        TextView textView16;
        TextView textView17;
        // Inflated without a parent and without attaching; the root is later cast to
        // ConstraintLayout for the binding, so the layout's root element must be of that type or
        // the cast throws.
        View inflate = getLayoutInflater().inflate(R.layout.activity_support_project, (ViewGroup)null, false);
        // id always holds the resource id of the lookup being attempted, so when a lookup returns
        // null and the nested ifs fall through, the exception at the end names exactly that view;
        // for example a layout without count_3 leaves id at R.id.count_3 and the message ends with
        // its resource name.
        int id = R.id.donate_option_0;
        linearLayout = (LinearLayout)ViewBinder.findChildViewById(inflate, R.id.donate_option_0);
        if (linearLayout != null) {
            id = R.id.donate_option_1;
            linearLayout2 = (LinearLayout)ViewBinder.findChildViewById(inflate, R.id.donate_option_1);
            if (linearLayout2 != null) {
                id = R.id.donate_option_2;
                linearLayout3 = (LinearLayout)ViewBinder.findChildViewById(inflate, R.id.donate_option_2);
                if (linearLayout3 != null) {
                    id = R.id.donate_option_3;
                    linearLayout4 = (LinearLayout)ViewBinder.findChildViewById(inflate, R.id.donate_option_3);
                    if (linearLayout4 != null) {
                        id = R.id.donate_option_4;
                        linearLayout5 = (LinearLayout)ViewBinder.findChildViewById(inflate, R.id.donate_option_4);
                        if (linearLayout5 != null) {
                            id = R.id.donate_option_5;
                            linearLayout6 = (LinearLayout)ViewBinder.findChildViewById(inflate, R.id.donate_option_5);
                            if (linearLayout6 != null) {
                                id = R.id.donate_option_6;
                                linearLayout7 = (LinearLayout)ViewBinder.findChildViewById(inflate, R.id.donate_option_6);
                                if (linearLayout7 != null) {
                                    id = R.id.donate_option_7;
                                    linearLayout8 = (LinearLayout)ViewBinder.findChildViewById(inflate, R.id.donate_option_7);
                                    if (linearLayout8 != null) {
                                        id = R.id.scroll_view;
                                        scrollView = (ScrollView)ViewBinder.findChildViewById(inflate, R.id.scroll_view);
                                        if (scrollView != null) {
                                            id = R.id.status_bar_inset;
                                            // The status_bar_inset guideline and the root_view
                                            // frame layout must both be present for onCreate to go
                                            // on, even though neither is handed to
                                            // ActivityBinding.
                                            guideline = (Guideline)ViewBinder.findChildViewById(inflate, R.id.status_bar_inset);
                                            if (guideline != null) {
                                                id = R.id.info_panel;
                                                infoPanel = (InfoPanel)ViewBinder.findChildViewById(inflate, R.id.info_panel);
                                                if (infoPanel != null) {
                                                    id = R.id.icon_image;
                                                    imageView = (ImageView)ViewBinder.findChildViewById(inflate, R.id.icon_image);
                                                    if (imageView != null) {
                                                        id = R.id.root_view;
                                                        FrameLayout frameLayout = (FrameLayout)ViewBinder.findChildViewById(inflate, R.id.root_view);
                                                        if (frameLayout != null) {
                                                            id = R.id.toolbar;
                                                            toolbar = (Toolbar)ViewBinder.findChildViewById(inflate, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                id = R.id.status_text;
                                                                textView = (TextView)ViewBinder.findChildViewById(inflate, R.id.status_text);
                                                                if (textView != null) {
                                                                    id = R.id.price_1_5;
                                                                    textView2 = (TextView)ViewBinder.findChildViewById(inflate, R.id.price_1_5);
                                                                    if (textView2 != null) {
                                                                        id = R.id.count_1_5;
                                                                        textView3 = (TextView)ViewBinder.findChildViewById(inflate, R.id.count_1_5);
                                                                        if (textView3 != null) {
                                                                            id = R.id.price_3;
                                                                            textView4 = (TextView)ViewBinder.findChildViewById(inflate, R.id.price_3);
                                                                            if (textView4 != null) {
                                                                                id = R.id.count_3;
                                                                                textView5 = (TextView)ViewBinder.findChildViewById(inflate, R.id.count_3);
                                                                                if (textView5 != null) {
                                                                                    id = R.id.price_5;
                                                                                    textView6 = (TextView)ViewBinder.findChildViewById(inflate, R.id.price_5);
                                                                                    if (textView6 != null) {
                                                                                        id = R.id.count_5;
                                                                                        textView7 = (TextView)ViewBinder.findChildViewById(inflate, R.id.count_5);
                                                                                        if (textView7 != null) {
                                                                                            id = R.id.price_10;
                                                                                            textView8 = (TextView)ViewBinder.findChildViewById(inflate, R.id.price_10);
                                                                                            if (textView8 != null) {
                                                                                                id = R.id.count_10;
                                                                                                textView9 = (TextView)ViewBinder.findChildViewById(inflate, R.id.count_10);
                                                                                                if (textView9 != null) {
                                                                                                    id = R.id.price_15;
                                                                                                    textView10 = (TextView)ViewBinder.findChildViewById(inflate, R.id.price_15);
                                                                                                    if (textView10 != null) {
                                                                                                        id = R.id.count_15;
                                                                                                        textView11 = (TextView)ViewBinder.findChildViewById(inflate, R.id.count_15);
                                                                                                        if (textView11 != null) {
                                                                                                            id = R.id.price_30;
                                                                                                            textView12 = (TextView)ViewBinder.findChildViewById(inflate, R.id.price_30);
                                                                                                            if (textView12 != null) {
                                                                                                                id = R.id.count_30;
                                                                                                                textView13 = (TextView)ViewBinder.findChildViewById(inflate, R.id.count_30);
                                                                                                                if (textView13 != null) {
                                                                                                                    id = R.id.price_50;
                                                                                                                    textView14 = (TextView)ViewBinder.findChildViewById(inflate, R.id.price_50);
                                                                                                                    if (textView14 != null) {
                                                                                                                        id = R.id.count_50;
                                                                                                                        textView15 = (TextView)ViewBinder.findChildViewById(inflate, R.id.count_50);
                                                                                                                        if (textView15 != null) {
                                                                                                                            id = R.id.price_100;
                                                                                                                            textView16 = (TextView)ViewBinder.findChildViewById(inflate, R.id.price_100);
                                                                                                                            if (textView16 != null) {
                                                                                                                                id = R.id.count_100;
                                                                                                                                textView17 = (TextView)ViewBinder.findChildViewById(inflate, R.id.count_100);
                                                                                                                                if (textView17 != null) {
                                                                                                                                    // Views are passed in the order they were looked up:
                                                                                                                                    // the eight option rows, the scroll view, info
                                                                                                                                    // panel, icon, toolbar, the status text, then price
                                                                                                                                    // and count pairs from 1_5 up to 100.
                                                                                                                                    // ActivityBinding's constructor must take them in
                                                                                                                                    // exactly this order, since several arguments share
                                                                                                                                    // a type and a swap would not fail to compile.
                                                                                                                                    ActivityBinding activityBinding = new ActivityBinding((ConstraintLayout)inflate, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, scrollView, infoPanel, imageView, toolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17);
                                                                                                                                    this.binding = activityBinding;
                                                                                                                                    final Toolbar toolbar2 = toolbar;
                                                                                                                                    // The toolbar gets its own BillingCallback for this
                                                                                                                                    // activity, separate from the instance given to
                                                                                                                                    // BillingManager further down.
                                                                                                                                    toolbar2.setListener(new BillingCallback(this));
                                                                                                                                    toolbar2.setTitle(R.string.sp_title);
                                                                                                                                    toolbar2.showLeadingIcon();
                                                                                                                                    // The string key given here is the one
                                                                                                                                    // setButtonVisibility uses at the end of onCreate to
                                                                                                                                    // show or hide this button, so the two must stay
                                                                                                                                    // identical. The listener gets index 8, distinct
                                                                                                                                    // from the 0 to 7 used by the donation rows.
                                                                                                                                    toolbar2.addButton(R.drawable.close_outline, R.string.close, "TOOLBAR_BUTTON_CLOSE", new ViewClickListener(this, 8));
                                                                                                                                    final ActivityBinding activityBinding2 = this.binding;
                                                                                                                                    // binding was assigned just above, so this check
                                                                                                                                    // cannot throw on this path; it only guards the
                                                                                                                                    // field read.
                                                                                                                                    if (activityBinding2 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Each option row gets a ViewClickListener whose
                                                                                                                                    // index matches its row number, donateOption0 with 0
                                                                                                                                    // through donateOption7 with 7; changing an index
                                                                                                                                    // changes which case of the listener that row
                                                                                                                                    // reaches.
                                                                                                                                    activityBinding2.donateOption0.setOnClickListener(new ViewClickListener(this, 0));
                                                                                                                                    activityBinding2.donateOption1.setOnClickListener(new ViewClickListener(this, 1));
                                                                                                                                    activityBinding2.donateOption2.setOnClickListener(new ViewClickListener(this, 2));
                                                                                                                                    activityBinding2.donateOption3.setOnClickListener(new ViewClickListener(this, 3));
                                                                                                                                    activityBinding2.donateOption4.setOnClickListener(new ViewClickListener(this, 4));
                                                                                                                                    activityBinding2.donateOption5.setOnClickListener(new ViewClickListener(this, 5));
                                                                                                                                    activityBinding2.donateOption6.setOnClickListener(new ViewClickListener(this, 6));
                                                                                                                                    activityBinding2.donateOption7.setOnClickListener(new ViewClickListener(this, 7));
                                                                                                                                    // Counters are filled from the AppSettings static
                                                                                                                                    // counts before the view is attached, so the first
                                                                                                                                    // frame already shows the saved totals and the
                                                                                                                                    // matching status text.
                                                                                                                                    refreshCounts();
                                                                                                                                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                                                                                                                                    // DonateCoroutine runs on the IO dispatcher inside
                                                                                                                                    // this activity's lifecycle scope, so it is
                                                                                                                                    // cancelled when the activity's lifecycle is
                                                                                                                                    // destroyed.
                                                                                                                                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DonateCoroutine(this, null));
                                                                                                                                    ActivityBinding activityBinding3 = this.binding;
                                                                                                                                    if (activityBinding3 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // The content view is set only after all listeners
                                                                                                                                    // and counters are in place.
                                                                                                                                    setContentView((View)activityBinding3.root);
                                                                                                                                    ActivityBinding activityBinding4 = this.binding;
                                                                                                                                    if (activityBinding4 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Insets are applied as padding to the scroll view
                                                                                                                                    // and, below, as margins to the info panel, on the
                                                                                                                                    // left, right and bottom sides only; EnumSet.of
                                                                                                                                    // takes the first side plus an array of the rest.
                                                                                                                                    UiUtils.applyInsetsAsPadding(activityBinding4.scrollView, 138, EnumSet.of(EdgeSide.LEFT, new EdgeSide[] { EdgeSide.RIGHT, EdgeSide.BOTTOM }));
                                                                                                                                    ActivityBinding activityBinding5 = this.binding;
                                                                                                                                    if (activityBinding5 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    UiUtils.applyInsetsAsMargins(activityBinding5.infoPanel, 138, EnumSet.of(EdgeSide.LEFT, new EdgeSide[] { EdgeSide.RIGHT, EdgeSide.BOTTOM }));
                                                                                                                                    // The billing manager receives its own
                                                                                                                                    // BillingCallback; purchase and onDestroy read that
                                                                                                                                    // callback back through billingManager.callback.
                                                                                                                                    this.billingManager = new BillingManager(this, new BillingCallback(this));
                                                                                                                                    // The extra defaults to true when the intent does
                                                                                                                                    // not carry it. When true the leading icon stays
                                                                                                                                    // visible and the close button is hidden; when false
                                                                                                                                    // the leading icon is hidden and the close button
                                                                                                                                    // shown, so exactly one of the two controls is
                                                                                                                                    // visible either way.
                                                                                                                                    if (this.getIntent().getBooleanExtra("EXTRA_SHOW_BACK_BUTTON", true)) {
                                                                                                                                        ActivityBinding activityBinding6 = this.binding;
                                                                                                                                        if (activityBinding6 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // Repeats the showLeadingIcon call already made
                                                                                                                                        // during toolbar setup, then hides the close button
                                                                                                                                        // through the key it was registered with.
                                                                                                                                        activityBinding6.toolbar.showLeadingIcon();
                                                                                                                                        activityBinding6 = this.binding;
                                                                                                                                        if (activityBinding6 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        activityBinding6.toolbar.setButtonVisibility("TOOLBAR_BUTTON_CLOSE", View.GONE);
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                    ActivityBinding activityBinding6 = this.binding;
                                                                                                                                    if (activityBinding6 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // The leading icon is hidden through the toolbar's
                                                                                                                                    // inner binding view rather than through a toolbar
                                                                                                                                    // method.
                                                                                                                                    activityBinding6.toolbar.binding.leadingIcon.setVisibility(View.GONE);
                                                                                                                                    activityBinding6 = this.binding;
                                                                                                                                    if (activityBinding6 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    activityBinding6.toolbar.setButtonVisibility("TOOLBAR_BUTTON_CLOSE", View.VISIBLE);
                                                                                                                                    return;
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
        // Reached only when one of the nested lookups returned null; getResourceName turns the
        // tracked id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Detaches the manager's callback first, then, only when the client reports ready, tears down
     * its connection inline before calling super.onDestroy; a client that is not ready is left as
     * it is.
     */
    @Override
    public final void onDestroy() {
        BillingManager billingManager = this.billingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        // With the callback cleared, code such as purchase that checks billingManager.callback for
        // null no longer calls back into this activity after it is destroyed.
        billingManager.callback = null;
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // The teardown runs only for a ready client; billingClient2 is the same object re-read
        // from the manager with its own null check.
        if (billingClient.isReady()) {
            BillingClient billingClient2 = billingManager.billingClient;
            if (billingClient2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            billingClient2.h(p_2.b(12));
            // The inner try logs any exception thrown by the teardown steps and stops there, while
            // the outer finally sets field a to 3 whether or not a step threw.
            try {
                try {
                    // When d is present, b(context) is called on both v_2 objects it holds in e
                    // and f, using the Context stored in its b field.
                    if (billingClient2.d != null) {
                        w_2 holder = billingClient2.d;
                        v_2 receiver = (v_2) holder.e;
                        Context context = (Context) holder.b;
                        receiver.b(context);
                        ((v_2) holder.f).b(context);
                    }
                    if (billingClient2.h != null) {
                        o_2 serviceConnection = billingClient2.h;
                        // c and b are changed while holding the lock object a, so other code
                        // synchronizing on the same object sees both updates together.
                        synchronized (serviceConnection.a) {
                            serviceConnection.c = null;
                            serviceConnection.b = true;
                        }
                    }
                    // unbindService runs only when both h and g are set; h is then cleared so a
                    // repeated teardown skips the unbind, while g is cleared on every pass
                    // regardless.
                    if (billingClient2.h != null && billingClient2.g != null) {
                        com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Unbinding from service.");
                        billingClient2.e.unbindService(billingClient2.h);
                        billingClient2.h = null;
                    }
                    billingClient2.g = null;
                    // shutdownNow interrupts running tasks and drops queued ones, and nulling the
                    // field makes a repeated teardown skip this step.
                    ExecutorService executorService = billingClient2.v;
                    if (executorService != null) {
                        executorService.shutdownNow();
                        billingClient2.v = null;
                    }
                } catch (Exception e) {
                    com.google.android.gms.internal.play_billing.o_2.f("BillingClient", "There was an exception while ending connection!", e);
                }
            } finally {
                billingClient2.a = 3;
            }
        }
        // super.onDestroy is called last, after the billing teardown has finished or logged its
        // failure.
        super.onDestroy();
    }

    /**
     * On every resume, owned purchases are queried only if the client is ready, while product
     * details are requested and the prices shown regardless of readiness.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BillingManager billingManager = this.billingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        if (billingClient.isReady()) {
            billingManager.queryPurchases();
        }
        BillingManager billingManager2 = this.billingManager;
        if (billingManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        billingManager2.queryProductDetails();
        // Prices are read from billingManager2.prices right after queryProductDetails returns, so
        // the labels show whatever the map holds at that moment; a product id missing from the map
        // yields null and that label shows empty text.
        showPrices(billingManager2.prices);
    }

    /**
     * Writes each of the eight stored counts to its counter view and then chooses the status line:
     * the thanks text when any count is positive, otherwise the default text.
     */
    public final void refreshCounts() {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each counter reads a static field on AppSettings directly; these are the same statics
        // that onPurchased increments and saves.
        bindCount(activityBinding.count1_5, AppSettings.donate1_5Count);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindCount(activityBinding.count3, AppSettings.donate3Count);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindCount(activityBinding.count5, AppSettings.donate5Count);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindCount(activityBinding.count10, AppSettings.donate10Count);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindCount(activityBinding.count15, AppSettings.donate15Count);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindCount(activityBinding.count30, AppSettings.donate30Count);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindCount(activityBinding.count50, AppSettings.donate50Count);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindCount(activityBinding.count100, AppSettings.donate100Count);

        // Any single positive count is enough. For example donate5Count at 2 with all others at 0
        // shows count5 as "2", hides the other seven counters and sets the thanks text.
        if (AppSettings.donate1_5Count > 0 || AppSettings.donate3Count > 0 || AppSettings.donate5Count > 0 || AppSettings.donate10Count > 0 || AppSettings.donate15Count > 0 || AppSettings.donate30Count > 0 || AppSettings.donate50Count > 0 || AppSettings.donate100Count > 0) {
            activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Returning here keeps the default text below from overwriting the thanks text.
            activityBinding.statusText.setText(R.string.sp_status_thanks);
            return;
        }
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.statusText.setText(R.string.sp_status_text);
    }

    /**
     * Starts the purchase of the product whose id equals productId. Outside test mode it needs a
     * ready client and a ready manager; it then builds one ProductDetailsParams, validates it,
     * fills a request bundle, obtains a buy intent from the service and starts
     * ProxyBillingActivity. Failures before the request return early after either the manager
     * callback's onBillingUnavailable or calls to the client's g and d; invalid parameters throw
     * instead.
     */
    public final void purchase(String productId) {
        // In test mode the purchase is recorded without going through billing
        if (AppSettings.testMode) {
            // The one-element list goes straight to onPurchased, which increments the counter for
            // productId and refreshes the views, so an unknown id only shows the success message.
            ListBuilder purchased = (ListBuilder) CollectionsKt.createListBuilder();
            purchased.add(productId);
            onPurchased((ListBuilder) CollectionsKt.build(purchased));
            return;
        }
        BillingManager billingManager = this.billingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // Both the client and the manager must report ready; otherwise control skips to the end,
        // where only a non-null manager callback is told billing is unavailable.
        if (billingClient.isReady() && billingManager.ready) {
            // Linear search over the manager's products for the first one whose c equals
            // productId; areEqual tolerates nulls, and when nothing matches the loop leaves
            // candidate as null.
            Iterator iterator = billingManager.products.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((ProductDetails) candidate).c, productId));
            ProductDetails productDetails = (ProductDetails) candidate;
            // An unknown product id is handled like unavailable billing rather than as an error,
            // and nothing happens at all if onDestroy has already cleared the callback.
            if (productDetails == null) {
                BillingCallback callback = billingManager.callback;
                if (callback != null) {
                    callback.onBillingUnavailable();
                    return;
                }
                return;
            }
            ProductDetailsParams params;
            // Products of type "subs" need at least one offer; field a of the first offer is used
            // as the offer token, and an empty or null offer list leaves params null.
            if (Intrinsics.areEqual(productDetails.d, "subs")) {
                ArrayList offers = productDetails.h;
                if (offers != null && !offers.isEmpty()) {
                    String offerToken;
                    // Both branches take the first element of offers; API 35 and above go through
                    // ListUtils.getFirst, older versions through get(0).
                    if (UiUtils.isSdkAtLeast(35)) {
                        offerToken = ((SubscriptionOfferDetails) ListUtils.getFirst(offers)).a;
                        Intrinsics.checkNotNull(offerToken);
                    } else {
                        offerToken = ((SubscriptionOfferDetails) offers.get(0)).a;
                        Intrinsics.checkNotNull(offerToken);
                    }
                    A.n_2 paramsBuilder = new A.n_2(6, false);
                    paramsBuilder.e = productDetails;
                    if (productDetails.a() != null) {
                        productDetails.a().getClass();
                        String oneTimeToken = productDetails.a().c;
                        // For a subscription the value taken from a() is only provisional:
                        // offerToken overwrites f a few lines below.
                        if (oneTimeToken != null) {
                            paramsBuilder.f = oneTimeToken;
                        }
                    }
                    // checkNotNull has already rejected a null token; this rejects an empty one,
                    // so f ends up non-empty on this path.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    paramsBuilder.f = offerToken;
                    // e was assigned productDetails above, so this check passes on this path.
                    if ((ProductDetails) paramsBuilder.e == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    params = new ProductDetailsParams(paramsBuilder);
                } else {
                    params = null;
                }
            } else if (productDetails.a() != null) {
                A.n_2 paramsBuilder = new A.n_2(6, false);
                paramsBuilder.e = productDetails;
                if (productDetails.a() != null) {
                    productDetails.a().getClass();
                    String oneTimeToken = productDetails.a().c;
                    if (oneTimeToken != null) {
                        paramsBuilder.f = oneTimeToken;
                    }
                }
                ProductDetails builderDetails = (ProductDetails) paramsBuilder.e;
                if (builderDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // A product carrying an offer list h must have a value in f; otherwise
                // constructing the params fails with NullPointerException.
                if (builderDetails.h != null && (String) paramsBuilder.f == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                params = new ProductDetailsParams(paramsBuilder);
            } else {
                params = null;
            }
            // Reached with null params for a subscription without offers or for a non-subscription
            // whose a() is null; both are reported as unavailable billing.
            if (params == null) {
                BillingCallback callback = billingManager.callback;
                if (callback != null) {
                    callback.onBillingUnavailable();
                    return;
                }
                return;
            }
            // The single params object is wrapped in a list and copied into an ArrayList, so the
            // checks below see exactly one non-null entry and empty is false.
            ListBuilder paramsListBuilder = (ListBuilder) CollectionsKt.createListBuilder();
            paramsListBuilder.add(params);
            ListBuilder builtParams = (ListBuilder) CollectionsKt.build(paramsListBuilder);
            ArrayList list = new ArrayList<>(builtParams);
            boolean empty = list.isEmpty();
            if (empty) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            ProductDetailsParams firstParams = (ProductDetailsParams) list.get(0);
            // Every entry must be non-null and share the first entry's product type d, with
            // "play_pass_subs" allowed to differ; with one entry only the null check can apply.
            for (int index = 0; index < list.size(); index++) {
                ProductDetailsParams currentParams = (ProductDetailsParams) list.get(index);
                if (currentParams == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                ProductDetails currentDetails = currentParams.a;
                if (index != 0 && !currentDetails.d.equals(firstParams.a.d) && !currentDetails.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            // Every entry must carry the first entry's packageName from b unless either side is a
            // "play_pass_subs" product; the first entry is compared with itself, so a single entry
            // always passes.
            String packageName = firstParams.a.b.optString("packageName");
            int size = list.size();
            int position = 0;
            while (position < size) {
                Object item = list.get(position);
                position++;
                ProductDetailsParams currentParams = (ProductDetailsParams) item;
                if (!firstParams.a.d.equals("play_pass_subs") && !currentParams.a.d.equals("play_pass_subs")
                        && !packageName.equals(currentParams.a.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            BillingFlowParams flowParams = new BillingFlowParams();
            // a is true when the first product has a non-empty packageName; further down, such a
            // request proceeds only if client.k is also true.
            flowParams.a = !empty && !((ProductDetailsParams) list.get(0)).a.b.optString("packageName").isEmpty();
            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean noExternalTransactionId = TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && !noExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // b gets a fresh U0.e_2, d an empty list, and c the params list converted by e_2.l;
            // later steps read the products from c and find d empty.
            flowParams.b = new U0.e_2();
            flowParams.d = new ArrayList<>();
            flowParams.c = com.google.android.gms.internal.play_billing.e_2.l(list);
            BillingClient client = billingManager.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // The request goes ahead only when client.d and its c field, typed as BillingManager,
            // are both set; otherwise p_2.a(12, 2, r_2.p) is passed to client.g and the method
            // returns without telling the manager's callback.
            if (client.d != null && (BillingManager) client.d.c != null) {
                // Readiness is checked a second time at this point; a client that is not ready
                // passes r_2.i to both g and d and the method returns.
                if (!client.isReady()) {
                    BillingResult disconnected = r_2.i;
                    client.g(p_2.a(2, 2, disconnected));
                    client.d(disconnected);
                    return;
                }
                // skuDetailsList copies d, which was set to an empty list above, so its iterator
                // yields nothing and the ClassCastException branch is not reached.
                ArrayList skuDetailsList = new ArrayList<>();
                skuDetailsList.addAll((ArrayList) flowParams.d);
                com.google.android.gms.internal.play_billing.e_2 productParamsList = (com.google.android.gms.internal.play_billing.e_2) flowParams.c;
                Iterator skuIterator = skuDetailsList.iterator();
                if ((skuIterator.hasNext() ? skuIterator.next() : null) != null) {
                    throw new ClassCastException();
                }
                Iterator paramsIterator = productParamsList.iterator();
                // The product id and type used for the request come from the first entry of c.
                ProductDetailsParams purchaseParams = (ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                ProductDetails purchaseDetails = purchaseParams.a;
                String purchaseProductId = purchaseDetails.c;
                String productType = purchaseDetails.d;
                // A subscription purchase needs client.i; without it r_2.k is logged, passed to g
                // and handed to d.
                if (productType.equals("subs") && !client.i) {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                            "Current client doesn't support subscriptions.");
                    BillingResult unsupported = r_2.k;
                    client.g(p_2.a(9, 2, unsupported));
                    client.d(unsupported);
                    return;
                }
                ((U0.e_2) flowParams.b).getClass();
                // The request proceeds when it has no package name or the client has k set;
                // otherwise control drops to the end of this block and r_2.e is reported.
                if (!flowParams.a || client.k) {
                    // More than one sku entry needs client.o; with d empty this list has size 0
                    // here.
                    if (skuDetailsList.size() > 1 && !client.o) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                "Current client doesn't support multi-item purchases.");
                        BillingResult unsupported = r_2.l;
                        client.g(p_2.a(19, 2, unsupported));
                        client.d(unsupported);
                        return;
                    }
                    // A non-empty product params list needs client.p, otherwise r_2.n is reported.
                    if (!productParamsList.isEmpty() && !client.p) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                "Current client doesn't support purchases with ProductDetails.");
                        BillingResult unsupported = r_2.n;
                        client.g(p_2.a(20, 2, unsupported));
                        client.d(unsupported);
                        return;
                    }
                    Future future;
                    int failureEvent;
                    // With k set the request goes through an l_2 task carrying an API version,
                    // flowParams and the bundle built below, and failureEvent becomes 78; without
                    // k a k_2 task gets only the product id and type, and failureEvent becomes 80.
                    if (client.k) {
                        boolean pendingPurchasesEnabled = client.l;
                        client.t.getClass();
                        client.t.getClass();
                        boolean alternativeBillingEnabled = client.u;
                        String libraryVersion = client.b;
                        Bundle bundle = new Bundle();
                        // The bundle always carries the library version string from client.b.
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        ((U0.e_2) flowParams.b).getClass();
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("obfuscatedProfileId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            List<String> skusToReplace = Arrays.asList(new String[]{null});
                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(skusToReplace));
                        }
                        ((U0.e_2) flowParams.b).getClass();
                        if (!TextUtils.isEmpty(null)) {
                            ((U0.e_2) flowParams.b).getClass();
                            bundle.putString("oldSkuPurchaseToken", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        ((U0.e_2) flowParams.b).getClass();
                        if (!TextUtils.isEmpty(null)) {
                            ((U0.e_2) flowParams.b).getClass();
                            bundle.putString("originalExternalTransactionId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // The pending-purchase and alternative-billing flags are put only when the
                        // client's l and u are true, and left out otherwise.
                        if (pendingPurchasesEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBillingEnabled) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        // With d empty this branch is skipped and the else branch below fills the
                        // bundle from the product params list.
                        if (!skuDetailsList.isEmpty()) {
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            Iterator skuDetailsIterator = skuDetailsList.iterator();
                            if (skuDetailsIterator.hasNext()) {
                                skuDetailsIterator.next().getClass();
                                throw new ClassCastException();
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (skuDetailsList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                if (1 < skuDetailsList.size()) {
                                    skuDetailsList.get(1).getClass();
                                    throw new ClassCastException();
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            // Capacities are size minus one because only entries after the first
                            // count as additional; for a single product both lists start at
                            // capacity 0 and stay empty.
                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            int index = 0;
                            while (index < productParamsList.size()) {
                                ProductDetailsParams itemParams = (ProductDetailsParams) productParamsList.get(index);
                                ProductDetails itemDetails = itemParams.a;
                                // For each entry, the details' f is added to skuDetailsTokens if
                                // non-empty, the params' b is always added to offerIdTokens even
                                // when null, and g goes to serializedDocIds if non-empty.
                                if (!itemDetails.f.isEmpty()) {
                                    skuDetailsTokens.add(itemDetails.f);
                                }
                                offerIdTokens.add(itemParams.b);
                                if (!TextUtils.isEmpty(itemDetails.g)) {
                                    serializedDocIds.add(itemDetails.g);
                                }
                                // Index 0 is the main product; ids and types of later entries go
                                // to the additional lists, so for two products each list holds one
                                // item.
                                if (index > 0) {
                                    additionalSkus.add(((ProductDetailsParams) productParamsList.get(index)).a.c);
                                    additionalSkuTypes.add(((ProductDetailsParams) productParamsList.get(index)).a.d);
                                }
                                index++;
                            }
                            // SKU_OFFER_ID_TOKEN_LIST is put unconditionally on this path, while
                            // the other lists are put only when non-empty.
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (!serializedDocIds.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // Because the product params path always adds the offer list, client.m
                        // must be true here; otherwise r_2.m is reported and the method returns.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                            BillingResult unsupported = r_2.m;
                            client.g(p_2.a(21, 2, unsupported));
                            client.d(unsupported);
                            return;
                        }
                        int hasSkuPackageName;
                        // hasSkuPackageName records whether skuPackageName was put, and feeds the
                        // API version choice below.
                        if (!TextUtils.isEmpty(purchaseParams.a.b.optString("packageName"))) {
                            bundle.putString("skuPackageName", purchaseParams.a.b.optString("packageName"));
                            hasSkuPackageName = 1;
                        } else {
                            hasSkuPackageName = 0;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // This reads the intent that started this activity; a PROXY_PACKAGE extra
                        // is forwarded together with that package's version name, or with "package
                        // not found" when the package manager cannot find it.
                        Intent intent = getIntent();
                        if (intent == null) {
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                    "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Highest buy-intent API version the connected service supports
                        int apiVersion = client.p && !productParamsList.isEmpty() ? 17 : client.n && hasSkuPackageName != 0 ? 15 : client.l ? 9 : 6;
                        // The version follows the first matching case: p with a non-empty list
                        // gives 17, otherwise n with a package name gives 15, otherwise l gives 9,
                        // else 6. The task is handed to client.f with 5000L and client.c.
                        future = client.f(new F0.l_2(client, apiVersion, purchaseProductId, productType, flowParams, bundle), 5000L, null, client.c);
                        failureEvent = 78;
                    } else {
                        future = client.f(new k_2(client, purchaseProductId, productType, 2), 5000L, null, client.c);
                        failureEvent = 80;
                    }
                    // A null future from client.f is reported as r_2.i with 25 as the first
                    // argument to p_2.a.
                    try {
                        if (future == null) {
                            BillingResult disconnected = r_2.i;
                            client.g(p_2.a(25, 2, disconnected));
                            client.d(disconnected);
                            return;
                        }
                        // Blocks the calling thread for up to 5000 ms waiting for the result
                        // bundle; response code and debug message are then read from it.
                        Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = com.google.android.gms.internal.play_billing.o_2.a("BillingClient", result);
                        String debugMessage = com.google.android.gms.internal.play_billing.o_2.c("BillingClient", result);
                        // Any non-zero response code ends the attempt with a BillingResult built
                        // from that code and the debug message, passed to both g and d.
                        if (responseCode != 0) {
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                    "Unable to buy item, Error response code: " + responseCode);
                            BillingResult error = r_2.a(debugMessage, responseCode);
                            // The first argument to p_2.a is 23 when a bundle came back and the
                            // path-specific failureEvent when it is null.
                            client.g(p_2.a(result != null ? 23 : failureEvent, 2, error));
                            client.d(error);
                            return;
                        }
                        // On response code 0 the BUY_INTENT PendingIntent from the bundle is
                        // handed to ProxyBillingActivity and that activity is started; this method
                        // records no purchase itself.
                        Intent intent = new Intent(this, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                        startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                "Time out while launching billing flow. Try to reconnect", e);
                        BillingResult timeout = r_2.j;
                        client.g(p_2.a(4, 2, timeout));
                        client.d(timeout);
                        return;
                    } catch (Exception e) {
                        com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                "Exception while launching billing flow. Try to reconnect", e);
                        BillingResult disconnected = r_2.i;
                        client.g(p_2.a(5, 2, disconnected));
                        client.d(disconnected);
                        return;
                    }
                    BillingResult ok = r_2.a;
                    return;
                }
                // Reached when the request carries a package name but the client does not have k
                // set.
                com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                        "Current client doesn't support extra params for buy intent.");
                BillingResult unsupported = r_2.e;
                client.g(p_2.a(18, 2, unsupported));
                client.d(unsupported);
                return;
            }
            client.g(p_2.a(12, 2, r_2.p));
            return;
        }
        BillingCallback callback = billingManager.callback;
        if (callback != null) {
            callback.onBillingUnavailable();
        }
    }

    /**
     * Shows the success message first, then adds one to the stored counter of each id in the list,
     * and finally refreshes all counters and the status text.
     */
    public final void onPurchased(AbstractList list) {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.infoPanel.showMessageRes(R.string.purchase_success);
        Iterator<String> it = ((AbstractList<String>) list).iterator();
        while (it.hasNext()) {
            // Each id bumps its counter by one and saves the new value at once, so an id that
            // appears twice counts twice; ids not listed here are ignored, and a null element
            // makes the String switch throw NullPointerException.
            switch (it.next()) {
                case "donate_10_dollars":
                    AppSettings appSettings = AppSettings.INSTANCE;
                    int i = AppSettings.donate10Count + 1;
                    AppSettings.donate10Count = i;
                    AppSettings.saveInt(AppSettings.prefs, "donate_10_dollars_count", i);
                    break;
                case "donate_15_dollars":
                    AppSettings appSettings2 = AppSettings.INSTANCE;
                    int i2 = AppSettings.donate15Count + 1;
                    AppSettings.donate15Count = i2;
                    AppSettings.saveInt(AppSettings.prefs, "donate_15_dollars_count", i2);
                    break;
                case "donate_1_5_dollar":
                    AppSettings appSettings3 = AppSettings.INSTANCE;
                    int i3 = AppSettings.donate1_5Count + 1;
                    AppSettings.donate1_5Count = i3;
                    // The 1.5 option is saved under donate_1_dollar_count, which does not follow
                    // its product id; code reading the saved value must use this key.
                    AppSettings.saveInt(AppSettings.prefs, "donate_1_dollar_count", i3);
                    break;
                case "donate_30_dollars":
                    AppSettings appSettings4 = AppSettings.INSTANCE;
                    int i4 = AppSettings.donate30Count + 1;
                    AppSettings.donate30Count = i4;
                    AppSettings.saveInt(AppSettings.prefs, "donate_30_dollars_count", i4);
                    break;
                case "donate_3_dollars":
                    AppSettings appSettings5 = AppSettings.INSTANCE;
                    int i5 = AppSettings.donate3Count + 1;
                    AppSettings.donate3Count = i5;
                    AppSettings.saveInt(AppSettings.prefs, "donate_3_dollars_count", i5);
                    break;
                case "donate_50_dollars":
                    AppSettings appSettings6 = AppSettings.INSTANCE;
                    int i6 = AppSettings.donate50Count + 1;
                    AppSettings.donate50Count = i6;
                    AppSettings.saveInt(AppSettings.prefs, "donate_50_dollars_count", i6);
                    break;
                case "donate_5_dollars":
                    AppSettings appSettings7 = AppSettings.INSTANCE;
                    int i7 = AppSettings.donate5Count + 1;
                    AppSettings.donate5Count = i7;
                    AppSettings.saveInt(AppSettings.prefs, "donate_5_dollars_count", i7);
                    break;
                case "donate_100_dollars":
                    AppSettings appSettings8 = AppSettings.INSTANCE;
                    int i8 = AppSettings.donate100Count + 1;
                    AppSettings.donate100Count = i8;
                    AppSettings.saveInt(AppSettings.prefs, "donate_100_dollars_count", i8);
                    break;
            }
        }
        // Refreshing after the loop updates every counter view and may switch the status line to
        // the thanks text.
        refreshCounts();
    }

    /**
     * Copies the price for each of the eight product ids from the map into its label. The keys
     * must match the product ids handled in onPurchased, a missing key leaves that label empty,
     * and a null map throws NullPointerException at the first get.
     */
    public final void showPrices(HashMap hashMap) {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.price1_5.setText((CharSequence)hashMap.get("donate_1_5_dollar"));
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.price3.setText((CharSequence)hashMap.get("donate_3_dollars"));
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.price5.setText((CharSequence)hashMap.get("donate_5_dollars"));
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.price10.setText((CharSequence)hashMap.get("donate_10_dollars"));
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.price15.setText((CharSequence)hashMap.get("donate_15_dollars"));
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.price30.setText((CharSequence)hashMap.get("donate_30_dollars"));
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.price50.setText((CharSequence)hashMap.get("donate_50_dollars"));
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.price100.setText((CharSequence)hashMap.get("donate_100_dollars"));
    }
}
