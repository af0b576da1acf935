/*
 * Lists companies to choose from and marks the row whose company id matches a stored id. Every
 * constructor enables setNeedPosition. All row binding lives in onBindItemViewWithPosition, which
 * shows the select icon on a match and writes the company name. onBindItemView and the header and
 * footer hooks are left empty.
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
import com.uf1688.waterfilter.bean.MyCompany;

import java.util.List;

public class CompanyChooseAdapter extends RecyclerViewAdapter<MyCompany>{

    /**
     * The id of the current company, compared as a string with each row's company_id.
     */
    private String companyId;
    public CompanyChooseAdapter(Context context, List<MyCompany> datas) {
        super(context, datas);
        setNeedPosition(true);
    }

    public CompanyChooseAdapter(Context context, List<MyCompany> datas, View headerView) {
        super(context, datas, headerView);
        setNeedPosition(true);
    }

    public CompanyChooseAdapter(Context context, List<MyCompany> datas, View headerView, View footerView) {
        super(context, datas, headerView, footerView);
        setNeedPosition(true);
    }

    /**
     * Must be set before any rows bind, because binding calls equals on this value.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder viewHolder, MyCompany data) {

    }

    @Override
    public void onBindItemViewWithPosition(RecyclerView.ViewHolder holder, MyCompany data, int position) {
        super.onBindItemViewWithPosition(holder, data, position);
        CompanyHolder companyHolder = (CompanyHolder) holder;
        // Several rows with the same company_id would all show the icon; a null company_id on an
        // item just counts as no match.
        if (companyId.equals(data.getCompany_id())) {
            companyHolder.mIvSelect.setVisibility(View.VISIBLE);
        }else {
            companyHolder.mIvSelect.setVisibility(View.GONE);
        }
        companyHolder.mTvName.setText(data.getCompany_name());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CompanyHolder(LayoutInflater.from(context).inflate(R.layout.item_companychoose, parent, false));
    }


    /**
     * ButterKnife.bind in the constructor fills its fields through the matching view binder.
     */
    class CompanyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.mTvName)
        TextView mTvName;
        @Bind(R.id.mIvSelect)
        ImageView mIvSelect;

        CompanyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
