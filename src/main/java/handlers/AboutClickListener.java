/*
 * Turns a click on a row of the About screen into an Intent and starts it from the activity. The
 * listener's index picks the case. Most cases open a URL through link. Feedback builds a mailto
 * intent, share wraps a plain-text send in a chooser, and support opens an app screen.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.AboutActivity;
import ru.quavilio.texteditor.activity.SupportProjectActivity;

/**
 * Clicks of the About screen's rows and labels: 0 privacy policy, 1 what's new, 2 feedback e-mail,
 * 3 rate, 4 share, 5 more apps, 6 support the project, 7 the version label (what's new).
 */
public final class AboutClickListener implements View.OnClickListener {

  public final AboutActivity activity;
  public final int index;

  public AboutClickListener(AboutActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    // Built before the switch from a format string and the package name, because both rate (3) and
    // share (4) use it.
    String storeUrl = activity.getString(R.string.about_store_url, activity.getPackageName());
    Intent intent;
    switch (index) {
      case 0:
        intent = link(activity.getString(R.string.about_privacy_policy_url));
        break;
      case 2:
        // ACTION_SENDTO with a bare mailto: URI is answered by apps that handle that scheme; only
        // the subject, the app name, is filled in.
        intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        break;
      case 3:
        intent = link(storeUrl);
        break;
      case 4:
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + storeUrl);
        intent = Intent.createChooser(send, activity.getString(R.string.about_share));
        break;
      case 5:
        intent = link(activity.getString(R.string.about_more_apps_url));
        break;
      case 6:
        intent = new Intent(activity, SupportProjectActivity.class);
        break;
      default:
        // 1 and 7: the version label and "What's new" both show the changes.
        intent = link(activity.getString(R.string.about_changelog_url));
        break;
    }
    activity.startActivity(intent);
  }

  /**
   * Wraps a URL in an ACTION_VIEW intent, left to whichever app handles the link's scheme.
   */
  private static Intent link(String url) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }
}
