/*
 * Groups a count, a list of HotSpecia items and five lists of Specia items named type1 to type5,
 * and offers getTypeList to collect the non-empty lists. The count and the hot list are stored
 * independently, and nothing here ties appHotCount to the list size.
 */
package com.melvozo.student.logic.model;

import java.util.ArrayList;
import java.util.List;

public class FindSpecia {
	private int appHotCount;
	private List<HotSpecia> appHotList;
	private List<Specia> type1;
	private List<Specia> type2;
	private List<Specia> type3;
	private List<Specia> type4;
	private List<Specia> type5;
	
	public int getAppHotCount() {
		return appHotCount;
	}
	
	public void setAppHotCount(int appHotCount) {
		this.appHotCount = appHotCount;
	}
	
	public List<HotSpecia> getAppHotList() {
		return appHotList;
	}
	
	public void setAppHotList(List<HotSpecia> appHotList) {
		this.appHotList = appHotList;
	}
	
	public List<Specia> getType1() {
		return type1;
	}
	
	public void setType1(List<Specia> type1) {
		this.type1 = type1;
	}
	
	public List<Specia> getType2() {
		return type2;
	}
	
	public void setType2(List<Specia> type2) {
		this.type2 = type2;
	}
	
	public List<Specia> getType3() {
		return type3;
	}
	
	public void setType3(List<Specia> type3) {
		this.type3 = type3;
	}
	
	public List<Specia> getType4() {
		return type4;
	}
	
	public void setType4(List<Specia> type4) {
		this.type4 = type4;
	}
	
	public List<Specia> getType5() {
		return type5;
	}
	
	public void setType5(List<Specia> type5) {
		this.type5 = type5;
	}
	
	/**
	 * Builds a new outer list on each call, adding type1 to type5 in that order and skipping any
	 * that is null or empty. The inner lists are the same objects the fields hold, not copies.
	 * Example: type1 empty, type2 with 3 items, type3 null, type4 with 1 item and type5 empty give
	 * a list of size 2 holding type2 then type4. So index 0 is not always type1.
	 */
	public List<List<Specia>> getTypeList() {
		List<List<Specia>> list = new ArrayList<>();
		if(type1!=null && type1.size()>0){
			list.add(type1);
		}
		if(type2!=null && type2.size()>0){
			list.add(type2);
		}
		if(type3!=null && type3.size()>0){
			list.add(type3);
		}
		if(type4!=null && type4.size()>0){
			list.add(type4);
		}
		if(type5!=null && type5.size()>0){
			list.add(type5);
		}
		return list;
	}
}
