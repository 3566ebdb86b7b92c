/*
 * Shows the diagnosis name passed in its arguments. The recommend button starts ProductsActivity
 * with that name under the same key. ButterKnife binds the text view and the click handler when
 * the view is created.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.product.ProductsActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;

/**
 * Shows a diagnosis name (argument "diagnosis_name") and opens the products recommended for it.
 */
public class DiagnosisResultFragment extends BaseFragment {

    public static final String TAG = "DiagnosisResultFragment";
    /**
     * Used both as the argument key here and as the intent extra key sent to ProductsActivity.
     */
    public static final String KEY_DIAGNOSIS_NAME = "diagnosis_name";

    @BindView(R.id.tv_diagnosisName)
    public TextView tv_diagnosisName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_result, container, false);
        ButterKnife.bind(this, view);
        // With no arguments the text view keeps its layout text, and the button later sends that
        // text.
        if (getArguments() != null) {
            tv_diagnosisName.setText(getArguments().getString(KEY_DIAGNOSIS_NAME));
        }
        return view;
    }

    @OnClick(R.id.btn_recommend_product)
    public void onRecommendedProduct(View view) {
        Intent intent = new Intent(getContext(), ProductsActivity.class);
        // Sends the text on screen rather than re-reading the argument; the two match as long as
        // nothing else changes the view.
        intent.putExtra(KEY_DIAGNOSIS_NAME, tv_diagnosisName.getText().toString());
        startActivity(intent);
    }
}
