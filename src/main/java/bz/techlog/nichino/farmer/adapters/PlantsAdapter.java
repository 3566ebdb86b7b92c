/*
 * Feeds a sticky-header list where every section gets a header showing its label and one row per
 * plant, with no footers. The library asks for section and item counts, creates header, item and
 * ghost-header holders from inflated layouts, then binds them by section and item index, all read
 * from the shared sections list passed in at construction. Item rows show either a plain history
 * button or a name row with four status icons driven by the plant's type labels, and both buttons
 * report the tapped plant to the listener.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickPlanListener;
import bz.techlog.nichino.farmer.models.Plant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.zakariya.stickyheaders.SectioningAdapter;

public class PlantsAdapter extends SectioningAdapter {

    static final boolean USE_DEBUG_APPEARANCE = false;

    Locale locale = Locale.getDefault();
    /**
     * Held by reference, not copied, so counts and binds read whatever the list holds at the
     * moment of each call.
     */
    List<bz.techlog.nichino.farmer.models.Section> sections;
    List<Plant> plants = new ArrayList<>();
    OnHandleClickPlanListener mOnHandleClickPlanListener;
    Context mContext;

    public PlantsAdapter(List<bz.techlog.nichino.farmer.models.Section> sections, Context context,OnHandleClickPlanListener listener) {
        this.mContext = context;
        this.mOnHandleClickPlanListener = listener;
        this.sections = sections;
    }

    public List<Plant> getPlants() {
        return plants;
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * The item count comes from the section's plant list, so a section with no plants still shows
     * its header, because every section has one.
     */
    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        bz.techlog.nichino.farmer.models.Section section = sections.get(sectionIndex);
        return section.getPlants().size();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_plant_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_group_item, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // A blank full-width view with wrap-content height fills the list slot that the library
        // reserves for each header.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder vh, final int sectionIndex, final int itemIndex, int itemType) {
        bz.techlog.nichino.farmer.models.Section section = sections.get(sectionIndex);
        ItemViewHolder itemViewHolder = (ItemViewHolder) vh;
        Plant plant = section.getPlants().get(itemIndex);
        // The type labels are read once here and drive the four status icons below; a null or
        // empty list leaves all four showing their disabled drawings.
        List<String> plantKinds = plant.getType();

        itemViewHolder.tvTitle.setText(plant.getName());


        // Both click handlers look the plant up again from sections with the indices captured at
        // bind time, rather than using the plant fetched above, and pass it to the same listener
        // callback.
        itemViewHolder.plantNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Plant plant = sections.get(sectionIndex).getPlants().get(itemIndex);
                mOnHandleClickPlanListener.OnClick(plant);
            }
        });

        itemViewHolder.btn_plant_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Plant plant = sections.get(sectionIndex).getPlants().get(itemIndex);
                mOnHandleClickPlanListener.OnClick(plant);
            }
        });

        // A history section shows only the plain button, labeled with the plant name, and leaves
        // the icons untouched; other sections hide that button and show the name row with its
        // icons.
        if (section.isHistory()) {
            itemViewHolder.plantNameButton.setVisibility(View.GONE);
            itemViewHolder.btn_plant_history.setVisibility(View.VISIBLE);
            itemViewHolder.btn_plant_history.setText(plant.getName());
        } else {
            itemViewHolder.btn_plant_history.setVisibility(View.GONE);
            itemViewHolder.plantNameButton.setVisibility(View.VISIBLE);

            // All four icons are first reset to disabled because the holder may be recycled from
            // another plant. Each matching label then lights one icon; labels matching no case are
            // ignored, and duplicates just set the same icon again. Example: a list holding the
            // labels of the third and fourth cases makes imgAiDamage and imgAiPest visible while
            // both survey icons stay disabled.
            if (plantKinds != null && !plantKinds.isEmpty()) {
                itemViewHolder.imgAiPest.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ai_pest_disable));
                itemViewHolder.imgSurveyPest.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ai_pest_disable));
                itemViewHolder.imgAiDamage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_damage_disable));
                itemViewHolder.imgSurveyDamage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_damage_disable));
                for (String kind : plantKinds) {
                    switch (kind) {
                        case "\u30ab\u30eb\u30c6\u75c5\u5bb3\u98df\u5bb3":              //カルテ病害食害
                            itemViewHolder.imgSurveyDamage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_damage_visible));
                            break;
                        case "\u30ab\u30eb\u30c6\u5bb3\u866b":                   //カルテ害虫
                            itemViewHolder.imgSurveyPest.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pest_visible));
                            break;
                        case "AI\u75c5\u5bb3\u98df\u5bb3":                    //AI病害食害
                            itemViewHolder.imgAiDamage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_damage_visible));
                            break;
                        case "AI\u5bb3\u866b":                       //AI害虫
                            itemViewHolder.imgAiPest.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pest_visible));
                            break;
                    }
                }
            } else {
                // This is the same disabled reset as above, applied when the plant has no labels.
                itemViewHolder.imgAiPest.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ai_pest_disable));
                itemViewHolder.imgSurveyPest.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ai_pest_disable));
                itemViewHolder.imgAiDamage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_damage_disable));
                itemViewHolder.imgSurveyDamage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_damage_disable));
            }
        }
    }


    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder vh, int sectionIndex, int headerType) {

        // The header text is the section's getAlpha value; headerType is ignored, since
        // onCreateHeaderViewHolder always inflates the same layout.
        bz.techlog.nichino.farmer.models.Section section = sections.get(sectionIndex);
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) vh;
        headerViewHolder.titleTextView.setText(section.getAlpha());
    }

    // utilities
    private String capitalize(String s) {
        if (s != null && s.length() > 0) {
            return s.substring(0, 1).toUpperCase(locale) + s.substring(1);
        } else {
            return "";
        }
    }

    private String pad(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the generated binding
     * class, so every id below must exist in the item layout or construction throws.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.btn_plant)
        LinearLayout plantNameButton;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.llCondition)
        LinearLayout llCondition;

        @BindView(R.id.btn_plant_history)
        Button btn_plant_history;

        @BindView(R.id.imgAiPlant)
        ImageView imgAiPlant;

        @BindView(R.id.imgAiPest)
        ImageView imgAiPest;

        @BindView(R.id.imgAiDamage)
        ImageView imgAiDamage;

        @BindView(R.id.imgSurveyPlant)
        ImageView imgSurveyPlant;

        @BindView(R.id.imgSurveyPest)
        ImageView imgSurveyPest;

        @BindView(R.id.imgSurveyDamage)
        ImageView imgSurveyDamage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds only the label view, filled in by ButterKnife in the constructor from the group
     * layout.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.txt_label)
        TextView titleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
