/*
 * Holds one school's summary record as a mutable data object, along with a list of related schools
 * stored as nested OtherSchoolListBean objects, and lets both be sent through an Android Parcel.
 * writeToParcel flattens every field in a fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in exactly that sequence, so the two together define
 * one binary layout that must change in step. The nested list is written with writeTypedList and
 * rebuilt with createTypedArrayList using OtherSchoolListBean.CREATOR, which runs the nested
 * class's own write and read pair once per element. No constructor or setter checks or derives any
 * value; fields are stored and returned exactly as given.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Instances are mutable, so code holding the same reference sees every later setter call, while a
 * parcel round trip yields a separate object whose fields and list are rebuilt from the parcel.
 */
public class LXcollegemSummary implements Parcelable {

    /**
     * Evaluates to the simple class name "LXcollegemSummary" once at class load.
     */
    public static final String TAG = LXcollegemSummary.class.getSimpleName();

    /**
     * Counts, costs and ranks are int and default to 0 until set; rate, ratio, date-like and
     * descriptive values are String and default to null, and any text given, null included, passes
     * through the parcel unchanged.
     */
    private int accommodation_cost;
    private String adminssion_rate;
    private String apply_requirement;
    private String contact;
    private int country_code;
    private String country_name;
    private String coverRealPath;
    private String expense_explain;
    private String founding_time;
    private String graduation_rate;
    /**
     * Kept as an int rather than a boolean, so whatever int is set is stored and parcelled as is;
     * nothing in this class limits it to particular values.
     */
    private int has_recruit_major;
    private String humanity_teaching;
    private int id;
    private int international_student_count;
    private int is_authentic;
    private int living_cost;
    private String logoRealPath;
    private int order;
    private int property;
    private int school_id;
    private int school_intro_id;
    private int status;
    private String stu_teacher_ratio;
    private int student_count;
    private int student_has_apply;
    private int student_has_att;
    private int study_abroad_cost;
    private String study_abroad_cost_text;
    private String summary;
    private int teacher_count;
    private String teaching_language;
    private int times_rank;
    private int tuition;
    private int type;
    private int world_rank;
    /**
     * Null until set by the all-args constructor or the setter; the parcel layout carries a null
     * list back as null and an empty list back as an empty list.
     */
    private List<OtherSchoolListBean> other_school_list;
    
    /**
     * Leaves every int at 0 and every String and the list at null, for code that fills the object
     * field by field through the setters.
     */
    public LXcollegemSummary() {
		
	}
    
