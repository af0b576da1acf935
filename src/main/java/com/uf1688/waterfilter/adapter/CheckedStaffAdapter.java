/*
 * Shows chosen staff in a grid, followed by one extra tile for adding more. The adapter reads the
 * contact list it was given and binds each contact's real name to an avatar and a label, and it
 * turns the last tile into the add icon. Every tile reports its position to an optional click
 * listener, and setMarginRight sets a right margin that is applied on each bind.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.List;

public class CheckedStaffAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ContactBean> contactBeans;
    private int marginRight;
    /**
     * Optional; when it is null, taps on tiles are ignored.
     */
    OnItemClickedListener onItemClickedListener;

    public CheckedStaffAdapter(Context context, List<ContactBean> contactBeans) {
        this.context = context;
        this.contactBeans = contactBeans;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ContactHolder(LayoutInflater.from(context).inflate(R.layout.item_deletestaff, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ContactHolder holder = (ContactHolder) viewHolder;
        ((GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).setMargins(0, 0, marginRight, 0);
        // With three contacts there are four items: positions 0 to 2 show a name, and position 3
        // hides the avatar and name and shows the add icon.
        if (i < contactBeans.size()) {
            holder.mAvatar.setVisibility(View.VISIBLE);
            holder.mTvName.setVisibility(View.VISIBLE);
            holder.mIvAdd.setVisibility(View.GONE);
            holder.mAvatar.setText(contactBeans.get(i).getReal_name());
            holder.mTvName.setText(contactBeans.get(i).getReal_name());
        } else {
            holder.mAvatar.setVisibility(View.GONE);
            holder.mTvName.setVisibility(View.GONE);
            holder.mIvAdd.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) {
                    // The listener gets the raw position, so a value equal to the list size means
                    // the add tile was tapped.
                    onItemClickedListener.onItemClick(i);
                }
            }
        });

    }

    // one extra trailing item for the "add" button
    @Override
    public int getItemCount() {
        return contactBeans.size() + 1;
    }


    class ContactHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mAvatar)
        RoundTextView mAvatar;
        @Bind(R.id.mIvAdd)
        ImageView mIvAdd;
        @Bind(R.id.mTvName)
        TextView mTvName;

        ContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickedListener {
        void onItemClick(int position);
    }
}
