/*
 * Connects MainActivity's fields and click handlers to views in its layout. The constructor looks
 * up each id under a root view and assigns the typed view to a field on the target. For clickable
 * ids it installs a DebouncingOnClickListener that forwards to one of the target's handler
 * methods, and it keeps each of those views in a field here. unbind uses these kept views: it
 * nulls the target's fields, detaches every listener it installed, and only then lets the
 * superclass clear the BaseActivity bindings. Every lookup is required, so the layout must contain
 * all these ids when binding runs.
 */
package bz.techlog.nichino.farmer.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MainActivity target;
    /**
     * Each View field below holds a clicked view only so unbind can remove its listener; several
     * have no matching field on MainActivity.
     */
    private View btnSearchView;
    private View guideHomeView;
    private View userHeaderView;
    private View useAppView;
    private View weatherView;
    private View favoriteView;
    private View historyView;
    private View settingsView;
    private View notificationView;
    private View farmView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // The superclass binds BaseActivity's own fields first, using the same target and root.
        super(target, source);

        this.target = target;

        // The description text names both the field and the handler, and is used in the exception
        // message if btn_search is missing.
        View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClick'");
        // castView checks the view against LinearLayout and fails with the field name if the
        // layout uses another type.
        target.btnSearch =
                Utils.castView(view, R.id.btn_search, "field 'btnSearch'",
                        LinearLayout.class);
        this.btnSearchView = view;
        // The debouncing listener drops further clicks until the main thread re-enables clicks, so
        // a fast double tap calls onSearchClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The clicked view is passed on, so onSearchClick receives the btn_search
                        // view itself.
                        target.onSearchClick(p0);
                    }
                });
        // The views from ivWeather to tvNumberMessage are bound as fields only; none of them gets
        // a click listener here.
        target.ivWeather =
                Utils.findRequiredViewAsType(source, R.id.ivWeather, "field 'ivWeather'",
                        ImageView.class);
        target.tvLocation =
                Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'",
                        TextView.class);
        target.tvTempMax =
                Utils.findRequiredViewAsType(source, R.id.tvTempMax, "field 'tvTempMax'",
                        TextView.class);
        target.tvTempMin =
                Utils.findRequiredViewAsType(source, R.id.tvTempMin, "field 'tvTempMin'",
                        TextView.class);
        target.tvTemp =
                Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'",
                        TextView.class);
        target.tvHumidity =
                Utils.findRequiredViewAsType(source, R.id.tvHumidity, "field 'tvHumidity'",
                        TextView.class);
        target.rlNoticeNumber =
                Utils.findRequiredViewAsType(source, R.id.rlNoticeNumber, "field 'rlNoticeNumber'",
                        RelativeLayout.class);
        target.tvNumberMessage =
                Utils.findRequiredViewAsType(source, R.id.tvNumberMessage, "field 'tvNumberMessage'",
                        TextView.class);
        // The id guide_home feeds the field guildHome and the handler onGuildHome; the names are
        // used exactly as written.
        view = Utils.findRequiredView(source, R.id.guide_home, "field 'guildHome' and method 'onGuildHome'");
        target.guildHome =
                Utils.castView(view, R.id.guide_home, "field 'guildHome'",
                        RelativeLayout.class);
        this.guideHomeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onGuildHome(p0);
                    }
                });
        // The weather container and its loading layout are separate fields, so MainActivity can
        // switch between them.
        target.llWeather =
                Utils.findRequiredViewAsType(source, R.id.llWeather, "field 'llWeather'",
                        LinearLayout.class);
        target.rlLoadingWeather =
                Utils.findRequiredViewAsType(source, R.id.rlLoadingWeather, "field 'rlLoadingWeather'",
                        RelativeLayout.class);
        target.tvTitleUserHeader =
                Utils.findRequiredViewAsType(source, R.id.tvTitleUserHeader, "field 'tvTitleUserHeader'",
                        TextView.class);
        target.tvWeather =
                Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'",
                        TextView.class);
        // rlUserHeader is bound only as a click target; no MainActivity field receives it, so
        // userHeaderView is the only reference kept.
        view = Utils.findRequiredView(source, R.id.rlUserHeader, "method 'onUserHeader'");
        this.userHeaderView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onUserHeader(p0);
                    }
                });
        // Each of the remaining buttons follows the same pattern: a required lookup, the view kept
        // in a field, and a debounced click forwarded to the matching handler.
        view = Utils.findRequiredView(source, R.id.btnUseApp, "method 'onUseApp'");
        this.useAppView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onUseApp(p0);
                    }
                });
        // btn_weather is the clickable weather button, separate from the ivWeather and tvWeather
        // fields bound above.
        view = Utils.findRequiredView(source, R.id.btn_weather, "method 'onWeatherClick'");
        this.weatherView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onWeatherClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.btn_favorite, "method 'onFavoriteClick'");
        this.favoriteView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onFavoriteClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.btn_history, "method 'onHistoryClick'");
        this.historyView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onHistoryClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onSettingsClick'");
        this.settingsView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onSettingsClick(p0);
                    }
                });
        // The notification button is wired as a click target; the badge views rlNoticeNumber and
        // tvNumberMessage were bound separately as fields.
        view = Utils.findRequiredView(source, R.id.btn_notification, "method 'onNotificationClick'");
        this.notificationView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onNotificationClick(p0);
                    }
                });
        // The last listener installed; farmView must be cleared in unbind along with the others.
        view = Utils.findRequiredView(source, R.id.btn_farm, "method 'onFarmClick'");
        this.farmView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onFarmClick(p0);
                    }
                });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind, since this.target is set to null right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference assigned to the target in the constructor, so the activity no
        // longer points into the old view tree.
        target.btnSearch = null;
        target.ivWeather = null;
        target.tvLocation = null;
        target.tvTempMax = null;
        target.tvTempMin = null;
        target.tvTemp = null;
        target.tvHumidity = null;
        target.rlNoticeNumber = null;
        target.tvNumberMessage = null;
        target.guildHome = null;
        target.llWeather = null;
        target.rlLoadingWeather = null;
        target.tvTitleUserHeader = null;
        target.tvWeather = null;

        // Listeners are removed before their views are released, so a late click cannot call a
        // handler on an unbound activity.
        this.btnSearchView.setOnClickListener(null);
        this.btnSearchView = null;
        this.guideHomeView.setOnClickListener(null);
        this.guideHomeView = null;
        this.userHeaderView.setOnClickListener(null);
        this.userHeaderView = null;
        this.useAppView.setOnClickListener(null);
        this.useAppView = null;
        this.weatherView.setOnClickListener(null);
        this.weatherView = null;
        this.favoriteView.setOnClickListener(null);
        this.favoriteView = null;
        this.historyView.setOnClickListener(null);
        this.historyView = null;
        this.settingsView.setOnClickListener(null);
        this.settingsView = null;
        this.notificationView.setOnClickListener(null);
        this.notificationView = null;
        this.farmView.setOnClickListener(null);
        this.farmView = null;

        // The superclass is cleared last, mirroring the constructor, which bound it first.
        super.unbind();
    }
}
