/*
 * Screen showing a diagnosis result, whose recommend button opens the product list.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.product.ProductsActivity;

public class DiagnosisResultActivity extends BaseActivity {

    public static final String TAG = "DIAGNOSIS_RESULT_ACT";

    @BindView(R.id.btnRecommend)
    Button btnRecommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosis_result);
        // Binding must follow setContentView so that the button exists when its field and click
        // handler are connected.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnRecommend)
    public void onRecommendClick(View view) {
        Log.i(TAG, "onRecommendClick");
        // Starts ProductsActivity with no extras, on top of this screen.
        Intent intent = new Intent(DiagnosisResultActivity.this, ProductsActivity.class);
        startActivity(intent);
    }
}
