package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** The project's activity base: AppCompat, with the toolbar installed as the action bar. */
public class BaseActivity extends AppCompatActivity {

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * Null while no action bar is installed, e.g. before setToolbar when the theme has none.
     */
    public ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }
}
