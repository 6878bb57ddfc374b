/*
 * Builds the About screen. It inflates its layout, looks up eleven required child views one after
 * another and packs them with the root into an AboutBinding, or throws naming the first view it
 * could not find. After that it sets the toolbar's listener and title, gives each clickable row
 * and label its own AboutClickListener code, and fills in the version text. It also starts a
 * CoroutineBlock on the IO dispatcher in the activity's lifecycle scope. Only then does it attach
 * the root as content and apply window insets to the scroll view.
 */
package ru.quavilio.texteditor.activity;

import handlers.AboutClickListener;
import handlers.CoroutineBlock;
import handlers.ToolbarListener;

import bindings.AboutBinding;

import viewbinder.ViewBinder;

import insets.EdgeSide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import util.UiUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.EnumSet;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.widget.Toolbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

public final class AboutActivity extends AppCompatActivity {

  public static final int DEFAULT_VALUE = 0;

  public AboutBinding binding;

  public int pendingAction;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Edge-to-edge is enabled before super.onCreate so that the window is set up to draw behind
    // the system bars from the start; this is why insets must be applied as padding at the end.
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);
    // Inflated with no parent and without attaching, so the tree stays detached until
    // setContentView further down.
    View view = getLayoutInflater().inflate(2131492892, null, false);
    // Ищем все обязательные view; id хранит последний проверенный
    AboutBinding aboutBinding = null;
    // id starts at the first lookup's id, so if that lookup already fails the error names the
    // right view.
    int id = 2131296438;
    // Each lookup runs only if every earlier one succeeded. For example, a missing scroll view
    // leaves id at its value and skips the image, toolbar and label lookups, so aboutBinding stays
    // null.
    var firstRow = (LinearLayout) ViewBinder.findChildViewById(view, 2131296438);
    if (firstRow != null) {
      id = 2131296470;
      var secondRow = (LinearLayout) ViewBinder.findChildViewById(view, 2131296470);
      if (secondRow != null) {
        id = 2131296490;
        var thirdRow = (LinearLayout) ViewBinder.findChildViewById(view, 2131296490);
        if (thirdRow != null) {
          id = 2131296491;
          var fourthRow = (LinearLayout) ViewBinder.findChildViewById(view, 2131296491);
          if (fourthRow != null) {
            id = 2131296556;
            var scrollView = (ScrollView) ViewBinder.findChildViewById(view, 2131296556);
            if (scrollView != null) {
              id = 2131296688;
              var image = (ImageView) ViewBinder.findChildViewById(view, 2131296688);
              if (image != null) {
                id = 2131296969;
                var toolbar = (Toolbar) ViewBinder.findChildViewById(view, 2131296969);
                if (toolbar != null) {
                  id = 2131296988;
                  var firstLabel = (TextView) ViewBinder.findChildViewById(view, 2131296988);
                  if (firstLabel != null) {
                    id = 2131297008;
                    var secondLabel = (TextView) ViewBinder.findChildViewById(view, 2131297008);
                    if (secondLabel != null) {
                      id = 2131297027;
                      var thirdLabel = (TextView) ViewBinder.findChildViewById(view, 2131297027);
                      if (thirdLabel != null) {
                        id = 2131297034;
                        var versionLabel = (TextView) ViewBinder.findChildViewById(view, 2131297034);
                        if (versionLabel != null) {
                          // The binding is built only when all eleven views were found. The root
                          // is cast to ConstraintLayout, so the inflated layout's top view must be
                          // one.
                          aboutBinding = new AboutBinding(0);
                          aboutBinding.root = (ConstraintLayout) view;
                          aboutBinding.firstRow = firstRow;
                          aboutBinding.secondRow = secondRow;
                          aboutBinding.thirdRow = thirdRow;
                          aboutBinding.fourthRow = fourthRow;
                          aboutBinding.scrollView = scrollView;
                          aboutBinding.image = image;
                          aboutBinding.toolbar = toolbar;
                          aboutBinding.firstLabel = firstLabel;
                          aboutBinding.secondLabel = secondLabel;
                          aboutBinding.thirdLabel = thirdLabel;
                          aboutBinding.versionLabel = versionLabel;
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
    if (aboutBinding == null) {
      // The message appends the resource name of the id stored last, i.e. the first view that was
      // missing.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    // The binding is stored before any wiring, because the listeners set up below are given this
    // activity. Each AboutClickListener receives a distinct code from 0 to 7, one per clickable
    // view.
    binding = aboutBinding;
    ((Toolbar) binding.toolbar).setListener(new ToolbarListener(0, this));
    ((Toolbar) binding.toolbar).setTitle(R.string.about);
    ((Toolbar) binding.toolbar).refresh();
    ((TextView) binding.thirdLabel).setOnClickListener(new AboutClickListener(this, 0));
    ((TextView) binding.firstLabel).setOnClickListener(new AboutClickListener(this, 1));
    ((TextView) binding.secondLabel).setOnClickListener(new AboutClickListener(this, 2));
    ((LinearLayout) binding.secondRow).setOnClickListener(new AboutClickListener(this, 3));
    ((LinearLayout) binding.thirdRow).setOnClickListener(new AboutClickListener(this, 4));
    ((LinearLayout) binding.firstRow).setOnClickListener(new AboutClickListener(this, 5));
    ((LinearLayout) binding.fourthRow).setOnClickListener(new AboutClickListener(this, 6));
    ((TextView) binding.versionLabel).setOnClickListener(new AboutClickListener(this, 7));
    ((TextView) binding.versionLabel).setText("1.0.24 (24)");
    // Because the job runs in the lifecycle scope, it is cancelled when the activity is destroyed.
    // Its work runs on the IO dispatcher, off the main thread.
    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoroutineBlock(this, null));
    // The root is attached only after all views are wired, and insets are applied to a view that
    // is already in the window.
    setContentView((ConstraintLayout) binding.root);
    // The toolbar pads itself for side and top insets and the scroll view takes side and bottom
    // insets, so together they cover every edge once.
    UiUtils.applyInsetsAsPadding((ScrollView) binding.scrollView, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM));
  }
}
