/*
 * Covers the products reached from a diagnosis result, favourite products and recommended stores,
 * against the test server. products() asks ApiRequest for a survey diagnosis of tomato gray mold,
 * opens the result screen with that record, taps recommend, and sets the main field for tests that
 * go back home afterwards; detail() goes on from there into Blastop's page. Favourites are also
 * added and listed with a form-encoded post helper as another client would. Refresh is fired
 * through the layout's listener, and the QR check decodes the shown bitmap with ZXing.
 */
package bz.techlog.nichino.farmer.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisAIActivity;
import bz.techlog.nichino.farmer.activities.favorite.FavoriteActivity;
import bz.techlog.nichino.farmer.activities.product.ProductDetailActivity;
import bz.techlog.nichino.farmer.activities.product.ProductsActivity;
import bz.techlog.nichino.farmer.activities.store.StoreDetailActivity;
import bz.techlog.nichino.farmer.activities.store.StoreRecommendedActivity;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.Metadata;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommended products, favourite products and recommended stores. */
public class ProductsTest extends AppTest {
    /**
     * Plant and survey picture ids known to the test server, used for the diagnosis products()
     * requests.
     */
    private static final String TOMATO = "5f0000000000000000000102", GRAY_MOLD_PICTURE = "5f0000000000000000000311";
    /**
     * Blastop's product id, checked in the favourite's QR text and added again from the server
     * side.
     */
    private static final String BLASTOP = "5f0000000000000000000501";
    /**
     * Set by products() or by a test; tests that open favourites start from this home screen.
     */
    private MainActivity main;

    @Test
    public void recommendedProductsForADiagnosisFilterAndOpenDetail() {
        ProductsActivity products = products(home());
        // This diagnosis recommends two products, in this order.
        assertEquals("Blastop\nFungiguard\n", names(products));
        assertTrue(texts(products.findViewById(R.id.recycleProduct)).contains("Tomato Gray mold"));

        // The segments filter by type: single shows Blastop only, admixture Fungiguard only, all
        // both.
        click(products, R.id.segment_pesticide_single);
        waitUntil(() -> names(products).equals("Blastop\n"));
        click(products, R.id.segment_pesticide_admixture);
        waitUntil(() -> names(products).equals("Fungiguard\n"));
        click(products, R.id.segment_pesticide_all);
        waitUntil(() -> names(products).equals("Blastop\nFungiguard\n"));

        // Choosing a maker reloads the list with that maker's products and shows the maker's name
        // on the filter button.
        click(products, R.id.buttonFilterCondition);
        clickText(dialog().getWindow().getDecorView(), "Green Crop Chemicals");
        waitUntil(() -> names(products).equals("Blastop\n"));
        assertEquals("Green Crop Chemicals", ((TextView) products.findViewById(R.id.buttonFilterCondition)).getText().toString());
        // The filter-all button drops the maker filter and both products return.
        click(products, R.id.buttonFilterAll);
        waitUntil(() -> names(products).equals("Blastop\nFungiguard\n"));

        clickText(products.findViewById(R.id.recycleProduct), "Fungiguard");
        ProductDetailActivity detail = next(ProductDetailActivity.class);
        waitUntil(() -> label(detail).equals(str(R.string.product_detail_button_favorite)));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Wettable powder"));
        // The detail button opens the product's page with ACTION_VIEW on the address the server
        // gave.
        click(detail, R.id.btn_detail);
        Intent browser = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/drugs/2", browser.getDataString());
    }

    @Test
    public void emptyTextFollowsSegmentAcrossMakerReload() {
        ProductsActivity products = products(home());
        View empty = products.findViewById(R.id.tvTitleEmpty);
        click(products, R.id.segment_pesticide_admixture);
        waitUntil(() -> names(products).equals("Fungiguard\n"));
        click(products, R.id.buttonFilterCondition);
        clickText(dialog().getWindow().getDecorView(), "Green Crop Chemicals");
        // The reload keeps the admixture segment: Green Crop's only product here is a single one.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // names() returns "" when the list view is hidden, not only when it has no rows.
        assertEquals("", names(products));
        click(products, R.id.segment_pesticide_single);
        waitUntil(() -> names(products).equals("Blastop\n"));
        // Switching to the single segment brings back Blastop and hides the empty text again.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void productsAdChangesAfterTheTimeTheServerGives() {
        ProductsActivity products = products(home());
        waitUntil(() -> "https://example.com/ads/2".equals(openAd(products)));
        // That ad shows for 8 s, then the next one the server rotates in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        settle(300);
        assertEquals("https://example.com/ads/2", openAd(products));
        // One more second reaches 8 s, and the next ad must replace it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> "https://example.com/ads/3".equals(openAd(products)));
    }

