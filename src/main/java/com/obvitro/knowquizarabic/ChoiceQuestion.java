/*
 * Shows one multiple-choice quiz question loaded from the database by id. The correct answer and
 * three wrong choices become four shuffled buttons in a two-by-two grid, and a tap is judged after
 * timed delays. A right tap leads to ShowPopupWinLose, which awards points once per question
 * number, records progress in the "USER" preferences and offers a button to the next question, a
 * level list or the game-over popup. A wrong tap leads to ShowPopup and a point deduction. Every
 * popup reuses the one Dialog made in onCreateView, swapping its layout each time, and an
 * interstitial ad is loaded and shown according to a counter kept in the same preferences.
 */
package com.obvitro.knowquizarabic;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must implement
 * the {@link ChoiceQuestion.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ChoiceQuestion#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChoiceQuestion  extends Fragment {
    /**
     * Log tag used by the ad load callbacks in prepareAd.
     */
    public  static final String TAG = "ChoiceFragment";
    /**
     * Bundle keys; the navigation code in this class passes the question id under param1 and its
     * sequence number under param2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Question id as text, parsed in onCreateView; if it is null or not numeric, Integer.parseInt
     * throws there.
     */
    private String mParam1;
    /**
     * Question number as text; only the Back key handler reads it.
     */
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public TextView cQuestion, cTitle;
    /**
     * Single dialog shared by every popup method; it is created in onCreateView, so popups can
     * only open after the view exists.
     */
    Dialog myDialog;
    public GridLayout cSuggestions;
    /**
     * Text of the correct choice; a tapped button's label is compared with it.
     */
    public String answerString;
    /**
     * Level number stored as a decimal string; it is parsed back to an int for star lookups and to
     * open the next level's list.
     */
    public String cLevel;
    public String explanationString;
    /**
     * Sequence number of the question; it drives the next-question lookup, the once-per-question
     * reward key and the end-of-level check.
     */
    public int cNbr = 0;
    List<Button> buttons = new ArrayList<>();
    /**
     * Stays null until prepareAd's load succeeds; the win popup's next button shows it.
     */
    private InterstitialAd mInterstitialAd;
    // Runs an answer's delayed steps; they are dropped when the view goes.
    private final Handler handler = new Handler();

    public ChoiceQuestion() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChoiceQuestion.
     */
    public static ChoiceQuestion newInstance(String param1, String param2) {
        // Only param1 and param2 are stored. param1 must parse as an int because onCreateView
        // passes it to getById.
        ChoiceQuestion fragment = new ChoiceQuestion();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The ads SDK is initialized on every creation, and the completion callback ignores the
        // returned status.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

    }

    /**
     * Removes whatever fragment is in flContent in its own transaction before another one is put
     * there; if flContent is empty, it does nothing.
     */
    public void clearFlcontent(){
        FragmentManager fm = getFragmentManager();
        Fragment fr = fm.findFragmentById(R.id.flContent);
        if (fr != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fr);
            ft.commit();

        }
    }

    /**
     * Fills the shared dialog with the win/lose layout. In this class it is called only with
     * "lose" and "choice", from the wrong-answer path; its win branch picks an image by level and,
     * for "choice", turns the button into a link to the next question.
     */
    public void ShowPopup(View v, String msg, String level) {

        myDialog.setContentView(R.layout.popup_winlose);
        TextView textWinLose = myDialog.findViewById(R.id.textWinLose);
        ImageView imageWinLose =  myDialog.findViewById(R.id.imageWinLose);

        TextView txtclose =  myDialog.findViewById(R.id.txtclose);

        LinearLayout layoutDialog = myDialog.findViewById(R.id.layoutdialog);


        if(msg.equals("win")){

            SharedPreferences prefsUser = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
            // "number" holds the last question rewarded in ShowPopupWinLose. If it stores 12 and
            // cNbr is 13, the plus-points text is shown; if cNbr is 12, the plain win text is
            // shown. Only the text changes, not the money.
            int nbrAttempted = prefsUser.getInt("number", 0);
            if(nbrAttempted < cNbr){
                textWinLose.setText(R.string.plus5point);
            }else{
                textWinLose.setText(getString(R.string.youwin));
            }

            if(level.equals("simple")) Glide.with(getContext()).load(R.drawable.win1).into(imageWinLose);
            if(level.equals("choice")) {
                Glide.with(getContext()).load(R.drawable.win3).into(imageWinLose);

                Button btnPay = myDialog.findViewById(R.id.btnPay);
                btnPay.setText(R.string.back);
                btnPay.setOnClickListener(myBtn ->{
                    int nxtNumber = cNbr + 1;
                    // The next question is looked up by sequence number, not by id; if none is
                    // found, the button only closes the dialog.
                    DBHelper.Question nextQuestion=((BaseActivity)getActivity()).getDbHelper().getByNbr(nxtNumber);

                    if(nextQuestion!=null){
                        Fragment fragment = null;
                        // The category string picks the fragment type; any other category leaves
                        // fragment null, so the current screen stays.
                        switch (nextQuestion.getCategory())
                        {
                            case "simple":
                                fragment = SimpleQuestion.newInstance(String.valueOf(nextQuestion.getId()), String.valueOf(nextQuestion.getNbr()),"next");
                                break;
                            case "picture":
                                fragment =PictureQuestion.newInstance(String.valueOf(nextQuestion.getId()), String.valueOf(nextQuestion.getNbr()));
                                break;
                            case "choice":
                                fragment = ChoiceQuestion.newInstance(String.valueOf(nextQuestion.getId()), String.valueOf(nextQuestion.getNbr()));
                                break;

                        }
                        if(fragment!=null){
                            // The old fragment is removed first; the replace is not added to the
                            // back stack.
                            clearFlcontent();
                            getFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
                        }
                    }
                    myDialog.dismiss();
                });

            }
            if (level.equals("picture")) Glide.with(getContext()).load(R.drawable.win3).into(imageWinLose);

        }else{
            // The wrong-answer look; its button only closes the dialog, so the same question stays
            // on screen.
            layoutDialog.setBackgroundResource(R.drawable.backwrong);
            textWinLose.setText(getString(R.string.lose7oints));
            Glide.with(getContext()).load(R.drawable.lose).into(imageWinLose);
            Button btnPay = myDialog.findViewById(R.id.btnPay);
            btnPay.setText(R.string.back);
            btnPay.setOnClickListener(myBtn ->{
                myDialog.dismiss();

            });
        }

        txtclose.setText("X");
        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        // A transparent window lets only the layout's own background show.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();



    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choice_question, container, false);

        cTitle = view.findViewById(R.id.cTitle);
        cQuestion = view.findViewById(R.id.cQuestion);
        cSuggestions = view.findViewById(R.id.cSuggestions);
        // The dialog is built before InitializeModel, because the popups that taps lead to rely on
        // it.
        myDialog = new Dialog(getContext());


        int ID = Integer.parseInt(this.mParam1);
        DBHelper.Question question = ((BaseActivity)getActivity()).getDbHelper().getById(ID);
        // With no matching row, no buttons are made and cNbr, cLevel and answerString keep their
        // defaults.
        if (question != null) {
            InitializeModel(question);
        }


        // The view must be focusable and focused to receive key events such as Back.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Returning true consumes Back so the activity does not handle it as well; other
                // keys return false and pass on.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    int lvl =  Integer.parseInt(mParam2) / 10;
                    // Pops the whole back stack, whatever it holds.
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    clearFlcontent();
                    // After the stack is cleared, the list of this question's level is shown.
                    ItemFragment myFragment = ItemFragment.newInstance(cLevel, "s");
                    getFragmentManager().beginTransaction()
                            .replace(R.id.flContent, myFragment, "ItemFragment")
                            .commit();

                    return true;
                }
                return false;
            }
        });
        return view;
    }


    // function to remove Nth element from the array
    public static String[] removeTheElement(String[] arr, int index)
    {
        // If the array is empty
        // or the index is not in array range
        // return the original array
        if (arr == null
                || index < 0
                || index >= arr.length) {

            return arr;
        }

        // Create another array of size one less
        String[] anotherArray = new String[arr.length - 1];

        // Copy the elements except the index
        // from original array to the other array
        for (int i = 0, k = 0; i < arr.length; i++) {

            // if the index is
            // the removal element index
            if (i == index) {
                // Skipping index leaves k one behind i, so later elements move down one slot;
                // removing index 1 from {a, b, c, d} gives {a, c, d}.
                continue;
            }

            // if the index is not
            // the removal element index
            anotherArray[k++] = arr[i];
        }

        // return the resultant array
        return anotherArray;
    }

    /**
     * Makes one button per choice and assigns the choices in random order. The correct button is
     * known only by comparing its label with answerString on tap. Buttons are added to
     * cSuggestions without removing any existing children.
     */
    private void SetupSuggestions(String response, String ch1, String ch2, String ch3){

        // 150 by 100 dp converted to pixels by screen density; at density 2.0 each button is 300
        // by 200 pixels.
        int paramsPixelW = (int) (150 * getContext().getResources().getDisplayMetrics().density);
        int paramsPixelH = (int) (100 * getContext().getResources().getDisplayMetrics().density);
        answerString = response;

        // The order here does not matter, since every button draws at random from what remains.
        String[] suggestionChoice = {response, ch1, ch2, ch3};
        cSuggestions.setAlignmentMode(GridLayout.ALIGN_MARGINS);
        cSuggestions.setColumnCount(2);
        cSuggestions.setRowCount(2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 40;
        layoutParams.topMargin = 25;
        layoutParams.gravity=Gravity.CENTER;
        cSuggestions.setLayoutParams(layoutParams);
        // Four passes match the four entries, so the pool shrinks 4, 3, 2, 1 and each choice lands
        // on one button.
        for (int i = 0; i < 4 ; ++i)
        {
            Button btnTag = new Button(getContext());
            btnTag.setTypeface(ResourcesCompat.getFont(getContext(),R.font.boutros));

            btnTag.setPadding(3, 3, 3, 3);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(paramsPixelW , paramsPixelH);
            params.topMargin = 40;
            params.bottomMargin = 10;
            params.leftMargin = 10;
            params.rightMargin = 20;
            btnTag.setLayoutParams(params);

            // pick a random remaining choice for this button
            int number = new Random().nextInt(suggestionChoice.length);
            btnTag.setText("" + suggestionChoice[number]);
            // Dropping the drawn entry keeps it from being drawn again; drawing index 2 from {r,
            // c1, c2, c3} leaves {r, c1, c3} for the next button.
            suggestionChoice = removeTheElement(suggestionChoice, number);
            btnTag.setBackgroundResource(R.drawable.buttonsuggest2);
            // Ids 0 to 3 follow creation order, not which choice a button holds.
            btnTag.setId(i);
            btnTag.setTextSize(15);
            char[] chars = answerString.toCharArray();

            // The result appears in stages: one second later the button is marked, and one more
            // second later the popup opens.
            btnTag.setOnClickListener(i1 -> {
                if(btnTag.getText().equals(answerString)) {

                    // Correct tap: after one second the button switches to the correct style,
                    // spins and plays the sound, and a second delay then opens ShowPopupWinLose.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences prefsUser = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);


                            btnTag.setBackgroundResource(R.drawable.buttonchoicecorrect);
                            btnTag.animate().rotation(360);


                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    ShowPopupWinLose(getView(), "win", "picture"); // show the win popup

                                }
                            }, 1000);


                            // The player frees itself once playback ends.
                            MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.corrext);
                            mp.setOnCompletionListener(MediaPlayer::release);
                            mp.start();

                        }
                    }, 1000);

                }else{
                    // Wrong tap: two chained one-second delays, then the lose popup, the sound and
                    // the deduction.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("Failed","Failed");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    ShowPopup(getView(), "lose", "choice");

                                    MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.wrong);
                                    mp.setOnCompletionListener(MediaPlayer::release);
                                    mp.start();
                                    SharedPreferences prefsUser = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);


                                    // Money defaults to 50 if it was never stored; if it is below
                                    // Util.POINTSLOST it becomes 0 instead of going negative.
                                    int Money = prefsUser.getInt("money", 50);
                                    if (Money >= Util.POINTSLOST) Money = Money - Util.POINTSLOST;
                                    else Money = 0;
                                    // The money counter lives in the activity layout, so it is
                                    // looked up there and kept in step with the stored value.
                                    TextView textViewMoney = getActivity().findViewById(R.id.money);
                                    textViewMoney.setText(Integer.toString(Money));

                                    SharedPreferences.Editor editor2 = prefsUser.edit();
                                    editor2.putInt("money",Money);
                                    editor2.apply();


                                }
                            }, 1000);
                        }
                    }, 1000);

                }
            });

            // With two columns, buttons 0 and 1 form the first row and 2 and 3 the second.
            cSuggestions.addView(btnTag, i);

        }

    }

    /**
     * Win popup with the reward and navigation logic. setCancelable(false) stops Back and outside
     * taps from closing it, so only its two controls do.
     */
    public void ShowPopupWinLose(View v, String msg, String level) {

        myDialog.setContentView(R.layout.popup_winlose);
        TextView textWinLose = myDialog.findViewById(R.id.textWinLose);
        TextView textExplanation = myDialog.findViewById(R.id.textExplanation);
        ImageView imageWinLose = myDialog.findViewById(R.id.imageWinLose);
        Button btnPay = myDialog.findViewById(R.id.btnPay);
        TextView txtclose = myDialog.findViewById(R.id.txtclose);
        myDialog.setCancelable(false);
        SharedPreferences prefsUser = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
        btnPay.setText(R.string.nextquestion);

        if (msg.equals("win")) {
            if(explanationString!=null && !explanationString.trim().isEmpty()) {
                textExplanation.setVisibility(View.VISIBLE);
                textExplanation.setText(explanationString);
            }else{
                textExplanation.setVisibility(View.GONE);
            }
            int Money = prefsUser.getInt("money", 50);

            // A stored 1 for cNbr, written by savePref below, marks the question as already
            // rewarded; points are added only on the first win, and a later win shows just the
            // plain text.
            if(Util.loadPref(getContext(), cNbr) != 1) {
                textWinLose.setText(R.string.plus5point);
                Money = Money + Util.POINTSADDED;

                SharedPreferences.Editor editor3 = prefsUser.edit();
                editor3.putInt("money",Money);
                // ShowPopup reads this last rewarded number.
                editor3.putInt("number", cNbr);
                editor3.apply();
                TextView textViewMoney = getActivity().findViewById(R.id.money);
                textViewMoney.setText(String.valueOf(Money));
            }
            else textWinLose.setText(R.string.youwin);

            // Marking happens after the check, so the current win still counts as the first.
            Util.savePref(getContext(), String.valueOf(cNbr), 1);
            // The star count for the level (index level minus one) indexes the four-entry image
            // array, so it must be between 0 and 3.
            int howStars = Util.HowMuchStars(getContext(), Integer.parseInt(cLevel)-1);

            int[] mImages = {R.drawable.youwin1, R.drawable.levelcomplete1star,R.drawable.levelcomplete2stars,R.drawable.levelcomplete1};

            Glide.with(getContext()).load(mImages[howStars]).into(imageWinLose);

            btnPay.setOnClickListener(myBtn -> {

                // load next question for checking
                int nxtNumber = cNbr + 1;
                // Fetched before the end-of-level check, though only the branch for other
                // questions reads it.
                DBHelper.Question nextQuestion=((BaseActivity)getActivity()).getDbHelper().getByNbr(nxtNumber);
                boolean gameOver = false;

                //if question ends 10 or 20 or 30 load itemfragment
                int modulus = cNbr % 10;
                // For example, cNbr 20 gives 0 and ends the level, while 23 gives 3 and moves
                // straight to question 24.
                if(modulus == 0){
                    // The game's last question opens the game-over popup instead of a level list.
                    if(cNbr == Util.NUMBEROFQUESTIONS) {
                        // gameOver keeps the game-over popup, shown in the same dialog, open.
                        gameOver = true;
                        myDialog.dismiss();
                        ShowPopupnGameOver();
                    }else {
                        clearFlcontent();
                        // The activity's whole back stack is cleared before the list is shown.
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        // With no stars for the level just finished, its list reopens. Otherwise
                        // the next level's list opens.
                        if(Util.HowMuchStars(getContext(), Integer.valueOf(cLevel) - 1) == 0) {
                            ItemFragment myFragment = ItemFragment.newInstance(cLevel, "s");
                            getFragmentManager().beginTransaction().replace(R.id.flContent, myFragment, "ItemFragment")
                                    .commit();
                        }else{
                            ItemFragment myFragment = ItemFragment.newInstance(String.valueOf(Integer.parseInt(cLevel) + 1), "s");
                            getFragmentManager().beginTransaction().replace(R.id.flContent, myFragment, "ItemFragment")
                                    .commit();
                        }

                        myDialog.dismiss();
                    }

                }else{
                    Fragment fragment = null;
                    // Expects a question numbered cNbr + 1 whenever cNbr is not a multiple of ten.
                    switch (nextQuestion.getCategory())
                    {
                        case "simple":
                            fragment = SimpleQuestion.newInstance(String.valueOf(nextQuestion.getId()), String.valueOf(nextQuestion.getNbr()),"next");
                            break;
                        case "picture":
                            fragment =PictureQuestion.newInstance(String.valueOf(nextQuestion.getId()), String.valueOf(nextQuestion.getNbr()));
                            break;
                        case "choice":
                            fragment = ChoiceQuestion.newInstance(String.valueOf(nextQuestion.getId()), String.valueOf(nextQuestion.getNbr()));
                            break;
                        case "choicepicture":
                            fragment = ChoicePictureQuestion.newInstance(String.valueOf(nextQuestion.getId()), String.valueOf(nextQuestion.getNbr()));
                            break;

                    }
                    if(fragment!=null){
                        // Unlike ShowPopup, flContent is not cleared first; replace swaps out the
                        // current fragment.
                        getFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
                    }
                }
                //close the dialog box
                if (!gameOver)
                    myDialog.dismiss();

                //Show Ads
                SharedPreferences prefsAd = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
                // "showads" counts next-question presses. When it equals
                // Util.NUMBEROFINTERSTITIAL, the ad that InitializeModel asked prepareAd to load
                // is shown if ready, and the count goes back to 0; otherwise it goes up by one.
                int adPicked = prefsAd.getInt("showads", 0);
                if(adPicked == Util.NUMBEROFINTERSTITIAL) {
                    if (mInterstitialAd != null) {
                        // If the load is not finished or has failed, no ad shows, but the count is
                        // still reset.
                        mInterstitialAd.show(getActivity());
                    }
                    SharedPreferences.Editor editor = prefsAd.edit();
                    editor.putInt("showads",0);
                    editor.apply();
                } else {
                    Log.i("TAG", " Interstitial not loaded");
                    SharedPreferences.Editor editor = prefsAd.edit();
                    editor.putInt("showads", adPicked + 1);
                    editor.apply();
                }
            });
        }
        if (msg.equals("lose")) {
            textWinLose.setText(R.string.lose7oints);
            Glide.with(getContext()).load(R.drawable.lose).into(imageWinLose);
            // Losing leads back to the current level's list.
            btnPay.setOnClickListener(myBtn -> {

                ItemFragment myFragment = ItemFragment.newInstance(cLevel, "s");
                getFragmentManager().beginTransaction().replace(R.id.flContent, myFragment, "ItemFragment").commit();

                myDialog.dismiss();
            });
        }

        txtclose.setText("X");
        // Closing with X keeps the current question on screen and skips the navigation and ad
        // counting.
        txtclose.setOnClickListener( myBtn -> {
            myDialog.dismiss();

        });

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
    /**
     * Puts the congratulation layout into the shared dialog; both of its controls only close it.
     */
    public void ShowPopupnGameOver() {

        myDialog.setContentView(R.layout.popup_congratulation);

        Button btnPay = myDialog.findViewById(R.id.btnPay);
        TextView txtclose = myDialog.findViewById(R.id.txtclose);
        ImageView imageView = myDialog.findViewById(R.id.imageWinLose);


        Glide.with(getContext()).load(R.drawable.levelunlocked).into(imageView);

        btnPay.setText(R.string.back);
        btnPay.setOnClickListener(myBtn -> {
            myDialog.dismiss();
        });

        txtclose.setText("X");
        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Copies the question into the views and fields. SetupSuggestions runs before cNbr and cLevel
     * are set, which works because they are read only when a button is tapped.
     */
    private void InitializeModel(DBHelper.Question question){
        cTitle.setText(question.getTitle());
        cQuestion.setText(question.getQuestion());
            SetupSuggestions(question.getResponse(), question.getCh1(), question.getCh2(), question.getCh3());
        cNbr = question.getNbr();
        answerString = question.getResponse();
        cLevel = String.valueOf(question.getLevel());
        explanationString  = question.getExplanation();

        SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
        int adPicked = pref.getInt("showads", 0);
        // The ad loads only for the question whose next-button press will show it, since the
        // counter changes only in that press.
        if(adPicked == Util.NUMBEROFINTERSTITIAL) {
            prepareAd();
        }
    }


    /**
     * Passes the uri to the host activity if it is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching fails with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending delayed steps so none run after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }



    /**
     * Shows the network popup in the shared dialog; both the OK button and the close text only
     * dismiss it.
     */
    public void ShowPopupNetwork() {


        myDialog.setContentView(R.layout.popup_network);

        TextView txtclose = myDialog.findViewById(R.id.textNetwork);

        Button ok = myDialog.findViewById(R.id.btnPay);
        TextView btnClose = myDialog.findViewById(R.id.txtclose);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
    /**
     * Loading is asynchronous, so mInterstitialAd may still be null when the next button is
     * pressed; the ad unit comes from a string resource.
     */
    public void prepareAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

                Log.i(TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // After a failed load there is no ad, and the next-question press only resets the
                // counter.
                mInterstitialAd = null;
            }
        });

    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * onButtonPressed calls this with its uri.
         */
        void onFragmentInteraction(Uri uri);
    }
}
