/*
 * Shows up to four diagnosis pictures from a DiagnosisPager in four fixed image slots, each with
 * an optional diagnosis name label and a selection overlay. newInstance stores the pager in the
 * arguments, and onCreateView inflates the layout, binds its views through ButterKnife and caches
 * the hosting DiagnosisActivity. onViewCreated then hides every overlay, reads the pictures and
 * fills the slots in list order. A tap on a filled slot goes to the PageClickListener given to
 * setPageClick, with the slot index and the picture's own position. The owner can move the overlay
 * later with showImageSelected and clearPageSelected, but only while the bound views exist, since
 * onDestroyView unbinds them.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.adapters.Diagnosis09GridPaperAdapter;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.Diagnosis;
import bz.techlog.nichino.farmer.models.DiagnosisPager;
import bz.techlog.nichino.farmer.models.DiagnosisPicture;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.views.CustomLoadingImageView;

import java.util.List;

public class Diagnosis09FragmentGrid extends BaseFragment {
    public static final String TAG = "Diagnosis09FragmentGrid";

    /**
     * Pictures read from the arguments in onViewCreated; the click handlers index into it, so slot
     * n responds only when the list has more than n entries.
     */
    List<DiagnosisPicture> listItem;
    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView sets every bound view
     * field back to null.
     */
    Unbinder unbinder;
    /**
     * Hosting activity, cast in onCreateView; onViewCreated uses it for the guide, the title and
     * screen tracking, so the fragment has to be hosted by a DiagnosisActivity.
     */
    DiagnosisActivity mParent;
    /**
     * Receiver for slot taps; it is assigned only through setPageClick.
     */
    Diagnosis09GridPaperAdapter.PageClickListener listener;
    /**
     * Bundle key under which newInstance stores the DiagnosisPager that onViewCreated reads back.
     */
    public static final String ARG_KEY_DIAGNOSIS_DATA = "ARG_KEY_DIAGNOSIS_DATA";

    /**
     * The four image slots; the generated binding also attaches the onXxxImageClicked handlers
     * below to them.
     */
    @BindView(R.id.imgFirst)
    CustomLoadingImageView mImgFirst;
    /**
     * Overlay shown over the first slot when it is marked selected; the other three mImgSelected
     * fields play the same role for their slots.
     */
    @BindView(R.id.imgSelectedFirst)
    RelativeLayout mImgSelectedFirst;
    @BindView(R.id.imgSecond)
    CustomLoadingImageView mImgSecond;
    @BindView(R.id.imgSelectedSecond)
    RelativeLayout mImgSelectedSecond;
    @BindView(R.id.imgThird)
    CustomLoadingImageView mImgThird;
    @BindView(R.id.imgSelectedThird)
    RelativeLayout mImgSelectedThird;
    @BindView(R.id.imgFourth)
    CustomLoadingImageView mImgFourth;
    @BindView(R.id.imgSelectedFourth)
    RelativeLayout mImgSelectedFourth;
    /**
     * Container and text view for each slot's diagnosis name; onViewCreated hides or shows both
     * together.
     */
    @BindView(R.id.llFirstText)
    LinearLayout llFirstText;
    @BindView(R.id.llSecondText)
    LinearLayout llSecondText;
    @BindView(R.id.llThirdText)
    LinearLayout llThirdText;
    @BindView(R.id.llFourthText)
    LinearLayout llFourthText;
    @BindView(R.id.tvDiagnosisNameFirst)
    TextView tvDiagnosisNameFirst;
    @BindView(R.id.tvDiagnosisNameSecond)
    TextView tvDiagnosisNameSecond;
    @BindView(R.id.tvDiagnosisNameThird)
    TextView tvDiagnosisNameThird;
    @BindView(R.id.tvDiagnosisNameFourth)
    TextView tvDiagnosisNameFourth;

    /**
     * Passes the pager through a Bundle instead of a constructor, so the framework can recreate
     * the fragment with the same data from its arguments.
     */
    public static Diagnosis09FragmentGrid newInstance(DiagnosisPager item) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_KEY_DIAGNOSIS_DATA, item);
        Diagnosis09FragmentGrid fragment = new Diagnosis09FragmentGrid();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_diagnosis_09_grid, container, false);
        // Binding has to happen here, before onViewCreated, which touches the bound views right
        // away.
        unbinder = ButterKnife.bind(this, view);
        mParent = (DiagnosisActivity) getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParent.showGuideDiagnosis();
        mParent.setTitle(R.string.title_fragment_diagnosis_09);
        // All overlays start hidden, so no slot looks selected until showImageSelected is called.
        clearPageSelected();

        if (getArguments() != null) {
            // Only the pager's picture list is kept; the cast relies on the argument having been
            // stored by newInstance.
            listItem = ((DiagnosisPager) getArguments().getSerializable(ARG_KEY_DIAGNOSIS_DATA)).getPictures();
            for (int i = 0; i < listItem.size(); i++) {
                Log.d("TAG11", "xxxx $" + i + "ddd =" + listItem.get(i).getImage());
                // The check comes after the log call, so at most four pictures are laid out: with
                // six pictures, indexes 0 to 3 fill the slots, index 4 is logged and the loop
                // ends.
                if (i >= 4) break;
                // Each index maps to one slot, so a list of three pictures fills the first three
                // slots and leaves the fourth slot's views as the layout defines them.
                switch (i) {
                    case 0:
                        // The slot is made visible and loaded whatever the picture's diagnosis
                        // holds.
                        mImgFirst.setVisibility(View.VISIBLE);
                        mImgFirst.loadImage(listItem.get(i).getImage());
                        Diagnosis diag1 = listItem.get(i).getDiagnosis();
                        // With no Diagnosis object the label views keep their current visibility;
                        // only a present diagnosis changes them.
                        if (diag1 != null) {
                            // TextUtils.isEmpty treats a null name like an empty one, so either
                            // hides both the container and the text view.
                            if (TextUtils.isEmpty(diag1.getName())) {
                                llFirstText.setVisibility(View.GONE);
                                tvDiagnosisNameFirst.setVisibility(View.GONE);
                            } else {
                                llFirstText.setVisibility(View.VISIBLE);
                                tvDiagnosisNameFirst.setVisibility(View.VISIBLE);
                                tvDiagnosisNameFirst.setText(diag1.getName());
                            }
                        }

                        break;
                    // Same steps as slot 0, applied to the second slot's views; cases 2 and 3
                    // repeat them for the third and fourth slots.
                    case 1:
                        mImgSecond.setVisibility(View.VISIBLE);
                        mImgSecond.loadImage(listItem.get(i).getImage());
                        Diagnosis diag2 = listItem.get(i).getDiagnosis();
                        if (diag2 != null) {
                            if (TextUtils.isEmpty(diag2.getName())) {
                                llSecondText.setVisibility(View.GONE);
                                tvDiagnosisNameSecond.setVisibility(View.GONE);
                            } else {
                                llSecondText.setVisibility(View.VISIBLE);
                                tvDiagnosisNameSecond.setVisibility(View.VISIBLE);
                                tvDiagnosisNameSecond.setText(diag2.getName());
                            }
                        }

                        break;
                    case 2:
                        mImgThird.setVisibility(View.VISIBLE);
                        mImgThird.loadImage(listItem.get(i).getImage());
                        Diagnosis diag3 = listItem.get(i).getDiagnosis();
                        if (diag3 != null) {
                            if (TextUtils.isEmpty(diag3.getName())) {
                                llThirdText.setVisibility(View.GONE);
                                tvDiagnosisNameThird.setVisibility(View.GONE);
                            } else {
                                llThirdText.setVisibility(View.VISIBLE);
                                tvDiagnosisNameThird.setVisibility(View.VISIBLE);
                                tvDiagnosisNameThird.setText(diag3.getName());
                            }
                        }

                        break;
                    case 3:
                        mImgFourth.setVisibility(View.VISIBLE);
                        mImgFourth.loadImage(listItem.get(i).getImage());
                        Diagnosis diag4 = listItem.get(i).getDiagnosis();
                        if (diag4 != null) {
                            if (TextUtils.isEmpty(diag4.getName())) {
                                llFourthText.setVisibility(View.GONE);
                                tvDiagnosisNameFourth.setVisibility(View.GONE);
                            } else {
                                llFourthText.setVisibility(View.VISIBLE);
                                tvDiagnosisNameFourth.setVisibility(View.VISIBLE);
                                tvDiagnosisNameFourth.setText(diag4.getName());
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        }
        // Tracking runs after the slots are filled, and also when the fragment has no arguments.
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so showImageSelected and clearPageSelected
        // must not run again until a new view is created.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Reports the zero-based slot index together with the picture's getPosition() value; the size
     * check ignores a slot with no picture behind it, e.g. a tap on the fourth slot when the list
     * holds three pictures.
     */
    @OnClick(R.id.imgFirst)
    public void onFirstImageClicked() {
        if (listItem.size() > 0) listener.onPageClickItem(0, listItem.get(0).getPosition());
    }

    @OnClick(R.id.imgSecond)
    public void onSecondImageClicked() {
        if (listItem.size() > 1) listener.onPageClickItem(1, listItem.get(1).getPosition());
    }

    @OnClick(R.id.imgThird)
    public void onThirdImageClicked() {
        if (listItem.size() > 2) listener.onPageClickItem(2, listItem.get(2).getPosition());
    }

    @OnClick(R.id.imgFourth)
    public void onFourthImageClicked() {
        if (listItem.size() > 3) listener.onPageClickItem(3, listItem.get(3).getPosition());
    }

    /**
     * Has to be set before the user can tap a filled slot, because the click handlers call the
     * listener directly.
     */
    public void setPageClick(Diagnosis09GridPaperAdapter.PageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a one-based position, unlike the zero-based index the click handlers report: 1 shows
     * the first overlay and 4 the fourth, hiding the other three. Any other value, including 0,
     * leaves every overlay as it was.
     */
    public void showImageSelected(int positionItem) {
        switch (positionItem) {
            case 1:
                mImgSelectedFirst.setVisibility(View.VISIBLE);
                mImgSelectedSecond.setVisibility(View.GONE);
                mImgSelectedThird.setVisibility(View.GONE);
                mImgSelectedFourth.setVisibility(View.GONE);
                break;
            case 2:
                mImgSelectedFirst.setVisibility(View.GONE);
                mImgSelectedSecond.setVisibility(View.VISIBLE);
                mImgSelectedThird.setVisibility(View.GONE);
                mImgSelectedFourth.setVisibility(View.GONE);
                break;
            case 3:
                mImgSelectedFirst.setVisibility(View.GONE);
                mImgSelectedSecond.setVisibility(View.GONE);
                mImgSelectedThird.setVisibility(View.VISIBLE);
                mImgSelectedFourth.setVisibility(View.GONE);
                break;
            case 4:
                mImgSelectedFirst.setVisibility(View.GONE);
                mImgSelectedSecond.setVisibility(View.GONE);
                mImgSelectedThird.setVisibility(View.GONE);
                mImgSelectedFourth.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Hides all four overlays; onViewCreated calls it first, and the owner can call it to drop a
     * selection.
     */
    public void clearPageSelected() {
        mImgSelectedFirst.setVisibility(View.GONE);
        mImgSelectedSecond.setVisibility(View.GONE);
        mImgSelectedThird.setVisibility(View.GONE);
        mImgSelectedFourth.setVisibility(View.GONE);
    }
}
