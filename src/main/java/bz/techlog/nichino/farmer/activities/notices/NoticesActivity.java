/*
 * Hosts the notices screen in a single container and shows either one notice's detail, when
 * launched with an "id" extra, or the notices list. onCreate binds the views, sets up the toolbar,
 * then picks the first fragment. isFirst records whether the activity opened straight onto a
 * detail. onBackPressed reads it to swap that detail for the list, while details opened from the
 * list are stacked and popped.
 */
package bz.techlog.nichino.farmer.activities.notices;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.fragments.notices.NoticesDetailFragment;
import bz.techlog.nichino.farmer.fragments.notices.NoticesFragment;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;

public class NoticesActivity extends BaseActivity {
    /**
     * Tag used for the content fragments
     */
    public static final String TAG = "SettingsActivity";

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Stays empty unless the launch extras carry an "id"; getString may return null, which
     * TextUtils.isEmpty also treats as empty.
     */
    String notiId = "";

    /**
     * True only while a detail shown at launch is on screen, so back must build the list instead
     * of popping a back stack that holds no list.
     */
    boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_notices);
        ButterKnife.bind(this);
        initView();
        setContentFragment();

    }

    private void initView() {
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden so that toolbar_title is the only visible title text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(R.string.notice_list_title);
    }

    private void setContentFragment() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) notiId = bundle.getString("id");
        if (!TextUtils.isEmpty(notiId)) {
            showBackButton();
            isFirst = true;
            // Uses replace without a back-stack entry, so the detail is the container's only
            // fragment.
            NoticesDetailFragment detailFragment = NoticesDetailFragment.newInstance(notiId,false, false);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.notices_content, detailFragment, TAG)
                    .commit();
        } else {
            isFirst = false;
            showBackButton();
            NoticesFragment noticesFragment = new NoticesFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.notices_content, noticesFragment, TAG)
                    .commit();
        }
    }

    public void addNoticeDetailFragment(String id, boolean isNew) {
        // Uses add plus a back-stack entry, so the list stays underneath and popBackStack in
        // onBackPressed returns to it.
        NoticesDetailFragment detailFragment = NoticesDetailFragment.newInstance(id, isNew,true);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.notices_content, detailFragment, TAG)
                .addToBackStack(NoticesDetailFragment.class.getName())
                .commit();
    }

    public void replaceNoticeList() {
        isFirst = false;
        showBackButton();
        NoticesFragment noticesFragment = new NoticesFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.notices_content, noticesFragment, TAG)
                .commit();
    }

    @Override
    public void setTitle(int resId) {
        toolbar_title.setText(resId);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.notices_content);
        // The title is reset before the branch is chosen, so every back path shows the list title.
        setTitle(R.string.notice_list_title);
        if (fragment instanceof NoticesFragment) {
            // The list is the last screen here; when no other activity lies below it in the task,
            // goHomePage runs instead of finishing.
            if (isTaskRoot()) {
                goHomePage();
            } else {
                super.onBackPressed();
            }
        } else if (isFirst) {
            replaceNoticeList();
        } else {
            getSupportFragmentManager().popBackStack();
            hideBackButton();
        }
    }

}
