/*
 * Base row holder for RecyclerAdapter. It forwards clicks on the whole row to an item-click
 * listener along with the row's adapter position, binds annotated views with ButterKnife, and
 * offers helpers that start activities from mContext. Subclasses implement bindTo to fill the row
 * from one item of type V. ViewHolderFactory builds holders through a (Context, ViewGroup)
 * constructor, so subclasses need one.
 */
package com.melvozo.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melvozo.common.util.OnHolderChangeListener;

public abstract class BaseViewHolder<V> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected OnHolderChangeListener mOnHolderChangeListener;
    private OnItemClickListener mOnItemClickListener;
    protected Context mContext;


    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        // The row click is wired before view binding. Because bindListener is overridable, a
        // subclass override runs before that subclass's bound fields are set.
        bindListener();
        ButterKnife.bind(this, itemView);
    }

    public BaseViewHolder(Context context, ViewGroup parent, int res) {
        // Inflates without attaching to the parent, as RecyclerView expects. mContext is assigned
        // after the delegated constructor, which leaves it null.
        this(LayoutInflater.from(context).inflate(res, parent, false));
        this.mContext = context;
    }

    /**
     * mContext stays null with this constructor, so the startActivity helpers that read mContext
     * need one of the constructors taking a Context.
     */
    public BaseViewHolder(View view) {
        super(view);
        bindListener();
        ButterKnife.bind(this, view);
    }


    public abstract void bindTo(int position, V item, RecyclerAdapter adapter);

    protected void bindListener() {
        itemView.setOnClickListener(this);
    }

    /**
     * Lets a subclass send a click on a child view to the same listener, reporting that child view
     * with the row's position.
     */
    public void bindOtherListener(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION while an adapter update is pending;
        // the listener receives it unchanged.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setOnHolderChangeListener(OnHolderChangeListener onHolderChangeListener) {
        this.mOnHolderChangeListener = onHolderChangeListener;
    }

    protected void startActivity(Class activity) {
        Intent intent = new Intent(mContext, activity);
        mContext.startActivity(intent);
    }

    protected void startActivity(Context context, Class activity) {
        // Replaces mContext for this call and for all later ones.
        this.mContext = context;
        Intent intent = new Intent(mContext, activity);
        mContext.startActivity(intent);
    }

    protected void startActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(mContext, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    @SuppressWarnings("WeakerAccess")
    public interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }

    public void onViewAttachedToWindow() {

    }

    public void onViewDetachedFromWindow() {

    }


}