    @Test
    public void favouriteProductsOnDetailAndInTheList() throws Exception {
        ProductDetailActivity detail = detail(home());
        // Stores are offered in vn and in only: this is jp.
        assertFalse(detail.findViewById(R.id.btn_recommended).isEnabled());
        // Adding shows the success toast and turns the button into remove.
        click(detail, R.id.btn_add_favorite);
        waitUntil(() -> str(R.string.product_detail_faovorite_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(str(R.string.product_detail_button_remove_favorite), label(detail));
        // Remove asks first; the negative button keeps the favourite and the label.
        click(detail, R.id.btn_add_favorite);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(str(R.string.product_detail_button_remove_favorite), label(detail));
        // The positive button removes it and the label returns to add; the last tap adds it again
        // for the list below.
        click(detail, R.id.btn_add_favorite);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> str(R.string.product_detail_button_favorite).equals(label(detail)));
        click(detail, R.id.btn_add_favorite);
        waitUntil(() -> str(R.string.product_detail_button_remove_favorite).equals(label(detail)));
        // A second favourite, Blastop with another effect, added on the server as another client
        // would.
        post("favorites/add", "drugId", BLASTOP, "effectId", "5f0000000000000000000601");

        click(main, R.id.btn_favorite);
        FavoriteActivity favorites = next(FavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.recycleProduct);
        waitUntil(() -> list.getChildCount() == 3);
        String rows = texts(list);
        // Rice blast is listed before tomato gray mold, and the granule formulation appears in the
        // rows.
        assertTrue(rows, rows.indexOf("Rice Rice blast") < rows.indexOf("Tomato Gray mold") && rows.contains("Granule"));

        // Row 1's QR shows a dialog whose code must decode to "Nichino", the device id and
        // Blastop's id, joined by commas.
        list.getChildAt(1).findViewById(R.id.viewShowQR).performClick();
        ImageView qr = dialog().findViewById(R.id.iv_qrcode);
        assertEquals("Nichino," + SharedPreferencesUtil.getDeviceId(favorites) + "," + BLASTOP,
                decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        dialog().findViewById(R.id.btn_close).performClick();

        // Deleting row 0 removes the rice blast favourite and keeps the tomato one.
        list.getChildAt(0).findViewById(R.id.viewDelete).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !texts(list).contains("Rice blast"));
        assertTrue(texts(list).contains("Tomato Gray mold"));

        // Clear all removes every favourite after confirmation; the empty text shows and the
        // server's list answers "[]".
        shadowOf(favorites).clickMenuItem(R.id.system_button_clear);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> favorites.findViewById(R.id.tvTitleEmpty).getVisibility() == View.VISIBLE);
        assertEquals("[]", post("favorites/list", "page", "1"));
    }

