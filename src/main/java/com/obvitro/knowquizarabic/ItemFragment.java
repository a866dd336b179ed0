/*
 * Lists the ten questions of one level and opens the one tapped. newInstance stores the level and
 * a section string in the arguments, and onCreate reads them back. onCreateView fetches question
 * numbers 10·(level−1)+1 to 10·level in order from the activity's DBHelper and hands them to
 * QuestionAdapter. ViewHolderQuestion fills each row, and a tap calls openQuestion, which picks
 * the screen by category and pushes it on the back stack. Back on the list itself clears the back
 * stack and puts a new HomeFragment in flContent.
 */
package com.obvitro.knowquizarabic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ten questions of one level; a tap on a row opens its question.
 */
public class ItemFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // one-based level number
    private String mParam1;
    // section handed on to ViewHolderQuestion.InitializeP
    private String mParam2;

    public ItemFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments survive recreation, unlike constructor fields, so both values travel in the
     * Bundle.
     */
    public static ItemFragment newInstance(String level, String section) {
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, level);
        args.putString(ARG_PARAM2, section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null and Integer.parseInt in onCreateView throws, so
        // this fragment must be made through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_item_list, container, false);
        // The host must be BaseActivity; in any other activity this cast fails.
        DBHelper dbHelper = ((BaseActivity) getActivity()).getDbHelper();
        int level = Integer.parseInt(mParam1);
        List<DBHelper.Question> questions = new ArrayList<>();
        // For level 2 this asks for numbers 11 to 20; a number with no row adds null to the list.
        for (int nbr = 10 * (level - 1) + 1; nbr <= 10 * level; nbr++) {
            questions.add(dbHelper.getByNbr(nbr));
        }
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(new QuestionAdapter(questions));

        // Back returns to the level grid, whatever the back stack holds.
        view.setFocusableInTouchMode(true);
        // Key events reach the list only while it holds focus, so the back handling below depends
        // on this request.
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A null name with POP_BACK_STACK_INCLUSIVE empties the whole back stack, and the
                // replace is not added to it, so back on the grid finds none of these screens to
                // return to.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getFragmentManager().beginTransaction()
                        .replace(R.id.flContent, new HomeFragment())
                        .commit();
                return true;
            }
            return false;
        });
        return view;
    }

    /**
     * Opens the question in the screen of its category; back from it returns to this list.
     */
    private void openQuestion(DBHelper.Question question) {
        Fragment fragment = null;
        // A category outside the four cases leaves fragment null and the tap does nothing; a null
        // category throws in the string switch.
        switch (question.getCategory()) {
            case "simple":
                fragment = SimpleQuestion.newInstance(String.valueOf(question.getId()), String.valueOf(question.getNbr()), "list");
                break;
            case "picture":
                fragment = PictureQuestion.newInstance(String.valueOf(question.getId()), String.valueOf(question.getNbr()));
                break;
            case "choice":
                fragment = ChoiceQuestion.newInstance(String.valueOf(question.getId()), String.valueOf(question.getNbr()));
                break;
            case "choicepicture":
                fragment = ChoicePictureQuestion.newInstance(String.valueOf(question.getId()), String.valueOf(question.getNbr()));
                break;
        }
        if (fragment != null) {
            // addToBackStack lets back from the question return to this list with its level
            // argument kept.
            getFragmentManager().beginTransaction()
                    .replace(R.id.flContent, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Holds the list it is given, not a copy; position 0 is the level's first question number.
     */
    private class QuestionAdapter extends RecyclerView.Adapter<ViewHolderQuestion> {
        private final List<DBHelper.Question> mQuestions;

        QuestionAdapter(List<DBHelper.Question> questions) {
            mQuestions = questions;
        }

        @NonNull
        @Override
        public ViewHolderQuestion onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_item, parent, false);
            return new ViewHolderQuestion(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderQuestion holder, int position) {
            DBHelper.Question question = mQuestions.get(position);
            holder.InitializeP(question, mParam2);
            // The lambda captures this row's question, so a recycled holder gets a fresh listener
            // on each bind and never opens the previous row's question.
            holder.mView.setOnClickListener(v -> openQuestion(question));
        }

        @Override
        public int getItemCount() {
            return mQuestions.size();
        }
    }
}
