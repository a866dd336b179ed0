/*
 * Shows one grid card for each level, three to a row, labelled 1 to Util.NUMBEROFQUESTIONS / 10.
 * The labels and this fragment go to RecyclerViewAdapter, which builds the cards.
 */
package com.obvitro.knowquizarabic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The level grid: one card a level of ten questions.
 */
public class HomeFragment extends Fragment {

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        List<String> levels = new ArrayList<>();
        // Integer division drops a partial level: 185 questions, for example, would give 18 cards,
        // and the last 5 questions would have no card.
        for (int i = 1; i <= Util.NUMBEROFQUESTIONS / 10; i++) {
            levels.add(String.valueOf(i));
        }
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(new RecyclerViewAdapter(this, levels));
        return view;
    }
}
