/*
 * Shows one picture question from the database as a tappable 2×2 grid of four shuffled answer
 * buttons, then scores the tap and moves the game on. The question id and number arrive as
 * fragment arguments and are read in onCreate. onCreateView loads the question and passes it to
 * InitializeModel, which fills the title and picture, builds the buttons through SetupSuggestions
 * and may preload an interstitial. A tap runs delayed feedback on the handler, then opens
 * ShowPopupWinLose for a right answer or ShowPopup for a wrong one. Those popups update the "USER"
 * preferences (money, number, showads) and replace the fragment in flContent, all through the
 * single reused myDialog.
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
 * A {@link Fragment} showing a question with a picture and four suggested answers.
 * Use the {@link ChoicePictureQuestion#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChoicePictureQuestion extends Fragment {
    /**
     * Bundle keys for the factory arguments; param1 holds the question id and param2 its number,
     * as passed by the newInstance calls in this class.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    public static final String TAG = "ChoiceFragment";
    private String mParam1;
    private String mParam2;
    /**
     * The correct answer text that each button's label is compared against; it is set in
     * SetupSuggestions and again in InitializeModel.
     */
    public String answerString;
    public String explanationString;
    /**
     * The question number, set by InitializeModel after the buttons exist; click handlers and
     * popups read it only at tap time, by which point it holds the real value.
     */
    public int cNbr=0;
    /**
     * The question's level as a decimal string, parsed back to int when star counts and the next
     * level are computed.
     */
    public String cLevel;
    /**
     * Stays null until a load started by prepareAd succeeds, and is reset to null if that load
     * fails.
     */
    private InterstitialAd mInterstitialAd;
    // Runs an answer's delayed steps; they are dropped when the view goes.
    private final Handler handler = new Handler();

    /**
     * Set only when the host context implements the listener interface, so it may remain null.
     */
    private OnFragmentInteractionListener mListener;
    public TextView cTitle;
    public GridLayout cSuggestions;
    public ImageView cPicture;
    /***popup */
    Dialog myDialog;
    List<Button> buttons = new ArrayList<>();


    public ChoicePictureQuestion() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChoicePictureQuestion.
     */
    public static ChoicePictureQuestion newInstance(String param1, String param2) {
        // Only the first two keys are filled; the third key is never written here.
        ChoicePictureQuestion fragment = new ChoicePictureQuestion();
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
        // Starts the mobile ads SDK each time the fragment is created; the completion callback
        // does nothing.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });
    }
    /**
     * Removes whatever fragment currently sits in flContent, which may be this one, before a
     * replacement is committed; an empty container is skipped.
     */
    public void clearFlcontent(){
        /** remove m fragment flcontent.*/
        FragmentManager mFragmentman =getFragmentManager();
        Fragment mFrag =mFragmentman.findFragmentById(R.id.flContent);
        if(mFrag != null)
            mFragmentman.beginTransaction().remove(mFrag).commit();
    }
    /**
     * Fills and shows the win/lose popup used for a wrong tap, where it is called with "lose" and
     * "choice"; `win` and `question` are compared with equals, so neither may be null.
     */
    public void ShowPopup(View v, String win, String question){

        // Setting the layout again discards the views and listeners left from any earlier popup on
        // the shared dialog.
        myDialog.setContentView(R.layout.popup_winlose);
        TextView txtclose;
        TextView text;
        ImageView image;
        LinearLayout layoutDialog;


        text = myDialog.findViewById(R.id.textWinLose);
        image = myDialog.findViewById(R.id.imageWinLose);
        txtclose = myDialog.findViewById(R.id.txtclose);
        layoutDialog = myDialog.findViewById(R.id.layoutdialog);


        if(win.equals("win"))
        {

            SharedPreferences sharedPreferences = getActivity().getApplicationContext()
                    .getSharedPreferences("USER", Context.MODE_PRIVATE);

            // "number" is the last question number that earned points; a stored number below cNbr
            // shows the points text, otherwise the plain win text.
            if(sharedPreferences.getInt("number",0) < cNbr) {

                text.setText(R.string.plus5point);
            }else{

                text.setText(getString(R.string.youwin));
            }
            if(question.equals("simple"))
                Glide.with(getContext()).load(R.drawable.win1).into(image);
            if(question.equals("choice")){
                Glide.with(getContext()).load(R.drawable.win3).into(image);
                Button continueb = myDialog.findViewById(R.id.btnPay);
                /**** Change button text and the click event */
                continueb.setText(R.string.back);
                // For the "choice" variant, the button goes straight to question cNbr + 1 instead
                // of only closing the dialog.
                continueb.setOnClickListener(view -> {

                    int type =1;// 1 for simpleQuestion
                    int nbr = cNbr;
                    DBHelper.Question question1 = ((BaseActivity)getActivity()).getDbHelper().getByNbr(nbr+1);
                    Fragment fragment = null;
                    if(question1 != null) {

                        // Category strings map to type 0, 1 or 2; any other category,
                        // "choicepicture" included, becomes -1, which leaves fragment null, so
                        // only the dialog closes.
                        switch (question1.getCategory()){
                            case "choice":
                                type = 0;
                                break;
                            case "simple":
                                type = 1;
                                break;
                            case "picture":
                                type = 2;
                                break;
                            default:
                                type = -1;
                        }
                        switch (type){
                            case 0 :
                                fragment = ChoiceQuestion.newInstance(String.valueOf(question1.getId()),String.valueOf(question1.getNbr()));
                                break;
                            case 1:
                                fragment = SimpleQuestion.newInstance(String.valueOf(question1.getId()),String.valueOf(question1.getNbr()),"next");
                                break;
                            case 2:
                                fragment = PictureQuestion.newInstance(String.valueOf(question1.getId()),String.valueOf(question1.getNbr()));
                                break;
                            default: fragment =null;
                        }

                        if (fragment != null) {
                            clearFlcontent();
                            FragmentManager transaction = getFragmentManager();
                            transaction.beginTransaction().replace(R.id.flContent, fragment).commit();
                        }
                    }
                    myDialog.dismiss();
                });
            }
            if(question.equals("picture"))
                Glide.with(getContext()).load(R.drawable.win3).into(image);

        }else{
            // A lose uses the red background, and its button only dismisses the dialog; the money
            // deduction is done by the caller.
            layoutDialog.setBackgroundResource(R.drawable.backwrong);
            text.setText(getString(R.string.lose7oints));
            Glide.with(getContext()).load(R.drawable.lose).into(image);
            Button continueb = myDialog.findViewById(R.id.btnPay);
            /**** Change button text and the click event */
            continueb.setText(R.string.back);
            continueb.setOnClickListener(view -> myDialog.dismiss());
        }
        txtclose.setText("X");
        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        // The transparent window background lets the layout's own rounded shape show instead of
        // the default dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choicepicture_question, container, false);
        cTitle = view.findViewById(R.id.cTitle);
        cSuggestions = view.findViewById(R.id.cSuggestions);
        cPicture = view.findViewById(R.id.cpicture);
        // The dialog is built here, with the view, so any popup must come after onCreateView.
        myDialog = new Dialog(getContext());
        // param1 is parsed as an integer and looked up as a question id. A null or non-numeric
        // param1 throws NumberFormatException. If no question matches, the fragment shows an empty
        // layout.
        DBHelper.Question question = ((BaseActivity)getActivity()).getDbHelper().getById(Integer.parseInt(mParam1));
        if(question!=null){
            InitializeModel(question);
        }

        // The root view has to be focusable and hold focus, or the key listener below never
        // receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Back returns to the level list for cLevel rather than popping to the previous
                // screen; returning true consumes the event.
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    int level = Integer.parseInt(mParam2)/10;
                    // The whole back stack is popped, whatever it holds, before the level list is
                    // shown.
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    clearFlcontent();
                    Fragment newItem = ItemFragment.newInstance(cLevel,"s");
                    FragmentManager mFragmentman =getFragmentManager();
                    // The "ItemFragment" tag marks the list fragment placed in flContent.
                    mFragmentman.beginTransaction().replace(R.id.flContent, newItem, "ItemFragment").commit();

                    return true;
                }
                return false;
            }
        } );
        return  view;
    }

    /**
     * Returns a copy of the array without the element at the given index.
     *
     * @param arr   the source array
     * @param index the index of the element to remove
     * @return the new array, or the original one if the index is out of range
     */
    public static String[] removeTheElement(String[] arr, int index)
    {
        // If the array is empty
        // or the index is not in array range
        // return the original array
        if (arr == null || index < 0
                || index >= arr.length) {

            // A null array or an out-of-range index is returned unchanged, so a bad index never
            // shrinks the array.
            return arr;
        }

        // Create another array of size one less
        String[] anotherArray = new String[arr.length - 1];

        // Copy every element except the one at index
        for (int i = 0, k = 0; i < arr.length; i++) {

            // If the index is
            // the place where the element is to be removed
            // then skip it
            if (i == index) {
                continue;
            }

            // k advances only for kept elements; for example, ["a","b","c","d"] with index 1
            // copies to ["a","c","d"].
            anotherArray[k++] = arr[i];
        }

        // return the resultant array
        return anotherArray;
    }

        /**
         * Builds four answer buttons in the grid, with the correct answer and the three
         * distractors placed at random positions.
         */
        private void SetupSuggestions(String ans ,String ch1,String ch2,String ch3){

        String[] suggest;
        // Button size is 150×100 dp converted to pixels; at density 2.0 that is 300×200 px.
        int widthPixel = (int)(150 * getContext().getResources().getDisplayMetrics().density);
        int heightPixel = (int)(100 * getContext().getResources().getDisplayMetrics().density);

            answerString = ans;//answer is first element
            suggest = new String[4];
            suggest[0]=ans;
            suggest[1]=ch1;
            suggest[2]=ch2;
            suggest[3]=ch3;

            // The grid gets 2 columns and 2 rows, so the four buttons fill it in row order.
            cSuggestions.setAlignmentMode(GridLayout.ALIGN_MARGINS);
            cSuggestions.setColumnCount(2);
            cSuggestions.setRowCount(2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT

            );
            params.bottomMargin=40;
            params.topMargin=25;
            params.gravity= Gravity.CENTER;
            cSuggestions.setLayoutParams(params);


            // The loop must run exactly four times to match the four entries in suggest; a fifth
            // pass would call nextInt(0) and throw.
            for (int i = 0; i < 4; i++) {
            Button btnTag = new Button(getContext());
            btnTag.setTypeface(ResourcesCompat.getFont(getContext(), R.font.boutros));
            btnTag.setPadding(3,3,3,3);
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                    widthPixel,
                    heightPixel
            );
            layoutParams.topMargin = 40;
            layoutParams.bottomMargin = 10;
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 20;

            btnTag.setLayoutParams(layoutParams);

            // pick a random remaining suggestion for this button
            Random rand = new Random();
            // Drawing a random index from the remaining entries and then removing it shuffles
            // without repeats; lengths go 4, 3, 2, 1, so each suggestion lands on exactly one
            // button.
            int rand_int1 = rand.nextInt(suggest.length);
            String value = suggest[rand_int1];
            btnTag.setText("" + value);
                suggest= removeTheElement(suggest,rand_int1);
            btnTag.setBackgroundResource(R.drawable.buttonsuggest2);
                // Ids 0 to 3 follow grid position and say nothing about which button is correct.
                btnTag.setId(i);
            btnTag.setTextSize(15);
                char[] charactersString = answerString.toCharArray();
                btnTag.setOnClickListener((View view) -> {
                    // Correctness is plain text equality with answerString, so a distractor whose
                    // text equals the answer also counts as correct.
                    if (btnTag.getText().equals(answerString)) {
                        // A right answer waits 1 s, turns the button green, spins it and plays the
                        // sound, then after another 1 s opens the win popup; onDestroyView cancels
                        // any of these steps still pending.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                SharedPreferences sharedPreferences = getActivity().getApplicationContext()
                                        .getSharedPreferences("USER", Context.MODE_PRIVATE);
                                btnTag.setBackgroundResource(R.drawable.buttonchoicecorrect);
                                btnTag.animate().rotation(360);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        ShowPopupWinLose(getView(), "win","picture");

                                    }
                                }, 1000);
                                // Each player releases itself when playback completes, so repeated
                                // taps do not keep players alive.
                                MediaPlayer mp2 = MediaPlayer.create(getContext(), R.raw.corrext);
                                mp2.setOnCompletionListener(MediaPlayer::release);
                                mp2.start();

                            }
                        }, 1000);

                    } else {

                        // A wrong answer waits 1 s, logs, and after a further 1 s shows the lose
                        // popup, plays the sound and deducts points.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Log.i("Failed", "Failed");
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        ShowPopup(getView(), "lose", "choice");
                                        MediaPlayer mp2 = MediaPlayer.create(getContext(), R.raw.wrong);
                                        mp2.setOnCompletionListener(MediaPlayer::release);
                                        mp2.start();
                                        /******* Update the model */
                                        SharedPreferences sharedPreferences = getActivity().getApplicationContext()
                                                .getSharedPreferences("USER", Context.MODE_PRIVATE);
                                        // Money defaults to 50 when unset; a balance below
                                        // POINTSLOST is set to 0 rather than going negative, so
                                        // money 3 with a larger POINTSLOST becomes 0.
                                        int money = sharedPreferences.getInt("money", 50);
                                        int newmoney = 0;
                                        if (money >= Util.POINTSLOST)
                                            newmoney = money - Util.POINTSLOST;
                                        // The activity's money counter is updated immediately,
                                        // while the new balance is written through the
                                        // asynchronous apply().
                                        TextView view = getActivity().findViewById(R.id.money);
                                        view.setText(Integer.toString(newmoney));
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putInt("money", newmoney);
                                        editor.apply();
                                    }
                                }, 1000);
                            }
                        }, 1000);

                    }
                });
                // Passing i as the index keeps the grid order the same as creation order.
                cSuggestions.addView(btnTag, i);
        }
    }

    /**
     * Shows the result popup after a tap; "win" awards points and offers the next question, "lose"
     * returns to the level list, and any other value leaves the default button untouched.
     */
    public void ShowPopupWinLose(View view, String win, String question){

        myDialog.setContentView(R.layout.popup_winlose);
        TextView txtclose;
        TextView text;
        TextView explanation;
        ImageView image;
        Button btnPay;

        text = myDialog.findViewById(R.id.textWinLose);
        explanation = myDialog.findViewById(R.id.textExplanation);
        image = myDialog.findViewById(R.id.imageWinLose);
        btnPay = myDialog.findViewById(R.id.btnPay);
        txtclose = myDialog.findViewById(R.id.txtclose);

        // Making the dialog non-cancelable disables dismissal by back key; the flag stays on the
        // shared dialog for later popups, since nothing here resets it.
        myDialog.setCancelable(false);
        SharedPreferences sharedPreferences = getActivity().getApplicationContext()
                .getSharedPreferences("USER", Context.MODE_PRIVATE);
        btnPay.setText(R.string.nextquestion);
        if(win.equals("win"))
        {
            // An explanation that is null or only whitespace hides the view completely instead of
            // showing an empty area.
            if(explanationString==null||explanationString.trim().isEmpty()){
                explanation.setVisibility(View.GONE);
            }else{
                explanation.setVisibility(View.VISIBLE);
                explanation.setText(explanationString);
            }

            SharedPreferences pref = getActivity().getApplicationContext()
                    .getSharedPreferences("USER", Context.MODE_PRIVATE);
            int money = pref.getInt("money",50);

            /*****Points are only given the first time a question is answered */
            if(Util.loadPref(getContext(),cNbr)!=1) {
                // Points are added only while loadPref for this question is not 1; savePref below
                // then stores 1, so answering the same question again shows the plain win text and
                // adds nothing.
                text.setText(R.string.plus5point);
                money = money + Util.POINTSADDED;
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("money", money);
                editor.putInt("number", cNbr);
                editor.apply();
                TextView moneyTextView = getActivity().findViewById(R.id.money);
                moneyTextView.setText(String.valueOf(money));
            }
            else
                text.setText(R.string.youwin);
            Util.savePref(getContext(),String.valueOf(cNbr),1);
            // The star count of level cLevel - 1 indexes this four-element array, so HowMuchStars
            // must return a value from 0 to 3.
            int star =Util.HowMuchStars(getContext(),Integer.parseInt(cLevel)-1);
            int[] result = {R.drawable.youwin1,R.drawable.levelcomplete1star, R.drawable.levelcomplete2stars,R.drawable.levelcomplete1};
            Glide.with(getContext()).load(result[star]).into(image);

            // The next-question button branches on the question number: multiples of 10 close a
            // level, and every other number loads question cNbr + 1.
            btnPay.setOnClickListener(v -> {
                /*******Get the question from the data base */
                int nbr = cNbr+1;
                DBHelper.Question question1 = ((BaseActivity)getActivity()).getDbHelper().getByNbr(nbr);
                Fragment fragment = null;
                boolean gameOver = false;
                // cNbr 20, for example, ends a level; if it equals NUMBEROFQUESTIONS the game-over
                // popup replaces this one on the same dialog, otherwise the back stack is cleared
                // and a level list opens.
                if(cNbr%10==0) {
                    if(cNbr==Util.NUMBEROFQUESTIONS) {
                        /*****Game over */
                        gameOver = true;
                        myDialog.dismiss();
                        ShowPopupnGameOver();
                    }else{
                        clearFlcontent();
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        // The star count of the level just finished, cLevel - 1 as in the image
                        // above.
                        if(Util.HowMuchStars(getContext(),Integer.valueOf(cLevel) - 1)==0) {

                            // With zero stars for the finished level, the same level's list opens
                            // again so it can be replayed.
                            Fragment newItem = ItemFragment.newInstance(cLevel,"s");
                            FragmentManager mFragmentman =getFragmentManager();
                            mFragmentman.beginTransaction().replace(R.id.flContent, newItem, "ItemFragment").commit();
                        }

                        else{

                            // When the level has stars, the next level's list opens.
                            Fragment newItem = ItemFragment.newInstance(String.valueOf(Integer.parseInt(cLevel) + 1),"s");
                            FragmentManager mFragmentman =getFragmentManager();
                            mFragmentman.beginTransaction().replace(R.id.flContent, newItem, "ItemFragment").commit();
                        }

                        myDialog.dismiss();
                    }
                }
                else {
                    // The next question's category picks its fragment type; an unmatched category
                    // leaves fragment null, so nothing replaces the current screen.
                    switch (question1.getCategory()) {
                        case "choice":
                            fragment = ChoiceQuestion.newInstance(String.valueOf(question1.getId()), String.valueOf(question1.getNbr()));
                            break;
                        case "simple":
                            fragment = SimpleQuestion.newInstance(String.valueOf(question1.getId()), String.valueOf(question1.getNbr()), "next");
                            break;
                        case "picture":
                            fragment = PictureQuestion.newInstance(String.valueOf(question1.getId()), String.valueOf(question1.getNbr()));
                            break;
                        case "choicepicture":
                            fragment = ChoicePictureQuestion.newInstance(String.valueOf(question1.getId()), String.valueOf(question1.getNbr()));
                            break;
                    }
                    if (fragment != null) {
                        /**
                         * remove m fragment flcontent.
                         */
                        clearFlcontent();
                        FragmentManager transaction = getFragmentManager();
                        transaction.beginTransaction().replace(R.id.flContent, fragment).commit();

                    }
                }

                // keep the game-over popup open
                if (!gameOver)
                    myDialog.dismiss();
                /**
                 * show an interstitial once the "showads" counter reaches NUMBEROFINTERSTITIAL
                 */
                SharedPreferences sharedPreferences1 = getActivity().getApplicationContext()
                        .getSharedPreferences("USER", Context.MODE_PRIVATE);
                // Each next-question tap either shows the loaded ad and resets "showads" to 0 when
                // it equals NUMBEROFINTERSTITIAL, or increments it; with a threshold of 3, for
                // instance, the ad runs on every fourth tap.
                int showads = sharedPreferences1.getInt("showads", 0);
                if (showads == Util.NUMBEROFINTERSTITIAL) {
                    // If the preload has not finished or has failed, the counter is reset anyway,
                    // and no ad appears this round.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(getActivity());
                    }
                    /* Save it */
                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    editor.putInt("showads", 0);
                    editor.apply();
                } else {
                    Log.i("TAG", " Interstitial not loaded");
                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    editor.putInt("showads", showads + 1);
                    editor.apply();
                }
            });
        }
        if(win.equals("lose")){
            text.setText(R.string.lose7oints);
            Glide.with(getContext()).load(R.drawable.lose).into(image);
            // After a loss the button reloads the current level's list; the points were already
            // deducted by the tap handler.
            btnPay.setOnClickListener(v -> {
                clearFlcontent();
                Fragment newItem = ItemFragment.newInstance(cLevel,"s");
                FragmentManager mFragmentman =getFragmentManager();
                mFragmentman.beginTransaction().replace(R.id.flContent, newItem, "ItemFragment").commit();

                myDialog.dismiss();
            });
        }

        txtclose.setText("X");

        txtclose.setOnClickListener(view1 -> myDialog.dismiss());
        // Without a transparent window background the dialog's default frame would show around the
        // custom layout.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();

    }
    /**
     * Shows the final congratulation layout on the shared dialog, whose two buttons only close it;
     * it is reached when the last question, NUMBEROFQUESTIONS, is answered.
     */
    public void ShowPopupnGameOver(){

        myDialog.setContentView(R.layout.popup_congratulation);
        TextView txtclose;
        Button btnFollow;
        ImageView image;

        btnFollow = myDialog.findViewById(R.id.btnPay);
        txtclose = myDialog.findViewById(R.id.txtclose);
        image = myDialog.findViewById(R.id.imageWinLose);
        Glide.with(getContext()).load(R.drawable.levelunlocked).into(image);
        btnFollow.setText(R.string.back);
        btnFollow.setOnClickListener(v -> {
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
     * Fills the views from a database question and prepares the suggestions, state fields and ad
     * preload in sequence.
     */
    private void InitializeModel(DBHelper.Question question){

        cTitle.setText(question.getTitle());
        Glide.with(getContext())
                .load(question.getPicture())
                .into(cPicture);


        // The buttons are built before cNbr and cLevel are assigned; this works because their
        // listeners read those fields only when tapped.
        SetupSuggestions(question.getResponse(), question.getCh1(), question.getCh2(), question.getCh3());
        cNbr = question.getNbr();
        answerString = question.getResponse();
        cLevel = String.valueOf(question.getLevel());
        explanationString = question.getExplanation();
        /**
         * load the interstitial when the "showads" counter has reached NUMBEROFINTERSTITIAL
         */
        SharedPreferences sharedPreferences = getActivity().getApplicationContext()
                .getSharedPreferences("USER", Context.MODE_PRIVATE);
        int showads = sharedPreferences.getInt("showads",0);
        // The ad is preloaded only on the question where the counter has reached the threshold,
        // which is the same tap on which the next-question button will try to show it.
        if(showads==Util.NUMBEROFINTERSTITIAL){
            prepareAd();
        }
    }
    /**
     * Forwards a URI to the host only when onAttach found a listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending runnable, including nested ones that were posted by
        // steps which already ran.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows a network notice on the shared dialog; both buttons only dismiss it.
     */
    public void ShowPopupNetwork(){

        myDialog.setContentView(R.layout.popup_network);
        TextView txtclose;
        TextView text;
        Button btnFollow;

        text = myDialog.findViewById(R.id.textNetwork);
        btnFollow = myDialog.findViewById(R.id.btnPay);
        txtclose = myDialog.findViewById(R.id.txtclose);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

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
     * Interstitial Ads Methods
     */
    public  void prepareAd(){
        // Loading is asynchronous; mInterstitialAd is filled only in the callback, so a tap that
        // comes first finds it null.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Callback for activities that want to receive interaction events
     * from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by a host context that wants URIs from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