    /**
     * Takes all 36 fields in declaration order, which is also the parcel order; long runs of
     * same-typed parameters such as id, international_student_count, is_authentic and living_cost
     * still compile when two are swapped, so call sites must match positions by hand. The list
     * reference is stored, not copied.
     */
    public LXcollegemSummary(int accommodation_cost, String adminssion_rate,
			String apply_requirement, String contact, int country_code,
			String country_name, String coverRealPath,
			String expense_explain, String founding_time,
			String graduation_rate, int has_recruit_major,
			String humanity_teaching, int id, int international_student_count,
			int is_authentic, int living_cost, String logoRealPath, int order,
			int property, int school_id, int school_intro_id, int status,
			String stu_teacher_ratio, int student_count,
			int student_has_apply, int student_has_att, int study_abroad_cost,
			String study_abroad_cost_text, String summary, int teacher_count,
			String teaching_language, int times_rank, int tuition, int type,
			int world_rank, List<OtherSchoolListBean> other_school_list) {
		super();
		this.accommodation_cost = accommodation_cost;
		this.adminssion_rate = adminssion_rate;
		this.apply_requirement = apply_requirement;
		this.contact = contact;
		this.country_code = country_code;
		this.country_name = country_name;
		this.coverRealPath = coverRealPath;
		this.expense_explain = expense_explain;
		this.founding_time = founding_time;
		this.graduation_rate = graduation_rate;
		this.has_recruit_major = has_recruit_major;
		this.humanity_teaching = humanity_teaching;
		this.id = id;
		this.international_student_count = international_student_count;
		this.is_authentic = is_authentic;
		this.living_cost = living_cost;
		this.logoRealPath = logoRealPath;
		this.order = order;
		this.property = property;
		this.school_id = school_id;
		this.school_intro_id = school_intro_id;
		this.status = status;
		this.stu_teacher_ratio = stu_teacher_ratio;
		this.student_count = student_count;
		this.student_has_apply = student_has_apply;
		this.student_has_att = student_has_att;
		this.study_abroad_cost = study_abroad_cost;
		this.study_abroad_cost_text = study_abroad_cost_text;
		this.summary = summary;
		this.teacher_count = teacher_count;
		this.teaching_language = teaching_language;
		this.times_rank = times_rank;
		this.tuition = tuition;
		this.type = type;
		this.world_rank = world_rank;
		this.other_school_list = other_school_list;
	}
	/**
	 * Each readInt or readString consumes the next value in the parcel, so this sequence must
	 * mirror writeToParcel entry for entry. For example, if a writeString were dropped there but
	 * its read kept here, contact would receive country_code's slot, and every later field would
	 * be read from the wrong position.
	 */
	protected LXcollegemSummary(android.os.Parcel in) {
    	  accommodation_cost=in.readInt();
    	  adminssion_rate=in.readString();
    	  apply_requirement=in.readString();
    	  contact=in.readString();
    	  country_code=in.readInt();
    	  country_name=in.readString();
    	  coverRealPath=in.readString();
    	  expense_explain=in.readString();
    	  founding_time=in.readString();
    	  graduation_rate=in.readString();
    	  has_recruit_major=in.readInt();
    	  humanity_teaching=in.readString();
    	  id=in.readInt();
    	  international_student_count=in.readInt();
    	  is_authentic=in.readInt();
    	  living_cost=in.readInt();
    	  logoRealPath=in.readString();
    	  order=in.readInt();
    	  property=in.readInt();
    	  school_id=in.readInt();
    	  school_intro_id=in.readInt();
    	  status=in.readInt();
    	  stu_teacher_ratio=in.readString();
    	  student_count=in.readInt();
    	  student_has_apply=in.readInt();
    	  student_has_att=in.readInt();
    	  study_abroad_cost=in.readInt();
    	  study_abroad_cost_text=in.readString();
    	  summary=in.readString();
    	  teacher_count=in.readInt();
    	  teaching_language=in.readString();
    	  times_rank=in.readInt();
    	  tuition=in.readInt();
    	  type=in.readInt();
    	  world_rank=in.readInt();
    	  // Reads the element count written by writeTypedList; -1 gives null, otherwise a new
    	  // ArrayList is filled by calling OtherSchoolListBean.CREATOR once per element. It comes
    	  // last because the list was written last.
    	  other_school_list=in.createTypedArrayList(OtherSchoolListBean.CREATOR);
	  }
	  
	  /**
	   * flags is not consulted, so the output is identical for every flag value. Strings are
	   * written with a length prefix and null is encoded so it reads back as null.
	   */
	  @Override
	  public void writeToParcel(android.os.Parcel dest, int flags) {
		  // Write order here is the parcel layout; any new field must be added at the same
		  // position both here and in the Parcel constructor.
		  dest.writeInt(accommodation_cost);
		  dest.writeString(adminssion_rate);
		  dest.writeString(apply_requirement);
		  dest.writeString(contact);
		  dest.writeInt(country_code);
		  dest.writeString(country_name);
		  dest.writeString(coverRealPath);
		  dest.writeString(expense_explain);
		  dest.writeString(founding_time);
		  dest.writeString(graduation_rate);
		  dest.writeInt(has_recruit_major);
		  dest.writeString(humanity_teaching);
		  dest.writeInt(id);
		  dest.writeInt(international_student_count);
		  dest.writeInt(is_authentic);
		  dest.writeInt(living_cost);
		  dest.writeString(logoRealPath);
		  dest.writeInt(order);
		  dest.writeInt(property);
		  dest.writeInt(school_id);
		  dest.writeInt(school_intro_id);
		  dest.writeInt(status);
		  dest.writeString(stu_teacher_ratio);
		  dest.writeInt(student_count);
		  dest.writeInt(student_has_apply);
		  dest.writeInt(student_has_att);
		  dest.writeInt(study_abroad_cost);
		  dest.writeString(study_abroad_cost_text);
		  dest.writeString(summary);
		  dest.writeInt(teacher_count);
		  dest.writeString(teaching_language);
		  dest.writeInt(times_rank);
		  dest.writeInt(tuition);
		  dest.writeInt(type);
		  dest.writeInt(world_rank);
		  // Writes the list size followed by each element through its own writeToParcel; a null
		  // list is written as -1. For a list of two beans, this appends a count of 2 and then
		  // each bean's 26 values in the nested class's order.
		  dest.writeTypedList(other_school_list);
	  }
	  
