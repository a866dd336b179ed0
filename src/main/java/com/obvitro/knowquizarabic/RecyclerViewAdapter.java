package com.obvitro.knowquizarabic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    private HomeFragment homeFragment;
    private Context mContext ;
    private List<String> mData ;
    public RecyclerViewAdapter(Context mContext, List<String> mData){

        this.mContext = mContext;
        this.mData = mData;
    }
    /**
     * Build the adapter with this constructor when the list is shown, since inflation, star
     * lookups and click navigation all go through homeFragment.
     */
    public RecyclerViewAdapter(HomeFragment homeFragment, List<String> mData){

        this.homeFragment = homeFragment;
        this.mData = mData;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate layout
        // inflate - retrieve layout from xml file and converting into view
        View view;
        LayoutInflater mInflater = LayoutInflater.from(homeFragment.getContext());
        view = mInflater.inflate(R.layout.cardview,parent,false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Positions are zero-based levels, and the card shows the one-based number, so position 0
        // reads "1".
        holder.levelNumber.setText(Integer.toString(position +1));
        // Reset the colour and icon first because holders are recycled; otherwise a card would
        // keep the unlocked look of the level it showed before.
        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.mContext,R.color.colorPrimaryDarka));
        holder.mLock.setImageDrawable(null);
        final Integer star = R.drawable.level0star;
        // first level is always unlocked
        if (position ==0) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.mContext,R.color.passed));
            Glide.with(holder.mContext).load(star).into(holder.mLock);
        // a level is unlocked if the previous level was completed with at least one star
        } else if (position > 0) {
            // The unlock rule looks at the previous level, which needs at least one star, meaning
            // 8 of its 10 answers right.
            int gainedPoints = Util.HowMuchStars(homeFragment.getContext(),position - 1);
            if (gainedPoints >=1) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.passed));
                Glide.with(holder.mContext).load(star).into(holder.mLock);
            }else{
                int id = R.drawable.levelincomplete;
                Glide.with(holder.mContext).load(id).into(holder.mLock);

            }
        }
        // construct stars for each level with gained points
        int gainedPoints = Util.HowMuchStars(homeFragment.getContext(),position);
        // This runs after the lock check and replaces its icon when the level itself has stars;
        // with 0 stars the lock or unlocked icon stays.
        switch (gainedPoints){
                    case 1:
                        int id = R.drawable.levelcomplete1star;
                        Glide.with(holder.mContext).load(id).into(holder.mLock);
                        break;
                    case 2:
                        id = R.drawable.levelcomplete2stars;
                        Glide.with(holder.mContext).load(id).into(holder.mLock);
                        break;
                    case 3:
                        id = R.drawable.levelcomplete1;
                        Glide.with(holder.mContext).load(id).into(holder.mLock);
                        break;
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, and the fragment gets the one-based level
                // number as text; addToBackStack lets back return to this list. A locked level,
                // whose previous level has no star, does not open.
                if (position > 0 && Util.HowMuchStars(homeFragment.getContext(), position - 1) == 0) return;
                ItemFragment fragment = ItemFragment.newInstance(Integer.toString(position + 1),"s");
                homeFragment.getFragmentManager().beginTransaction()
                        .replace(R.id.flContent, fragment,"ItemFragment").addToBackStack(null)
                        .commit();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class  MyViewHolder extends RecyclerView.ViewHolder{
        public TextView levelNumber;
        ImageView mLock;
        CardView cardView;
        private final Context mContext;
        public MyViewHolder(View itemView){
            super(itemView);
            levelNumber = itemView.findViewById(R.id.ss);
            mLock = itemView.findViewById(R.id.locker);
            cardView = itemView.findViewById(R.id.pss);
            mContext = itemView.getContext();




        }
    }



}
