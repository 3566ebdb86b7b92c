/*
 * Keeps filter state as plain Java objects: lists of plants, damage items, farms and confirm
 * items, a start and end date, and a method number. Each category has two lists, one named with
 * Tag and one with an m prefix. Each list is set and read only through its own setter and getter,
 * and nothing here keeps the pairs in step. The class has no Gson annotations and is Serializable,
 * so every field's contents must be serializable for it to go through Java serialization.
 */
package bz.techlog.nichino.farmer.models;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class ConditionData implements Serializable {
    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    private List<Plant> plantsTag;

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    private List<Plant> mPlants;
    private List<DamageItem> damagesTag;
    private List<DamageItem> mDamages;
    private List<FarmDataResponse> farmsTag ;
    private List<FarmDataResponse> mFarms;
    /**
     * confirmTag starts false but, being a Boolean, can be set to null, and a caller that unboxes
     * it would then throw a NullPointerException.
     */
    private Boolean confirmTag = false;
    private List<ConfirmItem> mConfirm;
    /**
     * Both dates stay null until setStartDate or setEndDate runs, so readers must allow for an
     * unset range.
     */
    private Calendar startDate = null;
    private Calendar endDate = null;
    /**
     * getMethod returns -1 if setMethod was never called.
     */
    private int method = -1;

    public void setConfirmTag(Boolean confirmTag) {
        this.confirmTag = confirmTag;
    }

    public void setDamagesTag(List<DamageItem> damagesTag) {
        this.damagesTag = damagesTag;
    }

    public void setFarmsTag(List<FarmDataResponse> farmsTag) {
        this.farmsTag = farmsTag;
    }

    public void setMConfirm(List<ConfirmItem> mConfirm) {
        this.mConfirm = mConfirm;
    }

    public void setMDamages(List<DamageItem> mDamages) {
        this.mDamages = mDamages;
    }

    public void setMFarms(List<FarmDataResponse> mFarms) {
        this.mFarms = mFarms;
    }

    public void setMPlants(List<Plant> mPlants) {
        this.mPlants = mPlants;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setPlantsTag(List<Plant> plantsTag) {
        this.plantsTag = plantsTag;
    }

    public List<Plant> getPlantsTag() {
        return plantsTag;
    }

    public List<Plant> getMPlants() {
        return mPlants;
    }

    public List<DamageItem> getDamagesTag() {
        return damagesTag;
    }

    public List<DamageItem> getMDamages() {
        return mDamages;
    }

    public List<FarmDataResponse> getFarmsTag() {
        return farmsTag;
    }

    public List<FarmDataResponse> getMFarms() {
        return mFarms;
    }

    public Boolean getConfirmTag() {
        return confirmTag;
    }

    public List<ConfirmItem> getMConfirm() {
        return mConfirm;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public int getMethod() {
        return method;
    }

    /**
     * Lists print through their own toString, and each Calendar prints its full field dump inside
     * quotes, so the output can be long.
     */
    @Override
    public String toString() {
        return "ConditionData{" +
                "plantsTag=" + plantsTag +
                ", mPlants=" + mPlants +
                ", damagesTag=" + damagesTag +
                ", mDamages=" + mDamages +
                ", farmsTag=" + farmsTag +
                ", mFarms=" + mFarms +
                ", confirmTag=" + confirmTag +
                ", mConfirm=" + mConfirm +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", method=" + method +
                '}';
    }
}