    @Test
    public void favouritesLoadTheNextPageAndRefresh() throws Exception {
        main = home();
        // 17 effects and 4 products without one: 21 favourites, 20 a page.
        for (String[] e : new String[][]{{"501", "601"}, {"501", "602"}, {"503", "603"}, {"502", "604"}, {"502", "605"},
                {"502", "606"}, {"502", "607"}, {"504", "608"}, {"504", "609"}, {"504", "610"}, {"505", "611"},
                {"505", "612"}, {"505", "613"}, {"505", "614"}, {"505", "615"}, {"505", "616"}, {"501", "617"},
                {"501", ""}, {"502", ""}, {"503", ""}, {"504", ""}}) {
            // Each pair is a product code and an effect code, completed with the shared prefix; an
            // empty effect code is sent as an empty effectId.
            post("favorites/add", "drugId", "5f0000000000000000000" + e[0], "effectId", e[1].isEmpty() ? "" : "5f0000000000000000000" + e[1]);
        }
        click(main, R.id.btn_favorite);
        FavoriteActivity favorites = next(FavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.recycleProduct);
        // Rows and the footer: page 1, then page 2 once scrolled to the end.
        waitUntil(() -> list.getAdapter().getItemCount() == 20 + 1);
        // 21 favourites plus the footer make 22 items once the second page has loaded.
        scrollToEnd(list, 21 + 1);

        // One more favourite added behind the list, so a refresh finds 22.
        post("favorites/add", "drugId", "5f0000000000000000000505", "effectId", "");
        list.scrollToPosition(0);
        settle(200);
        // Refresh goes back to one page: 20 rows and the footer again, then page 2 brings 22 plus
        // the footer.
        refresh(favorites.findViewById(R.id.pullToRefresh));
        waitUntil(() -> list.getAdapter().getItemCount() == 20 + 1);
        scrollToEnd(list, 22 + 1);
    }

