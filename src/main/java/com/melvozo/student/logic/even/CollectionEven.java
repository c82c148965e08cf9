/*
 * Holds one change to a collect state: collect_type picks which of the school, professional or
 * preEducation item it concerns, and is_collect holds the new state. All five values are set at
 * once by the constructor and can be changed later through setters.
 */
package com.melvozo.student.logic.even;

import com.melvozo.student.logic.model.PreEducation;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.School;

/**
 * 收藏事件
 */

public class CollectionEven {
    private boolean is_collect;
    private School school;
    private Professional professional;
    private PreEducation preEducation;
    private int collect_type; //1学校 2专业

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public Professional getProfessional() {
        return professional;
    }

    public void setProfessional(Professional professional) {
        this.professional = professional;
    }

    public PreEducation getPreEducation() {
        return preEducation;
    }

    public void setPreEducation(PreEducation preEducation) {
        this.preEducation = preEducation;
    }

    /**
     * Nothing here checks that the non-null item matches collect_type, so callers must pass the
     * right one and may leave the others null.
     */
    public CollectionEven(int collect_type, boolean is_collect, School school, Professional professional, PreEducation preEducation){
        this.collect_type=collect_type;
        this.is_collect=is_collect;
        this.school=school;
        this.professional=professional;
        this.preEducation=preEducation;
    }

    public boolean is_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public int getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(int collect_type) {
        this.collect_type = collect_type;
    }

    /**
     * Named values for collect_type, covering the 1 and 2 of the field's comment plus 3.
     */
    public static final int SCHOOL =1;
    public static final int PRO =2;
    public static final int VOLUNTEER =3;
}