	  /**
	   * Returns 0 because the flattened form holds only ints, strings and nested parcelables, with
	   * no file descriptors.
	   */
	  @Override
	  public int describeContents() {
	    return 0;
	  }
	  
	  /**
	   * Android locates this public static final field named CREATOR when it rebuilds a
	   * LXcollegemSummary from a parcel, so its name and modifiers must stay as they are.
	   */
	  public static final Creator<LXcollegemSummary> CREATOR = new Creator<LXcollegemSummary>() {
	    @Override
	    public LXcollegemSummary createFromParcel(android.os.Parcel in) {
	      // Delegates to the protected constructor, which consumes exactly the values
	      // writeToParcel appended.
	      return new LXcollegemSummary(in);
	    }
	    
	    @Override
	    public LXcollegemSummary[] newArray(int size) {
	      // Returns an array of the requested size with every slot null, as used when a typed
	      // array of this class is read from a parcel.
	      return new LXcollegemSummary[size];
	    }
	  };
	
    /**
     * The getters and setters that follow read and write fields directly with no checks; a setter
     * called after writeToParcel does not alter a parcel that has already been written.
     */
    public int getAccommodation_cost() {
        return accommodation_cost;
    }

    public void setAccommodation_cost(int accommodation_cost) {
        this.accommodation_cost = accommodation_cost;
    }

    /**
     * Returns the stored String as is, which may be null if it was never set or was null when
     * parcelled.
     */
    public String getAdminssion_rate() {
        return adminssion_rate;
    }

    public void setAdminssion_rate(String adminssion_rate) {
        this.adminssion_rate = adminssion_rate;
    }

    public String getApply_requirement() {
        return apply_requirement;
    }

