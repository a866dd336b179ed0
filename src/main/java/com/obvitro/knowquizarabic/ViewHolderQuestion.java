package com.obvitro.knowquizarabic;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

/**
 * Binds one question row and keeps the row view's context for preferences, colours and image
 * loading.
 */
public class ViewHolderQuestion extends RecyclerView.ViewHolder {
    public final View mView;
    public final TextView mImageView;
    private final Context mContext;
    public final ImageView mLock;
    public final TextView mTitleView;
    public AdView mAdView0;

    public ViewHolderQuestion(View view) {
        super(view);
        mView = view;
        mTitleView = view.findViewById(R.id.item_title);
        mImageView = mView.findViewById(R.id.item_image);
        mLock = view.findViewById(R.id.lock);
        mContext = view.getContext();
    }

    /**
     * Always sets the title. The lock icon, background and title colour show whether the question
     * is stored as passed, and are reset otherwise, since a recycled row keeps its earlier look.
     */
    public void InitializeP(DBHelper.Question question, String section) {
        SharedPreferences sharedPref1 = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        int user_id = sharedPref1.getInt("number",0);

        // A stored value of 1 marks the question as already passed
        int x = Util.loadPref(mContext, Integer.valueOf(question.getNbr()));
        if (x == 1) {
            mLock.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.done).into(mLock);
            mView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.passed));
            mTitleView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        } else {
            mLock.setVisibility(View.GONE);
            mView.setBackgroundColor(Color.TRANSPARENT);
            mTitleView.setTextColor(ContextCompat.getColor(mContext, R.color.title));
        }
        mTitleView.setText(question.getTitle());
    }
}
