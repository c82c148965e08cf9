/*
 * Fills one order row of a list from an IndentSummaryModel and decides which action buttons the
 * row offers. convert first sets the shared fields: goods name, staff picture, a type label chosen
 * from goods_obj_relate, a status label from correlate_status, the payment method and the total
 * price. It then resets the action views (qx, pingjia, go_pay, perfection_data, look_perfection,
 * look_summary) and runs the block for the matching goods type. That block shows the buttons
 * allowed at the current status and attaches new click handlers, each built from this adapter plus
 * the row's position, holder or item. A final block runs when AbroadGoodsType.getByCode recognises
 * the code and adds adviser, delete and refund controls. Every view whose visibility a branch
 * changes is also set on the other paths of each call, so a holder bound again for another order
 * does not keep buttons from the previous one.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.logic.activity.abroad.AbroadGoodsType;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.util.quickadapter.ItemAdapter;
import com.melvozo.student.tools.util.quickadapter.ItemViewHolder;

/**
 * Row adapter owned by MyIndentActivity; the nested handler classes are given this instance, which
 * exposes the activity as this$0.
 */
class MyIndentActivity$2
  extends ItemAdapter<IndentSummaryModel>
{
	/**
	 * Owning activity, fixed once in the constructor.
	 */
	final MyIndentActivity this$0;

	/**
	 * Context and layoutId are passed unchanged to ItemAdapter.
	 */
	MyIndentActivity$2(MyIndentActivity activity, Context context, int layoutId)
	{
		super(context, layoutId);
		// Stored after the super call because Java requires the superclass constructor to run
		// first.
		this$0 = activity;
	}
	
	/**
	 * Runs for each bound row; position is the adapter index later handed to the cancel, pay,
	 * detail and evaluation handlers.
	 */
	@Override
	protected void convert(ItemViewHolder holder, IndentSummaryModel item, int position)
	{
		TextView buy_status = (TextView)holder.getView(R.id.buy_status);
		holder.setText(R.id.text4, item.getGoods_name());
		// Read once and reused for the default button states and for the abroad block's status
		// thresholds.
		int status = item.getCorrelate_status();
		ImageLoader.loadImage(item.getStaffPic(), (RoundedImageView)holder.getView(R.id.image1));
		boolean bool1;
		// Defaults set before any type block: pingjia shows only at status 5 and go_pay only at
		// status 1. text5 and text6 start hidden because only the abroad block fills them.
		if (status == 5) {
			bool1 = true;
		} else {
			bool1 = false;
		}
		holder.setVisible(R.id.pingjia, bool1);
		if (status == 1) {
			bool1 = true;
		} else {
			bool1 = false;
		}
		holder.setVisible(R.id.go_pay, bool1);
		holder.setVisible(R.id.text5, false);
		holder.setVisible(R.id.text6, false);
		// Maps goods_obj_relate to the visible type name, and any code not listed falls to the
		// default 留学服务 label. A String switch throws NullPointerException when the value is null,
		// so every item must carry a code.
		switch (item.getGoods_obj_relate()) {
		case "QUESTION_ANSWER":
				((TextView)holder.getView(R.id.indent_name)).setText("问答");
				break;
		case "QUESTION_LOOK":
							((TextView)holder.getView(R.id.indent_name)).setText("围观");
				break;
		case "EXPERT_FILL_WISH":
							((TextView)holder.getView(R.id.indent_name)).setText("志愿填报线下咨询");
				break;
		case "AUTONOMOUS_STUDENT":
							((TextView)holder.getView(R.id.indent_name)).setText("自主招生线下咨询");
				break;
		case "EXPERT_FILL_WISH_O":
							((TextView)holder.getView(R.id.indent_name)).setText("志愿填报线上服务");
				break;
		case "AUTONOMOUS_STUDENT_O":
							((TextView)holder.getView(R.id.indent_name)).setText("自主招生线上服务");
				break;
		case "FILL_WISH":
							((TextView)holder.getView(R.id.indent_name)).setText("一键智能填报");
				break;
		case "CAN_TO_COLLEGE": 
							((TextView)holder.getView(R.id.indent_name)).setText("能上的大学");
				break;
		case "LECTURE_VEDIO": 
							((TextView)holder.getView(R.id.indent_name)).setText("讲座视频");
				break;
		case "WEB_ACTIVITY": 
							((TextView)holder.getView(R.id.indent_name)).setText("网页活动");				
				break;
		case "CONSULT_ONE_TO_ONE": 
						((TextView)holder.getView(R.id.indent_name)).setText("一对一咨询");		
						break;
		case "CONSULT_SPECIALIST":
						((TextView)holder.getView(R.id.indent_name)).setText("专家咨询");
				
				break;
		default:
			((TextView)holder.getView(R.id.indent_name)).setText("留学服务");
			break;

		}

		
		// Statuses without a case, and the skipped combinations in cases 2 to 4, leave buy_status
		// empty.
		buy_status.setText("");
		// Worked cases: status 2 reads 信息完善中 only for EXPERT_FILL_WISH_O and AUTONOMOUS_STUDENT_O.
		// Status 3 reads 待处理 and status 4 reads 处理中, except for QUESTION_LOOK, which keeps the
		// blank text set just above.
		switch (item.getCorrelate_status()) {
		case 1: 
			buy_status.setText("待支付");
			break;
		
		case 2: 
			if(("EXPERT_FILL_WISH_O".equals(item.getGoods_obj_relate()))||("AUTONOMOUS_STUDENT_O".equals(item.getGoods_obj_relate()))){
			
			buy_status.setText("信息完善中");
			}
			break;
		case 3: 
			if(!"QUESTION_LOOK".equals(item.getGoods_obj_relate())){
				buy_status.setText("待处理");
			}
			
			break;
		case 4:
			if(!"QUESTION_LOOK".equals(item.getGoods_obj_relate())){
				buy_status.setText("处理中");
			}
			
			break;
		case 5: 
			buy_status.setText("待评价");
			break;
		case 6: 
			buy_status.setText("订单关闭");
			break;
		case 7: 
			
			buy_status.setText("已完成");
			
			break;

		
		default: 
			break;
			
		}
		
		// buy_way appears only for pay_status 2, and its text depends on which of integral and
		// pay_price are nonzero. For example, integral 0 with pay_price 30.0 gives 支付方式：30.0元,
		// integral 100 with pay_price 0.0 gives 支付方式：100积分, and both nonzero gives
		// 支付方式：30.0元+100积分.
		if (item.getPay_status() == 2)
		{

			((TextView) holder.getView(R.id.buy_way)).setVisibility(View.VISIBLE);

			if ((item.getIntegral() == 0) && (item.getPay_price() != 0.0))
			{
				((TextView) holder.getView(R.id.buy_way)).setText("支付方式：" + item.getPay_price() + "元");
			}
			else if ((item.getIntegral() != 0) && (item.getPay_price() == 0.0))
			{
				((TextView) holder.getView(R.id.buy_way)).setText("支付方式：" + item.getIntegral() + "积分");
			}
			else
			{
				// Reached when integral and pay_price are both zero or both nonzero. Both zero
				// with price_sell 0.0 prints 0.0元, while both zero with price_sell 50.0 prints
				// 0.0元+0积分.
				if (item.getPrice_sell() == 0.0){
					((TextView) holder.getView(R.id.buy_way)).setText("支付方式：0.0元");
				}else{
				((TextView) holder.getView(R.id.buy_way)).setText("支付方式：" + item.getPay_price() + "元+"
						+ item.getIntegral() + "积分");
				}
			}
		}
		else
		{
			((TextView) holder.getView(R.id.buy_way)).setVisibility(View.GONE);
		}
		((TextView) holder.getView(R.id.indent_price)).setText(item.getPrice_sell() > 0.0
			? ("总价：" + item.getPrice_sell() + "元") : "免费");	
		
		
		
		// Clears the four action views the status defaults did not set, so the row starts with at
		// most pingjia or go_pay visible.
		holder.getView(R.id.qx).setVisibility(View.GONE);
		holder.getView(R.id.perfection_data).setVisibility(View.GONE);
		holder.getView(R.id.look_perfection).setVisibility(View.GONE);
		holder.getView(R.id.look_summary).setVisibility(View.GONE);
		// Question-answer orders: all six action views are hidden first, overriding the status
		// defaults, and then the switch reveals the allowed ones. Statuses 2 and 6 show no action.
		if ("QUESTION_ANSWER".equals(item.getGoods_obj_relate())) {
			holder.getView(R.id.qx).setVisibility(View.GONE);
			holder.getView(R.id.pingjia).setVisibility(View.GONE);
			holder.getView(R.id.go_pay).setVisibility(View.GONE);
			holder.getView(R.id.perfection_data).setVisibility(View.GONE);
			holder.getView(R.id.look_perfection).setVisibility(View.GONE);
			holder.getView(R.id.look_summary).setVisibility(View.GONE);
			
		      switch (item.getCorrelate_status()) {
		      case 1: 
		    	  if (item.getCorrelate_status() == 1) {
					holder.getView(R.id.qx).setVisibility(View.VISIBLE);
					// The cancel handler gets position and holder and the pay handler gets the
					// item; both are new objects on each bind.
					holder.setOnClickListener(R.id.qx, new MyIndentActivity$2$1(this, position, holder));
					holder.getView(R.id.go_pay).setVisibility(View.VISIBLE);
					holder.getView(R.id.go_pay).setOnClickListener(new MyIndentActivity$2$2(this, item));
				} else {
					holder.getView(R.id.go_pay).setVisibility(View.GONE);
					holder.getView(R.id.qx).setVisibility(View.GONE);
				}

		    	  break;
		      case 3: 
		    	  if (item.getCorrelate_status() == 3) {
						holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
						holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$3(this, item));
					} else {
						holder.getView(R.id.look_summary).setVisibility(View.GONE);
					}
					// 退款
					long s = System.currentTimeMillis();
					// Refund through qx needs a recorded pay_time and at least 24 hours
					// (86,400,000 ms) since it. For example, paid at T and viewed at T+23h leaves
					// qx hidden, while at T+25h it shows unless refund_status is 3.
					if (item.getPay_time() != 0 && s >= item.getPay_time() + 24 * 3600 * 1000) {
						holder.getView(R.id.qx).setVisibility(View.VISIBLE);
						holder.setOnClickListener(R.id.qx, new MyIndentActivity$2$4(this, position, holder));
						// A refund_status of 3 hides qx again, although the listener just attached
						// stays set.
						if (item.getRefund_status() == 3) {
							holder.getView(R.id.qx).setVisibility(View.GONE);
						} else {
							holder.getView(R.id.qx).setVisibility(View.VISIBLE);
						}
					}else{
						holder.getView(R.id.qx).setVisibility(View.GONE);
					}

		    	   break;
		      case 4:
		    	   if (item.getCorrelate_status() == 4) {
						holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
						holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$5(this, item));
					} else {
						holder.getView(R.id.look_summary).setVisibility(View.GONE);
					}
		    	   break;
		      case 5: 
		    	   // Status 5 offers both the summary and the evaluation.
		    	   if (item.getCorrelate_status() == 5) {
						holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
						holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$6(this, item));
						((TextView) holder.getView(R.id.pingjia)).setVisibility(View.VISIBLE);
						holder.getView(R.id.pingjia).setOnClickListener(new MyIndentActivity$2$7(this, item));
					} else {
						((TextView) holder.getView(R.id.pingjia)).setVisibility(View.GONE);
						holder.getView(R.id.look_summary).setVisibility(View.GONE);
					}

		    	   break;
		      case 7: 	
		    	  if (item.getCorrelate_status() == 7) {
						holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
						holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$8(this, item));
					} else {
						holder.getView(R.id.look_summary).setVisibility(View.GONE);
					}

		    	   break;
		      default:
		           break;
		          
		      }
			
			
			
		}

		// 围观
		if ("QUESTION_LOOK".equals(item.getGoods_obj_relate())) {
			// Onlooker orders get actions only at statuses 1, 5 and 7; at statuses 2, 3 and 4 the
			// row shows no action button.
			holder.getView(R.id.qx).setVisibility(View.GONE);
			holder.getView(R.id.pingjia).setVisibility(View.GONE);
			holder.getView(R.id.go_pay).setVisibility(View.GONE);
			holder.getView(R.id.perfection_data).setVisibility(View.GONE);
			holder.getView(R.id.look_perfection).setVisibility(View.GONE);
			holder.getView(R.id.look_summary).setVisibility(View.GONE);
			switch (item.getCorrelate_status()) {
			case 1: 
				if (item.getCorrelate_status() == 1) {
					holder.getView(R.id.qx).setVisibility(View.VISIBLE);
					holder.setOnClickListener(R.id.qx, new MyIndentActivity$2$9(this, position, holder));
					holder.getView(R.id.go_pay).setVisibility(View.VISIBLE);
					holder.getView(R.id.go_pay).setOnClickListener(new MyIndentActivity$2$10(this, item));
				} else {
					holder.getView(R.id.go_pay).setVisibility(View.GONE);
					holder.getView(R.id.qx).setVisibility(View.GONE);
				}
				break;
			
			case 5: 
				if (item.getCorrelate_status() == 5) {
					((TextView) holder.getView(R.id.pingjia)).setVisibility(View.VISIBLE);
					// Here the evaluation and summary handlers receive the item rather than the
					// position.
					holder.getView(R.id.pingjia).setOnClickListener(new MyIndentActivity$2$11(this, item));
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$12(this, item));
				} else {
					((TextView) holder.getView(R.id.pingjia)).setVisibility(View.GONE);
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
				}
				break;
			
			case 7: 
				if (item.getCorrelate_status() == 7) {
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$13(this, item));
				} else {
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
				}

				break;
			default:
				break;
	
			}
			

		}

		// 志愿填报（线上服务）
		if ("EXPERT_FILL_WISH_O".equals(item.getGoods_obj_relate())) {
			// Online wish-filling: status 2 offers perfection_data to complete information,
			// statuses 3 and 4 offer look_perfection, status 5 offers evaluation plus summary, and
			// status 7 offers the summary. These handlers get the position, and the pay handler
			// also gets the item.
			holder.getView(R.id.qx).setVisibility(View.GONE);
			holder.getView(R.id.pingjia).setVisibility(View.GONE);
			holder.getView(R.id.go_pay).setVisibility(View.GONE);
			holder.getView(R.id.perfection_data).setVisibility(View.GONE);
			holder.getView(R.id.look_perfection).setVisibility(View.GONE);
			holder.getView(R.id.look_summary).setVisibility(View.GONE);
			switch (item.getCorrelate_status()) {
			case 1: 
				if (item.getCorrelate_status() == 1) {
					holder.getView(R.id.qx).setVisibility(View.VISIBLE);
					holder.setOnClickListener(R.id.qx, new MyIndentActivity$2$14(this, position, holder));
					holder.getView(R.id.go_pay).setVisibility(View.VISIBLE);
					holder.getView(R.id.go_pay).setOnClickListener(new MyIndentActivity$2$15(this, position, item));
				} else {
					holder.getView(R.id.qx).setVisibility(View.GONE);
					holder.getView(R.id.go_pay).setVisibility(View.GONE);
				}
				break;
			case 2: 
				if (item.getCorrelate_status() == 2) {
					holder.getView(R.id.perfection_data).setVisibility(View.VISIBLE);
					holder.getView(R.id.perfection_data).setOnClickListener(new MyIndentActivity$2$16(this, position));
				} else {
					holder.getView(R.id.perfection_data).setVisibility(View.GONE);
				}
				break;
			
			case 3: 
				// Accepts 3 or 4 because cases 3 and 4 share the same look_perfection action.
				if (item.getCorrelate_status() == 3 ||item.getCorrelate_status() == 4 ) {
					holder.getView(R.id.look_perfection).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_perfection).setOnClickListener(new MyIndentActivity$2$17(this, position));
					
				} else {
					holder.getView(R.id.look_perfection).setVisibility(View.GONE);
					
				}
				
				break;
			
			case 4: 
				if (item.getCorrelate_status() == 3 ||item.getCorrelate_status() == 4 ) {
					holder.getView(R.id.look_perfection).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_perfection).setOnClickListener(new MyIndentActivity$2$18(this, position));
					
				} else {
					holder.getView(R.id.look_perfection).setVisibility(View.GONE);
					
				}
				break;
			case 5: 
				if (item.getCorrelate_status() == 5) {
					holder.getView(R.id.pingjia).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$19(this, position));
				
					
					holder.getView(R.id.pingjia).setOnClickListener(new MyIndentActivity$2$20(this, position));
				} else {
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
					holder.getView(R.id.pingjia).setVisibility(View.GONE);
					
				}
				break;
		
			case 7: 
				if (item.getCorrelate_status() == 7) {
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$21(this, position));
				} else {
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
				}
				
				break;
			default:
				break;
			}
			
		}

		// 自主招生(线上服务)
		if ("AUTONOMOUS_STUDENT_O".equals(item.getGoods_obj_relate())) {
			
			
			// Uses the same status-to-button table as the online wish-filling block, with its own
			// handler classes MyIndentActivity$2$22 to $2$29.
			holder.getView(R.id.qx).setVisibility(View.GONE);
			holder.getView(R.id.pingjia).setVisibility(View.GONE);
			holder.getView(R.id.go_pay).setVisibility(View.GONE);
			holder.getView(R.id.perfection_data).setVisibility(View.GONE);
			holder.getView(R.id.look_perfection).setVisibility(View.GONE);
			holder.getView(R.id.look_summary).setVisibility(View.GONE);
			switch (item.getCorrelate_status()) {
			case 1: 
				if (item.getCorrelate_status() == 1) {
					holder.getView(R.id.qx).setVisibility(View.VISIBLE);
					holder.setOnClickListener(R.id.qx, new MyIndentActivity$2$22(this, position, holder));
					holder.getView(R.id.go_pay).setVisibility(View.VISIBLE);
					holder.getView(R.id.go_pay).setOnClickListener(new MyIndentActivity$2$23(this, position, item));
				} else {
					holder.getView(R.id.qx).setVisibility(View.GONE);
					holder.getView(R.id.go_pay).setVisibility(View.GONE);
				}
				break;
			case 2: 
				if (item.getCorrelate_status() == 2) {
					holder.getView(R.id.perfection_data).setVisibility(View.VISIBLE);
					holder.getView(R.id.perfection_data).setOnClickListener(new MyIndentActivity$2$24(this, position));
				} else {
					holder.getView(R.id.perfection_data).setVisibility(View.GONE);
				}
				break;
			
			case 3: 
				if (item.getCorrelate_status() == 3 ||item.getCorrelate_status() == 4 ) {
					holder.getView(R.id.look_perfection).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_perfection).setOnClickListener(new MyIndentActivity$2$25(this, position));
					
				} else {
					holder.getView(R.id.look_perfection).setVisibility(View.GONE);
					
				}
				
				break;
			
			case 4: 
				if (item.getCorrelate_status() == 3 ||item.getCorrelate_status() == 4 ) {
					holder.getView(R.id.look_perfection).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_perfection).setOnClickListener(new MyIndentActivity$2$26(this, position));
					
				} else {
					holder.getView(R.id.look_perfection).setVisibility(View.GONE);
					
				}
				break;
			case 5: 
				if (item.getCorrelate_status() == 5) {
					holder.getView(R.id.pingjia).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$27(this, position));
				
					
					holder.getView(R.id.pingjia).setOnClickListener(new MyIndentActivity$2$28(this, position));
				} else {
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
					holder.getView(R.id.pingjia).setVisibility(View.GONE);
					
				}
				break;
		
			case 7: 
				if (item.getCorrelate_status() == 7) {
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$29(this, position));
				} else {
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
				}
				
				break;
			default:
				break;
			}
		
		}

		// 志愿填报线下咨询
		if ("EXPERT_FILL_WISH".equals(item.getGoods_obj_relate())) {
			// Offline wish-filling: there is no action at status 2 or 7, and the summary handlers
			// take both position and item.
			holder.getView(R.id.qx).setVisibility(View.GONE);
			holder.getView(R.id.pingjia).setVisibility(View.GONE);
			holder.getView(R.id.go_pay).setVisibility(View.GONE);
			holder.getView(R.id.perfection_data).setVisibility(View.GONE);
			holder.getView(R.id.look_perfection).setVisibility(View.GONE);
			holder.getView(R.id.look_summary).setVisibility(View.GONE);
			switch (item.getCorrelate_status()) {
			case 1: 
				if (item.getCorrelate_status() == 1) {
					holder.getView(R.id.qx).setVisibility(View.VISIBLE);
					holder.setOnClickListener(R.id.qx, new MyIndentActivity$2$30(this, position, holder));
					holder.getView(R.id.go_pay).setVisibility(View.VISIBLE);
					holder.getView(R.id.go_pay).setOnClickListener(new MyIndentActivity$2$31(this, position, item));
				} else {
					holder.getView(R.id.qx).setVisibility(View.GONE);
					holder.getView(R.id.go_pay).setVisibility(View.GONE);
				}

				// Runs after the status-1 branch and sets qx from refund_status alone: 3 hides it
				// and any other value shows it.
				if (item.getRefund_status() == 3) {
					holder.getView(R.id.qx).setVisibility(View.GONE);
				} else {
					holder.getView(R.id.qx).setVisibility(View.VISIBLE);
				}

				break;
		
			case 3: 
				if (item.getCorrelate_status() == 3) {
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$32(this, position, item));
				} else {
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
				}
				break;
			
			case 4: 
				if (item.getCorrelate_status() == 4) {
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$33(this, position, item));
				} else {
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
				}
				break;
			

			case 5: 
				if (item.getCorrelate_status() == 5) {
					
					holder.getView(R.id.pingjia).setVisibility(View.VISIBLE);
					holder.getView(R.id.pingjia).setOnClickListener(new MyIndentActivity$2$34(this, position));
				} else {
					holder.getView(R.id.pingjia).setVisibility(View.GONE);
					
				}
				break;
			
			
			default:
				break;
			}
			
		
			
		}

		// 自主招生（线下咨询）
		if ("AUTONOMOUS_STUDENT".equals(item.getGoods_obj_relate())) {
			// Offline autonomous enrolment shows the same buttons as the offline wish-filling
			// block, without the refund_status check at status 1.
			holder.getView(R.id.qx).setVisibility(View.GONE);
			holder.getView(R.id.pingjia).setVisibility(View.GONE);
			holder.getView(R.id.go_pay).setVisibility(View.GONE);
			holder.getView(R.id.perfection_data).setVisibility(View.GONE);
			holder.getView(R.id.look_perfection).setVisibility(View.GONE);
			holder.getView(R.id.look_summary).setVisibility(View.GONE);
			switch (item.getCorrelate_status()) {
			case 1: 
				if (item.getCorrelate_status() == 1) {
					holder.getView(R.id.qx).setVisibility(View.VISIBLE);
					holder.setOnClickListener(R.id.qx, new MyIndentActivity$2$35(this, position, holder));
					holder.getView(R.id.go_pay).setVisibility(View.VISIBLE);
					holder.getView(R.id.go_pay).setOnClickListener(new MyIndentActivity$2$36(this, position, item));
				} else {
					holder.getView(R.id.qx).setVisibility(View.GONE);
					holder.getView(R.id.go_pay).setVisibility(View.GONE);
				}
				break;
			
			case 3: 
				if (item.getCorrelate_status() == 3) {
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);
					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$37(this, position, item));
				} else {
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
				}
				break;
			
			case 4: 
				if (item.getCorrelate_status() == 4) {
					holder.getView(R.id.look_summary).setVisibility(View.VISIBLE);

					holder.getView(R.id.look_summary).setOnClickListener(new MyIndentActivity$2$38(this, position, item));
				} else {
					holder.getView(R.id.look_summary).setVisibility(View.GONE);
				}
				break;
			
			case 5: 
				if (item.getCorrelate_status() == 5) {
					holder.getView(R.id.pingjia).setVisibility(View.VISIBLE);
				
					holder.getView(R.id.pingjia).setOnClickListener(new MyIndentActivity$2$39(this, position));
				} else {
					holder.getView(R.id.pingjia).setVisibility(View.GONE);
				}
				break;
		
			default:
				break;
			}
			
			
		}
		
		// 留学服务订单
				AbroadGoodsType byCode = AbroadGoodsType.getByCode(item.getGoods_obj_relate());
				// Study-abroad orders, recognised by AbroadGoodsType.getByCode returning non-null.
				// The contact-adviser button shows below status 6 and the delete button above 5,
				// so status 6 shows delete only and status 3 shows contact only. The adviser name
				// and the type's value fill text5 and text6.
				if (byCode != null) {
					holder.setVisible(R.id.lianxi_guwen, status < 6); // 咨询顾问
					holder.setVisible(R.id.delOrder, status > 5);        //删除订单
					
					holder.setText(R.id.text5, item.getStaffName());  //顾问姓名
					holder.setVisible(R.id.text5, true);
					holder.setText(R.id.text6, byCode.getValue());     //类型
					holder.setVisible(R.id.text6, true);
					// look_summary is forced visible at every status here. go_pay only gets a
					// listener and keeps the visibility it was given earlier in the call.
					holder.setVisible(R.id.look_summary, true);             //查看详情
					holder.setOnClickListener(R.id.look_summary, new MyIndentActivity$2$40(this, position));
					
					
					
					holder.setOnClickListener(R.id.go_pay, new MyIndentActivity$2$41(this, position));
					
					
					
					
					holder.setOnClickListener(R.id.lianxi_guwen, new MyIndentActivity$2$42(this, position));
					
					
					
                    //退款
					long s=System.currentTimeMillis();
					// && binds tighter than ||, so this reads as (paid at least 24h ago and status
					// 3) or status below 3. For example, status 2 shows qx whatever the pay time,
					// status 3 paid 10h ago hides it, and status 4 or above always hides it.
					if ( (item.getPay_time()!=0)&&(s>=item.getPay_time()+24*3600*1000) && status==3 || status<3) {
						holder.getView(R.id.qx).setVisibility(View.VISIBLE);
						holder.setOnClickListener(R.id.qx, new MyIndentActivity$2$43(this, position, holder));
						// refund_status 3 hides qx even when the time rule allowed it.
						if (item.getRefund_status() == 3) {
							holder.getView(R.id.qx).setVisibility(View.GONE);
						} else {
							holder.getView(R.id.qx).setVisibility(View.VISIBLE);
						}
					} else {
						 holder.getView(R.id.qx).setVisibility(View.GONE);
					}
					
					
					
					
					
					
					
					
					//删除订单
					holder.setOnClickListener(R.id.delOrder, new MyIndentActivity$2$44(this, position));
					
					//去评价
					holder.setOnClickListener(R.id.pingjia, new MyIndentActivity$2$45(this, position));
					
					
					
				} else {
					// Hidden for all other orders, so a holder reused from an abroad row drops
					// these two buttons.
					holder.setVisible(R.id.lianxi_guwen, false);
					holder.setVisible(R.id.delOrder, false);
				}//留学服务订单结束			
		

	}
}