    public void setApply_requirement(String apply_requirement) {
        this.apply_requirement = apply_requirement;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getCountry_code() {
        return country_code;
    }

    public void setCountry_code(int country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCoverRealPath() {
        return coverRealPath;
    }

    public void setCoverRealPath(String coverRealPath) {
        this.coverRealPath = coverRealPath;
    }

    public String getExpense_explain() {
        return expense_explain;
    }

    public void setExpense_explain(String expense_explain) {
        this.expense_explain = expense_explain;
    }

    public String getFounding_time() {
        return founding_time;
    }

    public void setFounding_time(String founding_time) {
        this.founding_time = founding_time;
    }

    public String getGraduation_rate() {
        return graduation_rate;
    }

    public void setGraduation_rate(String graduation_rate) {
        this.graduation_rate = graduation_rate;
    }

    public int getHas_recruit_major() {
        return has_recruit_major;
    }

    public void setHas_recruit_major(int has_recruit_major) {
        this.has_recruit_major = has_recruit_major;
    }

    public String getHumanity_teaching() {
        return humanity_teaching;
    }

    public void setHumanity_teaching(String humanity_teaching) {
        this.humanity_teaching = humanity_teaching;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInternational_student_count() {
        return international_student_count;
    }

    public void setInternational_student_count(int international_student_count) {
        this.international_student_count = international_student_count;
    }

    public int getIs_authentic() {
        return is_authentic;
    }

    public void setIs_authentic(int is_authentic) {
        this.is_authentic = is_authentic;
    }

    public int getLiving_cost() {
        return living_cost;
    }

    public void setLiving_cost(int living_cost) {
        this.living_cost = living_cost;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getSchool_intro_id() {
        return school_intro_id;
    }

    public void setSchool_intro_id(int school_intro_id) {
        this.school_intro_id = school_intro_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStu_teacher_ratio() {
        return stu_teacher_ratio;
    }

    public void setStu_teacher_ratio(String stu_teacher_ratio) {
        this.stu_teacher_ratio = stu_teacher_ratio;
    }

    public int getStudent_count() {
        return student_count;
    }

    public void setStudent_count(int student_count) {
        this.student_count = student_count;
    }

    public int getStudent_has_apply() {
        return student_has_apply;
    }

    public void setStudent_has_apply(int student_has_apply) {
        this.student_has_apply = student_has_apply;
    }

    public int getStudent_has_att() {
        return student_has_att;
    }

    public void setStudent_has_att(int student_has_att) {
        this.student_has_att = student_has_att;
    }

    public int getStudy_abroad_cost() {
        return study_abroad_cost;
    }

    public void setStudy_abroad_cost(int study_abroad_cost) {
        this.study_abroad_cost = study_abroad_cost;
    }

    public String getStudy_abroad_cost_text() {
        return study_abroad_cost_text;
    }

    public void setStudy_abroad_cost_text(String study_abroad_cost_text) {
        this.study_abroad_cost_text = study_abroad_cost_text;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getTeacher_count() {
        return teacher_count;
    }

    public void setTeacher_count(int teacher_count) {
        this.teacher_count = teacher_count;
    }

    public String getTeaching_language() {
        return teaching_language;
    }

    public void setTeaching_language(String teaching_language) {
        this.teaching_language = teaching_language;
    }

    public int getTimes_rank() {
        return times_rank;
    }

    public void setTimes_rank(int times_rank) {
        this.times_rank = times_rank;
    }

    public int getTuition() {
        return tuition;
    }

    public void setTuition(int tuition) {
        this.tuition = tuition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * world_rank is the last scalar in the parcel layout, written just before the list.
     */
    public int getWorld_rank() {
        return world_rank;
    }

    public void setWorld_rank(int world_rank) {
        this.world_rank = world_rank;
    }

    /**
     * Returns the live list reference rather than a copy, so a caller that adds or removes
     * elements changes this object directly.
     */
    public List<OtherSchoolListBean> getOther_school_list() {
        return other_school_list;
    }

    /**
     * Stores the caller's list reference, so later changes made through that reference show up
     * here and in any parcel written afterwards.
     */
    public void setOther_school_list(List<OtherSchoolListBean> other_school_list) {
        this.other_school_list = other_school_list;
    }

    /**
     * Declared static, so it holds no reference to an enclosing LXcollegemSummary and can be
     * created and parcelled independently. It has its own fields and its own parcel layout,
     * separate from the outer class despite the shared field names, and adds school_name and
     * english_name while carrying no descriptive text fields such as summary or contact.
     */
    public static class OtherSchoolListBean implements Parcelable{
        
        private int accommodation_cost;
        private int country_code;
        private String coverRealPath;
        private String english_name;
        private int has_recruit_major;
        private int id;
        private int international_student_count;
        private int is_authentic;
        private int living_cost;
        private String logoRealPath;
        private int order;
        private int property;
        private int school_id;
        private int school_intro_id;
        private String school_name;
        private int status;
        private int student_count;
        private int student_has_apply;
        private int student_has_att;
        private int study_abroad_cost;
        private String study_abroad_cost_text;
        private int teacher_count;
        private int times_rank;
        private int tuition;
        private int type;
        private int world_rank;
		/**
		 * Leaves every int at 0 and every String at null, for code that fills fields through the
		 * setters.
		 */
		public OtherSchoolListBean() {
		}
		/**
		 * Takes all 26 fields in declaration order, matching the nested parcel order; as with the
		 * outer constructor, adjacent int parameters can be swapped without a compile error.
		 */
		public OtherSchoolListBean(int accommodation_cost, int country_code,
				String coverRealPath, String english_name,
				int has_recruit_major, int id, int international_student_count,
				int is_authentic, int living_cost, String logoRealPath,
				int order, int property, int school_id, int school_intro_id,
				String school_name, int status, int student_count,
				int student_has_apply, int student_has_att,
				int study_abroad_cost, String study_abroad_cost_text,
				int teacher_count, int times_rank, int tuition, int type,
				int world_rank) {
			super();
			this.accommodation_cost = accommodation_cost;
			this.country_code = country_code;
			this.coverRealPath = coverRealPath;
			this.english_name = english_name;
			this.has_recruit_major = has_recruit_major;
			this.id = id;
			this.international_student_count = international_student_count;
			this.is_authentic = is_authentic;
			this.living_cost = living_cost;
			this.logoRealPath = logoRealPath;
			this.order = order;
			this.property = property;
			this.school_id = school_id;
			this.school_intro_id = school_intro_id;
			this.school_name = school_name;
			this.status = status;
			this.student_count = student_count;
			this.student_has_apply = student_has_apply;
			this.student_has_att = student_has_att;
			this.study_abroad_cost = study_abroad_cost;
			this.study_abroad_cost_text = study_abroad_cost_text;
			this.teacher_count = teacher_count;
			this.times_rank = times_rank;
			this.tuition = tuition;
			this.type = type;
			this.world_rank = world_rank;
		}
		
		/**
		 * Called once per element by createTypedArrayList through CREATOR, and reads the 26 values
		 * in the same order writeToParcel below writes them. A mismatch here misplaces values in
		 * this bean, in every following element of the list, and in anything read from the parcel
		 * after the list.
		 */
		protected OtherSchoolListBean(Parcel in) {
			accommodation_cost=in.readInt();
			country_code=in.readInt();
			coverRealPath=in.readString();
			english_name=in.readString();
			has_recruit_major=in.readInt();
			id=in.readInt();
			international_student_count=in.readInt();
			is_authentic=in.readInt();
			living_cost=in.readInt();
			logoRealPath=in.readString();
			order=in.readInt();
			property=in.readInt();
			school_id=in.readInt();
			school_intro_id=in.readInt();
			// school_name sits between school_intro_id and status in the layout, so it must be
			// read at this exact point to line up with its writeString.
			school_name=in.readString();
			status=in.readInt();
			student_count=in.readInt();
			student_has_apply=in.readInt();
			student_has_att=in.readInt();
			study_abroad_cost=in.readInt();
			study_abroad_cost_text=in.readString();
			teacher_count=in.readInt();
			times_rank=in.readInt();
			tuition=in.readInt();
			type=in.readInt();
			world_rank=in.readInt();
		}
		
		/**
		 * flags is ignored here as well; each element contributes exactly 26 values, and the outer
		 * writeTypedList relies on this method to write the element's full body.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(accommodation_cost);
			dest.writeInt(country_code);
			dest.writeString(coverRealPath);
			dest.writeString(english_name);
			dest.writeInt(has_recruit_major);
			dest.writeInt(id);
			dest.writeInt(international_student_count);
			dest.writeInt(is_authentic);
			dest.writeInt(living_cost);
			dest.writeString(logoRealPath);
			dest.writeInt(order);
			dest.writeInt(property);
			dest.writeInt(school_id);
			dest.writeInt(school_intro_id);
			// Matches the read of school_name in the Parcel constructor; moving either one alone
			// shifts every later field.
			dest.writeString(school_name);
			dest.writeInt(status);
			dest.writeInt(student_count);
			dest.writeInt(student_has_apply);
			dest.writeInt(student_has_att);
			dest.writeInt(study_abroad_cost);
			dest.writeString(study_abroad_cost_text);
			dest.writeInt(teacher_count);
			dest.writeInt(times_rank);
			dest.writeInt(tuition);
			dest.writeInt(type);
			dest.writeInt(world_rank);
		}
		/**
		 * Returns 0 because the bean holds only ints and strings.
		 */
		@Override
		public int describeContents() {
			return 0;
		}
		/**
		 * Referenced from the outer Parcel constructor through createTypedArrayList, so it must
		 * stay public static final and named CREATOR for both typed-list reads and ordinary
		 * parcelable reads of this class.
		 */
		public static final Creator<OtherSchoolListBean> CREATOR = new Creator<OtherSchoolListBean>() {
		    @Override
		    public OtherSchoolListBean createFromParcel(Parcel in) {
		      // Each call consumes exactly one bean's 26 values, which leaves the parcel
		      // positioned at the start of the next element.
		      return new OtherSchoolListBean(in);
		    }
		    
		    @Override
		    public OtherSchoolListBean[] newArray(int size) {
		      // Returns an array of nulls of the requested size, used when a typed array of beans
		      // is read from a parcel.
		      return new OtherSchoolListBean[size];
		    }
		  };
		
		/**
		 * The accessors that follow are plain field reads and writes, with no checks and no effect
		 * on data already written to a parcel.
		 */
		public int getAccommodation_cost() {
			return accommodation_cost;
		}
		public void setAccommodation_cost(int accommodation_cost) {
			this.accommodation_cost = accommodation_cost;
		}
		public int getCountry_code() {
			return country_code;
		}
		public void setCountry_code(int country_code) {
			this.country_code = country_code;
		}
		public String getCoverRealPath() {
			return coverRealPath;
		}
		public void setCoverRealPath(String coverRealPath) {
			this.coverRealPath = coverRealPath;
		}
		public String getEnglish_name() {
			return english_name;
		}
		public void setEnglish_name(String english_name) {
			this.english_name = english_name;
		}
		public int getHas_recruit_major() {
			return has_recruit_major;
		}
		public void setHas_recruit_major(int has_recruit_major) {
			this.has_recruit_major = has_recruit_major;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getInternational_student_count() {
			return international_student_count;
		}
		public void setInternational_student_count(int international_student_count) {
			this.international_student_count = international_student_count;
		}
		public int getIs_authentic() {
			return is_authentic;
		}
		public void setIs_authentic(int is_authentic) {
			this.is_authentic = is_authentic;
		}
		public int getLiving_cost() {
			return living_cost;
		}
		public void setLiving_cost(int living_cost) {
			this.living_cost = living_cost;
		}
		public String getLogoRealPath() {
			return logoRealPath;
		}
		public void setLogoRealPath(String logoRealPath) {
			this.logoRealPath = logoRealPath;
		}
		public int getOrder() {
			return order;
		}
		public void setOrder(int order) {
			this.order = order;
		}
		public int getProperty() {
			return property;
		}
		public void setProperty(int property) {
			this.property = property;
		}
		public int getSchool_id() {
			return school_id;
		}
		public void setSchool_id(int school_id) {
			this.school_id = school_id;
		}
		public int getSchool_intro_id() {
			return school_intro_id;
		}
		public void setSchool_intro_id(int school_intro_id) {
			this.school_intro_id = school_intro_id;
		}
		/**
		 * Returns the name exactly as stored, which may be null for a bean built with the no-arg
		 * constructor or parcelled with a null name.
		 */
		public String getSchool_name() {
			return school_name;
		}
		public void setSchool_name(String school_name) {
			this.school_name = school_name;
		}
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public int getStudent_count() {
			return student_count;
		}
		public void setStudent_count(int student_count) {
			this.student_count = student_count;
		}
		public int getStudent_has_apply() {
			return student_has_apply;
		}
		public void setStudent_has_apply(int student_has_apply) {
			this.student_has_apply = student_has_apply;
		}
		public int getStudent_has_att() {
			return student_has_att;
		}
		public void setStudent_has_att(int student_has_att) {
			this.student_has_att = student_has_att;
		}
		public int getStudy_abroad_cost() {
			return study_abroad_cost;
		}
		public void setStudy_abroad_cost(int study_abroad_cost) {
			this.study_abroad_cost = study_abroad_cost;
		}
		public String getStudy_abroad_cost_text() {
			return study_abroad_cost_text;
		}
		public void setStudy_abroad_cost_text(String study_abroad_cost_text) {
			this.study_abroad_cost_text = study_abroad_cost_text;
		}
		public int getTeacher_count() {
			return teacher_count;
		}
		public void setTeacher_count(int teacher_count) {
			this.teacher_count = teacher_count;
		}
		public int getTimes_rank() {
			return times_rank;
		}
		public void setTimes_rank(int times_rank) {
			this.times_rank = times_rank;
		}
		public int getTuition() {
			return tuition;
		}
		public void setTuition(int tuition) {
			this.tuition = tuition;
		}
		public int getType() {
			return type;
		}
		public void setType(int type) {
			this.type = type;
		}
		/**
		 * world_rank is the last value in the nested layout; a new field added after it needs a
		 * matching write at the end of writeToParcel and a matching read at the end of the Parcel
		 * constructor.
		 */
		public int getWorld_rank() {
			return world_rank;
		}
		/**
		 * Changing this after the outer object has been written to a parcel does not update that
		 * parcel, because the value was already copied into it.
		 */
		public void setWorld_rank(int world_rank) {
			this.world_rank = world_rank;
		}
    }
}
