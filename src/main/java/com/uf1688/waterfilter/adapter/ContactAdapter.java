/*
 * Lists contacts with a letter heading at the start of each run of names whose pinyin starts with
 * the same letter, and narrows the rows by a typed name fragment. getFilter builds one MyFilter on
 * first use, which snapshots the current list into copyStaffList. performFiltering matches against
 * that snapshot on the filter thread, and publishResults rewrites the adapter's list in place and
 * redraws. The snapshot is kept until resetFilter clears it.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.promeg.pinyinhelper.Pinyin;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactAdapter extends RecyclerViewAdapter<ContactBean> implements Filterable {
    private MyFilter myFilter;
    private HashMap<String, Integer> reactPosition = new HashMap<>();
    /**
     * Contacts captured when the filter is built; every search reads from it, and an empty query
     * shows all of them again.
     */
    private List<ContactBean> copyStaffList = new ArrayList<>();

    public void setReactPosition(HashMap<String, Integer> reactPosition) {
        this.reactPosition = reactPosition;
    }

    public HashMap<String, Integer> getReactPosition() {
        return reactPosition;
    }

    /**
     * Each constructor turns on setNeedPosition(true); rows are filled only in
     * onBindItemViewWithPosition, as onBindItemView is empty.
     */
    public ContactAdapter(Context context, List<ContactBean> list) {
        super(context, list);
        setNeedPosition(true);
    }

    public ContactAdapter(Context context,  List<ContactBean> list, View headerView) {
        super(context, list, headerView);
        setNeedPosition(true);
    }

    public ContactAdapter(Context context,  List<ContactBean> list, View headerView, View footerView) {
        super(context, list, headerView, footerView);
        setNeedPosition(true);
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, ContactBean data) {

    }

    @Override
    public void onBindItemViewWithPosition(RecyclerView.ViewHolder holder, ContactBean data, int position) {
        ContactHolder contactHolder = (ContactHolder) holder;
        // Appending "#" keeps index 0 valid, so an empty pinyin string yields '#', while a pinyin
        // string starting "wang" yields 'W'.
        char currentLetter = (Pinyin.toPinyin(data.getReal_name(), "") + "#").toUpperCase().toCharArray()[0];
        // Row 0 always shows its letter; a later row shows it only when it differs from the letter
        // of list.get(position - 1), so for names starting L, L, M the headings appear on rows 0
        // and 2.
        if(position==0){
            // 0的时候显示
            contactHolder.mTvLetter.setVisibility(View.VISIBLE);
        }
        if(position>0) {
            ContactBean lastdata = list.get(position - 1);
            char lastLetter = (Pinyin.toPinyin(lastdata.getReal_name(), "") + "#").toUpperCase().toCharArray()[0];
            if (currentLetter == lastLetter) {
                // 第一个字符一样 隐藏
                contactHolder.mTvLetter.setVisibility(View.GONE);
            } else {
                contactHolder.mTvLetter.setVisibility(View.VISIBLE);
            }
        }
        String name = data.getReal_name();
        contactHolder.mRTvName.setText(name);
        contactHolder.mTvName.setText(name);
        contactHolder.mTvDepart.setText(data.getMobile());
        contactHolder.mTvLetter.setText(String.valueOf(currentLetter));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false));
    }

    class ContactHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mRTvName)
        RoundTextView mRTvName;
        @Bind(R.id.mTvName)
        TextView mTvName;
        @Bind(R.id.mTvDepart)
        TextView mTvDepart;
        @Bind(R.id.mTvLetter)
        TextView mTvLetter;
        ContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * After the list is reloaded the next search starts from the new list, not the one kept by
     * an earlier search.
     */
    public void resetFilter() {
        // The snapshot must be cleared first because the next getFilter builds a new MyFilter
        // whose constructor adds the current list to copyStaffList; without the clear, the old
        // contacts would stay mixed in.
        copyStaffList.clear();
        myFilter = null;
    }

    @Override
    public Filter getFilter() {
        if (myFilter == null) {
            myFilter = new MyFilter(list);
        }
        return myFilter;
    }

    protected class MyFilter extends Filter {
        List<ContactBean> mOriginalList = null;

        /**
         * copyStaffList is filled from the adapter's list field, not from myList; getFilter passes
         * that same list, so both hold the same contacts at this point.
         */
        public MyFilter(List<ContactBean> myList) {
            this.mOriginalList = myList;
            copyStaffList.addAll(list);
        }

        @Override
        protected synchronized FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // Runs on the filter thread: it reads a copy of the whole list and leaves the adapter's
            // list to publishResults on the main thread.
            if (results.values == null) {
                mOriginalList = new ArrayList<>(copyStaffList);
            }
            // A null or empty query returns copyStaffList itself, with its full size.
            if (prefix == null || prefix.length() == 0) {
                results.values = copyStaffList;
                results.count = copyStaffList.size();
            } else {
                String prefixString = prefix.toString();
                final int count = mOriginalList.size();
                final ArrayList<ContactBean> newValues = new ArrayList<ContactBean>();

                for (int i = 0; i < count; i++) {
                    final ContactBean staff = mOriginalList.get(i);
                    final String staffReal_name = staff.getReal_name();

                    // Matching is a case-sensitive substring test, so "an" matches "Joan" but not
                    // "Anna". When the whole name fails, each space-separated word is tried, and
                    // break adds the contact at most once.
                    if (staffReal_name.contains(prefixString)) {
                        newValues.add(staff);
                    } else {
                        final String[] words = staffReal_name.split(" ");
                        final int wordCount = words.length;
                        for (int k = 0; k < wordCount; k++) {
                            final String word = words[k];
                            if (word.contains(prefixString)) {
                                newValues.add(staff);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
            // The list object is cleared and refilled in place rather than swapped, so anything
            // else holding it sees the filtered rows too.
            list.clear();
            list.addAll((List<ContactBean>) results.values);
            // Every branch ends in notifyDataSetChanged, so a search without matches redraws as an
            // empty list.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                if (constraint.length() == 0) {
                    list.clear();
                    list.addAll(copyStaffList);
                    notifyDataSetChanged();
                } else {
                    notifyDataSetChanged();
                }
            }
        }
    }
}
