/*
 * Shows contacts as checkable rows for choosing staff, keeping the chosen ones in a list that is
 * shared with the caller. onBindItemView writes the real name into the badge and the name view. It
 * then picks the checked or the checkable icon depending on whether the bean is in selectedStaffs.
 * Nothing here adds or removes entries, so callers change the list and rebind the rows.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class StaffChooseAdapter extends RecyclerViewAdapter<ContactBean> {

    /**
     * Membership goes through List.contains and so through ContactBean.equals. A bean counts as
     * chosen only if that equals matches it, which means by identity unless equals is overridden.
     */
    List<ContactBean> selectedStaffs = new ArrayList<>();
    public StaffChooseAdapter(Context context, List<ContactBean> datas) {
        super(context, datas);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes show up on the
     * next bind. The list must not be null, since binding calls contains on it.
     */
    public void setSelectedStaffs(List<ContactBean> selectedStaffs){
        this.selectedStaffs = selectedStaffs;
    }

    /**
     * Returns the live list, so edits made through it change which rows show as checked.
     */
    public List<ContactBean> getSelectedStaffs(){
        return selectedStaffs;
    }

    @Override
    protected void onBindHeaderView(View view) {

    }

    @Override
    protected void onBindFooterView(View view) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder viewHolder, ContactBean bean) {
        StaffViewHolder holder = (StaffViewHolder) viewHolder;
        holder.mRTvName.setText(bean.getReal_name());
        holder.mTvName.setText(bean.getReal_name());
        // Both icon branches run on every bind, so a recycled row does not keep a previous check
        // mark.
        if(selectedStaffs.contains(bean))
            holder.mIvCheck.setImageResource(R.mipmap.ic_checked_blue);
        else{
            holder.mIvCheck.setImageResource(R.mipmap.ic_checkable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself.
        // item_contact_choose must hold all five ids bound in StaffViewHolder.
        return new StaffViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_choose,viewGroup,false));
    }

    class StaffViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.mTvLetter)
        TextView mTvLetter;
        @Bind(R.id.mRTvName)
        RoundTextView mRTvName;
        @Bind(R.id.mTvName)
        TextView mTvName;
        @Bind(R.id.mTvDepart)
        TextView mTvDepart;
        @Bind(R.id.mIvCheck)
        ImageView mIvCheck;

        StaffViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
