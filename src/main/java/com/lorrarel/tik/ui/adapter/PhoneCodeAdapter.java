/*
 * Lists country names with dialing codes under sticky first-letter headers, reading the list from
 * LogicUserOperate on every call rather than keeping a copy. Rows and headers share positions:
 * getHeaderId and onBindHeaderViewHolder both use the first character of the country at that
 * position. Countries with the same first letter must be adjacent to fall under one header.
 * getPositionForLetter lets a letter index jump to the first country that starts with a given
 * letter.
 */
package com.lorrarel.tik.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicUserOperate;
import com.lorrarel.tik.logic.model.CountryCode;

import java.util.ArrayList;

public class PhoneCodeAdapter extends RecyclerView.Adapter<PhoneCodeAdapter.CountryHolder>
        implements StickyHeaderAdapter<PhoneCodeAdapter.LetterHolder> {

    private LayoutInflater inflater;

    public PhoneCodeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_phone_code, parent, false);
        return new CountryHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, int position) {
        ArrayList<CountryCode> codeList = LogicUserOperate.getInstance().getCountryCodes();

        if (codeList != null && codeList.size() > 0) {
            // E.g. country "Canada" with code 1 shows as "Canada (+1)".
            holder.textView.setText(codeList.get(position).getCountry() + " (+" + codeList.get(position).getCode() + ")");
            // The listener keeps the position from this bind and is rebuilt on every bind, so a
            // recycled holder gets its new position.
            holder.textView.setOnClickListener(new ItemClickListener(this, position));
        }
    }

    @Override
    public long getHeaderId(int position) {
        ArrayList<CountryCode> codeList = LogicUserOperate.getInstance().getCountryCodes();
        if (codeList != null && codeList.size() > 0) {
            // An empty country name would throw from charAt(0). The id is the first letter itself,
            // so it does not depend on the order of the calls.
            return codeList.get(position).getCountry().charAt(0);
        }
        // 0 is returned for an empty or missing list, when there are no rows anyway.
        return 0;
    }


    /**
     * Replaces any earlier callback.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    OnItemClickListener listener;

    @Override
    public int getItemCount() {
        ArrayList<CountryCode> codeList = LogicUserOperate.getInstance().getCountryCodes();
        if (codeList != null && codeList.size() > 0) {
            return codeList.size();
        }
        return 0;
    }

    @Override
    public LetterHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_phone_code_letter, parent, false);
        return new LetterHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(LetterHolder letterHolder, int position) {
        ArrayList<CountryCode> codeList = LogicUserOperate.getInstance().getCountryCodes();
        if (codeList != null && codeList.size() > 0) {
            // This must match getHeaderId so the header text is the same letter that grouped the
            // rows.
            char firstCountryCodeLetter = codeList.get(position).getCountry().charAt(0);
            letterHolder.textView.setText(firstCountryCodeLetter + "");
        }
    }

    /**
     * Linear scan that returns the first index whose country starts with letter, or -1 if none;
     * the match is exact, so 'c' does not find "Chile".
     */
    public int getPositionForLetter(char letter) {

        ArrayList<CountryCode> codeList = LogicUserOperate.getInstance().getCountryCodes();
        if (codeList != null && codeList.size() > 0) {
            // getItemCount re-reads the list on each pass, so it matches codeList's size while
            // that list is unchanged.
            for (int i = 0; i < getItemCount(); i++) {
                char firstCountryCodeLetter = codeList.get(i).getCountry().charAt(0);
                if (firstCountryCodeLetter == letter) {
                    return i;
                }
            }
        }
        return -1;
    }

    static class LetterHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public LetterHolder(View itemView) {
            super(itemView);
            // The cast requires the root view of item_phone_code_letter to be a TextView.
            textView = (TextView) itemView;
        }
    }


    static class CountryHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public CountryHolder(View itemView) {
            super(itemView);
            // The root view of item_phone_code must be a TextView.
            textView = (TextView) itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