    @Test
    public void recommendedStoresNearestFirstAndTheirContacts() {
        ProductDetailActivity detail = detail(firstRun(1)); // Vietnam
        assertTrue(detail.findViewById(R.id.btn_recommended).isEnabled());
        click(detail, R.id.btn_recommended);
        StoreRecommendedActivity stores = next(StoreRecommendedActivity.class);
        RecyclerView list = stores.findViewById(R.id.recycleStore);
        waitUntil(() -> list.getChildCount() == 3);
        String shown = texts(list);
        // Stores come nearest first: Shinjuku, then Hachioji, then Sapporo.
        assertTrue(shown, shown.indexOf("Shinjuku") < shown.indexOf("Hachioji") && shown.indexOf("Hachioji") < shown.indexOf("Sapporo"));

        tap(list, 0);
        StoreDetailActivity store = next(StoreDetailActivity.class);
        String page = texts(store.getWindow().getDecorView());
        // The store page shows its name, distance and phone number.
        assertTrue(page, page.contains("Shinjuku Agri Shop") && page.contains("5.3km") && page.contains("03-0000-0001"));
        Application app = ApplicationProvider.getApplicationContext();
        // The phone row starts a tel: intent with that number.
        click(store, R.id.lnTelephone);
        assertEquals("tel:03-0000-0001", shadowOf(app).getNextStartedActivity().getDataString());
        // The address row starts a geo: intent with the store's coordinates, aimed at the Google
        // Maps app.
        click(store, R.id.lnAddress);
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals("geo:35.6938,139.7034", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        // A device without the maps app: the tap does nothing rather than closing the app.
        shadowOf(app).checkActivities(true);
        click(store, R.id.lnAddress);
        // With activity checking on, the tap finds no handler and the screen stays open.
        assertFalse(store.isFinishing());
    }

    @Test
    public void storesNeedAPosition() {
        ProductDetailActivity detail = detail(firstRun(1)); // Vietnam
        // Every location provider is turned off, so no position can be found.
        LocationManager lm = detail.getSystemService(LocationManager.class);
        for (String provider : lm.getAllProviders()) {
            shadowOf(lm).setProviderEnabled(provider, false);
        }
        // Recommended stores then shows a location-not-found dialog and starts no activity.
        click(detail, R.id.btn_recommended);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(str(R.string.system_location_not_found)));
        assertEquals(null, shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    // ---- the way there ----

    /** A surveyed gray mold on tomato, its result screen as the diagnosis opens it, then products. */
    private ProductsActivity products(MainActivity home) {
        // Kept for later taps on home.
        main = home;
        Condition condition = new Condition();
        condition.setPlant(TOMATO);
        condition.setDiagonisclass(1);
        condition.setMethod(2);
        condition.setDamage(1);
        condition.setPicture(GRAY_MOLD_PICTURE);
        // The callback puts the body here for the waitUntil below; onFailure leaves it null, so a
        // failed request shows up as that wait failing.
        AtomicReference<DiagnosisHistory> history = new AtomicReference<>();
        ApiRequest.requestV2Diagnosis(SharedPreferencesUtil.getDeviceId(main), condition, new Metadata(), "139.76", "35.68",
                new Callback<DiagnosisHistory>() {
                    @Override
                    public void onResponse(Call<DiagnosisHistory> call, Response<DiagnosisHistory> response) {
                        history.set(response.body());
                    }

                    @Override
                    public void onFailure(Call<DiagnosisHistory> call, Throwable t) {
                    }
                });
        waitUntil(() -> history.get() != null);
        // The result screen gets the record, the plant and method 2 (survey), with
        // "diagnosis_page" as its action.
        Intent intent = new Intent(main, DiagnosisAIActivity.class)
                .putExtra("action", "diagnosis_page").putExtra("data", history.get())
                .putExtra("plant_id", TOMATO).putExtra("method", 2);
        DiagnosisAIActivity result = Robolectric.buildActivity(DiagnosisAIActivity.class, intent).setup().get();
        // Recommend opens the products list, which is returned only once both products are shown.
        click(result, R.id.btn_recommend_product);
        ProductsActivity products = next(ProductsActivity.class);
        waitUntil(() -> names(products).equals("Blastop\nFungiguard\n"));
        return products;
    }

    private ProductDetailActivity detail(MainActivity home) {
        // Goes through products() and opens Blastop, returned once its favourite label reads add.
        ProductsActivity products = products(home);
        clickText(products.findViewById(R.id.recycleProduct), "Blastop");
        ProductDetailActivity detail = next(ProductDetailActivity.class);
        waitUntil(() -> label(detail).equals(str(R.string.product_detail_button_favorite)));
        return detail;
    }

    // ---- helpers ----

    private static String names(ProductsActivity products) {
        // Text of each child row's first text view, one per line; the loop stops at once when the
        // list is not visible.
        RecyclerView list = products.findViewById(R.id.recycleProduct);
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_firstText)).getText()).append('\n');
        }
        return out.toString();
    }

    /** Taps the ad: the address the browser was asked to open, or null while no ad is loaded. */
    private static String openAd(ProductsActivity products) {
        // Each call taps the ad and takes the next started activity, so each call consumes one
        // intent.
        Application app = ApplicationProvider.getApplicationContext();
        click(products, R.id.ivAds);
        // Polls up to 30 times at 100 ms, about 3 s, before giving up with null.
        for (int i = 0; i < 30; i++) {
            Intent browser = shadowOf(app).getNextStartedActivity();
            if (browser != null) {
                return browser.getDataString();
            }
            settle(100);
        }
        return null;
    }

    private static String label(ProductDetailActivity detail) {
        // The favourite button's label: add or remove.
        return ((TextView) detail.findViewById(R.id.tv_add_favorite)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the clickable view holding a text (a row of a list). */
    private static void clickText(View root, String text) {
        waitUntil(() -> find(root, text) != null);
        View v = find(root, text);
        // The match may be a plain text inside a row, so the tap goes to its nearest clickable
        // ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Depth-first search for a text view whose text equals the given text exactly; the first
        // hit in child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static void scrollToEnd(RecyclerView list, int count) {
        // Up to five scrolls to the last item, 300 ms each, stopping once the adapter reaches the
        // count; the assert then fails if it never did.
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < count; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle(300);
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        // Same reflection as in NoticesTest: the private listener is read and its onRefresh called
        // directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // The pixels are read as ARGB ints, which RGBLuminanceSource takes to build the image
        // QRCodeReader decodes.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** A form POST to the server for this device, as another client of the account would make. */
    private static String post(String path, String... form) throws Exception {
        // deviceId comes first; form holds name, value pairs after it.
        StringBuilder body = new StringBuilder("deviceId=" + SharedPreferencesUtil.getDeviceId(ApplicationProvider.getApplicationContext()));
        for (int i = 0; i < form.length; i += 2) {
            // Values are URL-encoded and names are not; for example "page", "1" appends "&page=1".
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // Every path here is under api/mobile/.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/mobile/" + path).openConnection();
        // No method is set; writing to the output stream makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A status other than 200 fails the test before the answer is read.
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
