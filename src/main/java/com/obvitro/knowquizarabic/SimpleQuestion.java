/*
 * Shows one quiz question whose answer the player spells by tapping letter buttons. The question
 * comes from the database by id, and its answer, with spaces removed, becomes a row of empty slots
 * plus 16 shuffled letter buttons that mix the answer with random filler letters. Taps move
 * letters into the first empty slot and back out again. Once every slot holds a letter, the joined
 * text is compared with the answer. Points kept under "money" in the "USER" preferences pay for
 * help popups and grow on a first correct solve. The single reused dialog then leads to the next
 * question, the level list or a game-over popup, and can show an interstitial ad.
 */
package com.obvitro.knowquizarabic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A simple {@link Fragment} subclass.
 * Shows a question whose answer is built from letter buttons.
 * Loads the question from the database using the number passed in the arguments.
 */
public class SimpleQuestion extends Fragment {
    /**
     * Bundle keys for the three string arguments that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    public static final String TAG = "SimpleFragment";

    /**
     * Question id as text; onCreateView parses it with Integer.parseInt, so a value that is not a
     * number throws there.
     */
    private String mParam1;
    /**
     * Question number as text, parsed only inside the back-key handler.
     */
    private String mParam2;
     public ImageView sHelp;
    private String KEY_NEXT;
    /**
     * Third argument; the win popup passes "next" when it opens the following simple question.
     */
    private String nextback;
    /**
     * Set only by a successful prepareAd load and cleared on a failed one, so the win popup shows
     * an ad only when one has arrived.
     */
    private InterstitialAd mInterstitialAd;
    // Runs an answer's delayed steps; they are dropped when the view goes.
    private final Handler handler = new Handler();

    private OnFragmentInteractionListener mListener;


    public TextView sQuestion;
    public TextView sDelete3Letters;
    public TextView sShow1Letter;
    public TextView saskFriend;
    public TextView finalanswer;
    public LinearLayout sResponseButton;
    public LinearLayout sSuggestions;
    public LinearLayout layouthelp;
    public TextView sTitle;
    /**
     * Question number from the model. Its multiples of ten mark the end of a level, and it is the
     * key for the solved flag kept through Util.
     */
    public int cNbr = 0;

    /**
     * Answer with spaces removed; its length gives the number of slots and the text that
     * VerifyAnswer expects.
     */
    public String answerString;
    /**
     * Answer as stored, spaces included, shown in full by the see-answer help.
     */
    public String answerStringFull;
    public String explanationString;
    /**
     * Filler letters appended in SetupAllSuggestions, one per padding step; DeleteThreeLetters
     * picks from these.
     */
    public String wrongLetters = "";
    /**
     * Level number as text, used to reopen the level list and to look up stars at index level
     * minus one.
     */
    public String cLevel;

    /**
     * Answer slots in display order: index i holds the button with id 120 + i, so scans over the
     * first answerString.length() entries read the answer from left to right.
     */
    List<Button> buttons = new ArrayList<Button>();
    /**
     * One dialog shared by every popup; each popup calls setContentView on it, which replaces
     * whatever the previous popup showed.
     */
    Dialog myDialog;


    public SimpleQuestion() {
        // Required empty public constructor
    }

    /**
     * Packs the three strings into the arguments Bundle so they are restored with the fragment;
     * onCreate copies them into fields.
     */
    public static SimpleQuestion newInstance(String param1, String param2, String param3) {
        SimpleQuestion fragment = new SimpleQuestion();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the arguments into fields before onCreateView needs mParam1, then starts the mobile
     * ads library with a listener that does nothing on completion.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            nextback = getArguments().getString(ARG_PARAM3);

        }
         MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });





    }

    /**
     * Finds every view first, because InitializeModel fills sTitle, sQuestion and the letter rows,
     * and the help listeners open myDialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_simple_question, container, false);
        sTitle = view.findViewById(R.id.sTitle);
        sQuestion = view.findViewById(R.id.sQuestion);
        // Holds the answer slots added by SetupAllSuggestions, in slot order.
        sResponseButton = view.findViewById(R.id.sResponseButtons);

        sSuggestions = view.findViewById(R.id.sSuggestions);

        sShow1Letter = view.findViewById(R.id.ShowOneLetterp);
        sDelete3Letters = view.findViewById(R.id.Delete3Letterp);
        saskFriend = view.findViewById(R.id.askFriend);
        layouthelp = view.findViewById(R.id.layouthelp);
        finalanswer = view.findViewById(R.id.ShowFinalAnswer);

        // Vertical so the two rows of eight suggestion buttons stack one above the other.
        sSuggestions.setOrientation(LinearLayout.VERTICAL);

        sHelp = view.findViewById(R.id.helpp);
        myDialog = new Dialog(getContext());
        DBHelper dbHelper = ((BaseActivity) getActivity()).getDbHelper();


        // param1 must parse as an int and is looked up as a question id. When no question
        // comes back, the views stay unfilled.
        DBHelper.Question model = dbHelper.getById(Integer.parseInt(mParam1));

        if (model != null)
            InitializeModel(model);

        //click the help button
        sHelp.setOnClickListener(view1 -> ShowPopupShowAnswer(view, "show", "simple"));
        // Reveal-one-letter help costs 20 points and remove-three-letters help costs 30; both are
        // handled by ShowPopupShowDelete and told apart by the mode string.
        sShow1Letter.setOnClickListener(view12 -> ShowPopupShowDelete(view, "show", "simple"));
        sDelete3Letters.setOnClickListener(view13 -> ShowPopupShowDelete(view, "delete", "simple"));
        // Shares a screenshot of the activity content through the system chooser.
        saskFriend.setOnClickListener(view14 -> ShareScreenshot());

// Now that we've got the view we can focus it...
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // And assign a listener to it
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so the activity does not handle it as well;
                // other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Handling the back click here
                    clearFlcontent();

                    int nbrlevel = Integer.parseInt(mParam2)/10;
                    // Pops the whole back stack, whatever it holds, before the level list is shown.
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // Navigate to Fragment
                    ItemFragment profileFragment = ItemFragment.newInstance(cLevel, "s");
                    getFragmentManager().beginTransaction()
                            .replace(R.id.flContent, profileFragment, "ItemFragment")
                            .commit();


                    return true;
                } else {
                    return false;
                }
            }
        });

        return view;
    }

    /**
     * Removes whatever fragment sits in flContent, if any; the removal is committed as a
     * transaction, so it runs asynchronously like the replace that follows it in each caller.
     */
    public void clearFlcontent() {
        FragmentManager fm = getFragmentManager();

        Fragment fragment = (fm.findFragmentById(R.id.flContent));
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }
    }

    //Create buttons letters
    private void SetupAllSuggestions(String answerString) {
        // Builds the answer slots and the two rows of suggestion buttons. It stores answerString
        // for the later checks and appends filler letters to wrongLetters.
        int allWidth, width;
        Random rand = new Random();
        // Letter table used for filler; the draw below can reach only its first 26 entries.
        char[] supportedLetters = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u062f\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0630\u0626\u0621\u0624\u0631\u0644\u0627\u0649\u0629\u0648\u0632\u0638"
                .toCharArray();
        int nb_letters = answerString.length();
        String allButtons = answerString;
        Button buttonResponse;
        this.answerString = answerString;
        float scale = getContext().getResources().getDisplayMetrics().density;
        width = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        int suggestionWidth1 = (int) (42 * getContext().getResources().getDisplayMetrics().density);
        int baseResponseButtonID = 120;

        //Add random chars up to 16
        while (allButtons.length() - 1 < 15) {
            // Pads until the pool holds 16 letters. A 5-letter answer gets 11 filler letters,
            // which are added both to the pool and to wrongLetters; an answer of 16 or more
            // letters gets none, so wrongLetters stays empty.
            int randomid = rand.nextInt(26);
            char randomLetter = supportedLetters[randomid];
            allButtons = allButtons + randomLetter;
            wrongLetters = wrongLetters + randomLetter;
        }

        //Start creating buttons
        for (int i = baseResponseButtonID; i < nb_letters + baseResponseButtonID; i++) {
            // Slots narrow as the answer grows. At density 2.0 with 5 letters, width is 80 px,
            // allWidth is (5 + 2) × 2 = 14 px, and each slot is 66 px wide and 80 px tall.
            allWidth = (int) ((nb_letters + 2) * getContext().getResources().getDisplayMetrics().density);
            buttonResponse = new Button(getContext());
            buttonResponse.setLayoutParams(new LinearLayout.LayoutParams(width - allWidth, width));

            buttonResponse.setBackgroundResource(R.drawable.buttonsuggest);
            buttonResponse.setTypeface(ResourcesCompat.getFont(getContext(), R.font.boutros));
            buttonResponse.setPadding(0, 0, 0, 0);
            buttonResponse.setTextSize(18);
            buttonResponse.setText("");
            //set an ID
            buttonResponse.setId(i);
            // The list order matches the id order 120, 121, …, which ReplaceButton, VerifyAnswer
            // and ShowOneLetter rely on.
            buttons.add(buttonResponse);
            sResponseButton.addView(buttonResponse);
        }
        //Shuffle the string
        String shuffled = shuffleString(allButtons);
        // The shuffled pool is at least 16 characters long, so letters[0] to letters[15] all exist
        // for the two rows.
        char letters[] = shuffled.toCharArray();
        int j;
        LinearLayout rowAnswer;
        // Builds two rows. Row 0 holds buttons with ids 100–107 taking shuffled letters 0–7, and
        // row 1 holds ids 108–115 taking letters 8–15.
        for (j = 0; j < 2; j++) {
            rowAnswer = new LinearLayout(getContext());
            rowAnswer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 135));
            rowAnswer.setGravity(Gravity.CENTER);
            rowAnswer.setPadding(0, 3, 0, 3);
            if (j == 0) {
                for (int i = 100; i < 108; i++) {
                    Button buttonSuggestion = new Button(getContext());
                    buttonSuggestion.setTypeface(ResourcesCompat.getFont(getContext(), R.font.boutros));
                    buttonSuggestion.setTextColor(getResources().getColor(R.color.colorPrimarya));
                    buttonSuggestion.setBackgroundResource(R.drawable.buttonsuggest2);
                    buttonSuggestion.setPadding(0, 0, 0, 0);
                    buttonSuggestion.setTextSize(20);
                    buttonSuggestion.setMinWidth(110);

                    buttonSuggestion.setLayoutParams(new LinearLayout.LayoutParams(suggestionWidth1, suggestionWidth1));
                    buttonSuggestion.setText((letters[i - 100]) + "");
                    buttonSuggestion.setId(i);

                    // Carries the button's own id plus 20 into Answers, which subtracts 20 again;
                    // suggestion 103 becomes 123 and then 103, so the slot can restore that
                    // suggestion button when tapped.
                    int finalid = i + 20;
                    rowAnswer.addView(buttonSuggestion);
                    // The letter moves only when an empty slot exists; the emptied button is
                    // hidden and disabled. A second scan then checks whether the slots are now
                    // full, and if so the answer is verified, also on taps that come after the
                    // slots are already full.
                    buttonSuggestion.setOnClickListener(v -> {
                        int id = ReplaceButton();
                        if (id != -1) {
                            Answers(buttonSuggestion.getText().toString(), finalid, getView());
                            buttonSuggestion.setText("");
                            buttonSuggestion.setEnabled(false);
                            buttonSuggestion.setVisibility(View.INVISIBLE);


                        }
                        id = ReplaceButton();
                        if (id == -1)
                            VerifyAnswer(getView());
                    });
                }
            }
            else {
                // Same set-up as row 0, for shuffled letters 8 to 15.
                for (int i = 108; i < 116; i++) {
                    Button buttonSuggestion = new Button(getContext());
                    buttonSuggestion.setTypeface(ResourcesCompat.getFont(getContext(), R.font.boutros));
                    buttonSuggestion.setTextColor(getResources().getColor(R.color.colorPrimarya));
                    buttonSuggestion.setBackgroundResource(R.drawable.buttonsuggest2);
                    buttonSuggestion.setPadding(0, 0, 0, 0);
                    buttonSuggestion.setTextSize(20);
                    buttonSuggestion.setMinWidth(110);
                    buttonSuggestion.setLayoutParams(new LinearLayout.LayoutParams(suggestionWidth1, suggestionWidth1));
                    buttonSuggestion.setText((letters[i - 100]) + "");
                    buttonSuggestion.setVisibility(View.VISIBLE);
                    buttonSuggestion.setId(i);
                    int finalid = i + 20;
                    rowAnswer.addView(buttonSuggestion);
                    char sans[] = answerString.toCharArray();
                    buttonSuggestion.setOnClickListener(v -> {
                                int id = ReplaceButton();
                                if (id != -1) {
                                    Answers(buttonSuggestion.getText().toString(), finalid, getView());
                                   buttonSuggestion.setText("");
                                   buttonSuggestion.setEnabled(false);
                                    buttonSuggestion.setVisibility(View.INVISIBLE);

                                }


                                id = ReplaceButton();

                                if (id == -1)
                                    VerifyAnswer(getView());
                            }
                    );

                }
            }
            // Each row is added to the vertical container only after its eight buttons are in
            // place.
            sSuggestions.addView(rowAnswer);

        }
    }

    /**
     * Puts the characters into a list, shuffles them with Collections.shuffle and joins them
     * again, so the result keeps the same letters and length in a random order; an empty string
     * comes back empty.
     */
    public static String shuffleString(String input) {
        List<Character> characters = new ArrayList<Character>();
        for (char c : input.toCharArray()) {
            characters.add(c);
        }
        StringBuilder output = new StringBuilder(input.length());
        Collections.shuffle(characters);
        for (char c : characters) {
            output.append(c);
        }
        return output.toString();
    }

    /**
     * Counts each character, so "abca" gives a→2, b→1, c→1; an empty string gives an empty map.
     */
    private Map<Character, Integer> countCharacters(String input) {
        Map<Character, Integer> characterCount = new HashMap<>();
        for (char c : input.toCharArray()) {
            characterCount.put(c, characterCount.getOrDefault(c, 0) + 1);
        }
        return characterCount;
    }

    /**
     * Compares the two count maps, so "abca" and "caab" match while "abc" and "abcc" do not; the
     * outcome is shown only as a toast.
     */
    private void verifyCharacterMatch(String str1, String str2) {
        Map<Character, Integer> countStr1 = countCharacters(str1);
        Map<Character, Integer> countStr2 = countCharacters(str2);

        if (countStr1.equals(countStr2)) {
            Toast.makeText(getContext(), "Both strings have the exact same characters.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), "Strings do not have the same characters.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Returns a new array one element shorter with the element at index skipped, so {a, b, c} with
     * index 1 gives {a, c}; a null array or an out-of-range index returns the same array
     * unchanged.
     */
    public static char[] removeTheElement(char[] arr, int index) {
        // If the array is empty
        // or the index is not in array range
        // return the original array
        if (arr == null
                || index < 0
                || index >= arr.length) {

            return arr;
        }

        // Create another array of size one less
        char[] anotherArray = new char[arr.length - 1];

        // Copy the elements from starting till index
        // from original array to the other array
        for (int i = 0, k = 0; i < arr.length; i++) {

            // If the index is
            // the index which needs to be removed
            if (i == index) {
                continue;
            }

            anotherArray[k++] = arr[i];
        }

        // return the resultant array
        return anotherArray;
    }


    /**
     * Scans the slots in order and returns the id (120 or above) of the first one whose text the
     * check finds empty. It returns -1 once the scan reaches answerString.length(), meaning every
     * slot is taken; for an empty answer it returns -1 at once.
     */
    private int ReplaceButton() {
        int id = 0;
        for (int i = 0; i < answerString.length() + 30; i++) {
            if (i == answerString.length()) {
                id = -1;
                break;
            }

            Button btn = buttons.get(i);
            if (btn.getText().toString() == "") {
                id = buttons.get(i).getId();
                break;
            }

        }
        return id;
    }

    /**
     * Puts letter ch into the first empty slot, found again through ReplaceButton, and gives that
     * slot a listener that undoes the move.
     */
    private void Answers(String ch, int finalid, View view) {

        char[] test = ch.toCharArray();
        if (ReplaceButton() < ch.length()) {
            sResponseButton.setEnabled(false);
        }


        // Searched in the fragment's root view passed by the caller, where the slot ids 120 and up
        // live.
        Button suggestionButton = view.findViewById(ReplaceButton());


        suggestionButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.boutros));
        suggestionButton.setSingleLine(false);
        suggestionButton.setEllipsize(null);
        suggestionButton.setMaxLines(2);
        suggestionButton.setGravity(Gravity.CENTER);

        suggestionButton.setPadding(10, 10, 10, 10);
        suggestionButton.setTextSize(18);
        suggestionButton.setText(ch);
        // Recovers the id of the suggestion button the letter came from, e.g. 123 − 20 = 103.
        int replaceid = finalid - 20;


        // Each fill replaces the slot's earlier listener. Tapping a filled slot empties it and
        // shows, enables and refills the source suggestion button, so the slot becomes a target
        // for the next letter again.
        suggestionButton.setOnClickListener(v -> {
            suggestionButton.setText("");
            Button suggestionToEnable = view.findViewById(replaceid);
            suggestionToEnable.setText(ch);
            suggestionToEnable.setEnabled(true);
            suggestionToEnable.setVisibility(View.VISIBLE);
        });


    }

    /**
     * Joins the slot texts from left to right and compares them with answerString. On a match the
     * slots turn to the correct background and rotate after one second, and the win popup opens
     * one second after that. On a mismatch only the wrong sound plays, and the letters stay in
     * their slots for the player to tap back out.
     */
    private void VerifyAnswer(View view) {
        String allanswer = "";
        for (int i = 0; i < answerString.length(); i++) {
            allanswer = allanswer + buttons.get(i).getText();
        }
        if (allanswer.equals(answerString)) {

            // Both delayed steps run on the fragment's handler, which onDestroyView clears, so
            // they cannot fire after the view is gone.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Context contt;
                    contt = getActivity().getApplicationContext();
                    SharedPreferences prefs = contt.getSharedPreferences("USER", Context.MODE_PRIVATE);
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.setDuration(2000);
                    animation.setBackgroundColor(R.drawable.buttonchoicecorrect);


                    final RotateAnimation r1 = new
                            RotateAnimation(0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    r1.setDuration(2000);
                    r1.setInterpolator(new LinearInterpolator());

                    for (int i = 0; i < sResponseButton.getChildCount(); i++) {
                        View child = sResponseButton.getChildAt(i);
                        child.animate().rotation(360);
                        child.setBackgroundResource(R.drawable.buttonchoicecorrect);
                    }
                    // Nested delay: the win popup appears two seconds after the last letter was
                    // placed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ShowPopupWinLose(getView(), "win", "picture");
                        }
                    }, 1000);
                    // Each MediaPlayer frees itself in its completion listener once the sound has
                    // played.
                    MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.corrext);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }, 1000);

        } else {
            MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.wrong);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
    }

    /**
     * Same check as VerifyAnswer, but a match reacts at once without the first one-second delay,
     * and an incomplete or wrong answer plays nothing; it runs after a letter is revealed, so a
     * reveal that completes the answer still wins.
     */
    private void VerifyLetter(View view) {
        String allanswer = "";


        MediaPlayer mp = null;
        for (int i = 0; i < answerString.length(); i++) {
            allanswer = allanswer + buttons.get(i).getText();
        }
        if (allanswer.equals(answerString)) {
            SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(2000);
            animation.setBackgroundColor(R.drawable.buttonchoicecorrect);
            final RotateAnimation r1 = new
                    RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            r1.setDuration(2000);


            r1.setInterpolator(new LinearInterpolator());

            for (int i = 0; i < sResponseButton.getChildCount(); i++) {
                View child = sResponseButton.getChildAt(i);

                child.animate().rotation(360);
                child.setBackgroundResource(R.drawable.buttonchoicecorrect);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShowPopupWinLose(getView(), "win", "picture");
                }
            }, 1000);
            mp = MediaPlayer.create(getContext(), R.raw.corrext);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
    }


    /**
     * Fills the shared dialog with the win or lose content and wires its buttons. The dialog
     * cannot be cancelled, so back or an outside tap does not close it; only X or the next button
     * does.
     */
    public void ShowPopupWinLose(View v, String winOrLose, String backActivity) {
        myDialog.setContentView(R.layout.popup_winlose);

        TextView txtClose;
        Button nextScreen;
        TextView textWinLose;
        ImageView imageWinLose;
        TextView textExplanation;

        textWinLose = myDialog.findViewById(R.id.textWinLose);
        textExplanation = myDialog.findViewById(R.id.textExplanation);

        imageWinLose = myDialog.findViewById(R.id.imageWinLose);
        nextScreen = myDialog.findViewById(R.id.btnPay);
        txtClose = myDialog.findViewById(R.id.txtclose);
        myDialog.setCancelable(false);
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
        nextScreen.setText(R.string.nextquestion);
        // Hides the explanation text when it is null or blank and shows it otherwise.
        if (winOrLose.equals("win")) {

            if(explanationString == null || explanationString.trim().isEmpty()) {
                textExplanation.setVisibility(View.GONE);
            } else {
                textExplanation.setVisibility(View.VISIBLE);
                textExplanation.setText(explanationString);
            }

            // A missing "money" key counts as 50 points.
            int money = prefs.getInt("money", 50);
            // A stored value of 1 for this question means it was solved before: the player then
            // sees the plain win text and gets no points. Otherwise Util.POINTSADDED is added and
            // saved with the question number, and the money view in the activity is updated.
            if (Util.loadPref(getContext(),cNbr) != 1) {
                textWinLose.setText(R.string.plus5point);
                money += Util.POINTSADDED;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("money", money);
                editor.putInt("number", cNbr);
                editor.apply();
                TextView moneyTv = getActivity().findViewById(R.id.money);
                moneyTv.setText(String.valueOf(money));
            } else
                textWinLose.setText(R.string.youwin);

            // Marked as solved after the check above, so only the first correct solve of a
            // question pays points.
            Util.savePref(getContext(),String.valueOf(cNbr),1);

            // Uses the star count of the level at index cLevel − 1 to pick one of four images, so
            // the value must be between 0 and 3 or the array lookup throws.
            int x = Util.HowMuchStars(getContext(),Integer.parseInt(cLevel)-1);
            int pic[] = { R.drawable.youwin1,R.drawable.levelcomplete1star,R.drawable.levelcomplete2stars,  R.drawable.levelcomplete1};
            Glide.with(getContext()).load(pic[x])
                    .into(imageWinLose);

            // Looks up question number cNbr + 1 first, but uses it only when the current question
            // does not end a level.
            nextScreen.setOnClickListener(v1 -> {
                Fragment fragment = null;
                boolean gameOver = false;
                int nbr = cNbr + 1;
                DBHelper.Question question = ((BaseActivity) getActivity()).getDbHelper().getByNbr(nbr);
                // Every tenth question closes a level: cNbr 20 leads back to the level lists,
                // while cNbr 21 goes on to question 22. The last question, equal to
                // Util.NUMBEROFQUESTIONS, opens the game-over popup instead.
                if (cNbr % 10 == 0) {
                    if(cNbr == Util.NUMBEROFQUESTIONS) {
                        // gameOver keeps the game-over popup, shown in the same dialog, open.
                        gameOver = true;
                        myDialog.dismiss();
                        ShowPopupnGameOver();
                    } else {
                        // Pops the whole back stack, then shows the list of the level just
                        // finished while it has no stars, and of the next level otherwise.
                        clearFlcontent();

                        getActivity().getSupportFragmentManager().popBackStack((String) null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        if (Util.HowMuchStars(getContext(),Integer.valueOf(cLevel) - 1)==0){
                            ItemFragment profileFragment = ItemFragment.newInstance(cLevel, "s");
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.flContent, profileFragment, "ItemFragment")
                                    .commit();
                        }else {
                            ItemFragment profileFragment = ItemFragment.newInstance(String.valueOf(Integer.parseInt(cLevel) + 1), "s");
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.flContent, profileFragment, "ItemFragment")
                                    .commit();
                        }


                        myDialog.dismiss();
                    }
                } else {
                    // Opens the next question in the fragment type that matches its category. Any
                    // other category leaves fragment null, so nothing is opened, though the dialog
                    // still closes.
                    switch (question.getCategory()) {
                        case "simple":
                            fragment = SimpleQuestion.newInstance(String.valueOf(question.getId()), String.valueOf(question.getNbr()), "next");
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
                        clearFlcontent();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.flContent, fragment)
                                .commit();
                    }
                }
                if (!gameOver)
                    myDialog.dismiss();

                SharedPreferences prefs1 = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);

                // "showads" counts next taps. With a limit of 3, taps finding 0, 1 and 2 store 1,
                // 2 and 3; the next tap finds 3, shows the ad if one loaded and stores 0 either
                // way. InitializeModel starts loading when the count equals the limit, so the ad
                // is fetched while that question is open.
                int ads = prefs1.getInt("showads", 0);
                if (ads == Util.NUMBEROFINTERSTITIAL) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(getActivity());
                    }
                    SharedPreferences.Editor editor = prefs1.edit();
                    editor.putInt("showads", 0);
                    editor.apply();
                } else {
                    Log.i("TAG", " Interstitial not loaded");
                    SharedPreferences.Editor editor = prefs1.edit();
                    editor.putInt("showads", ads + 1);
                    editor.apply();

                }
            });
        }
        // The lose case has no point change or explanation; its button only returns to the current
        // level's list.
        if (winOrLose.equals("lose")) {
            textWinLose.setText(R.string.lose7oints);
            Glide.with(getContext()).load(R.drawable.lose)
                    .into(imageWinLose);

            nextScreen.setOnClickListener(v1 -> {
                clearFlcontent();
                ItemFragment profileFragment = ItemFragment.newInstance(cLevel, "s");
                getFragmentManager().beginTransaction()
                        .replace(R.id.flContent, profileFragment, "ItemFragment")
                        .commit();
                myDialog.dismiss();
            });
        }
        txtClose.setText("X");
        txtClose.setOnClickListener(v1 -> myDialog.dismiss());
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Swaps the shared dialog's content for the congratulation layout; both of its buttons only
     * close the dialog.
     */
    public void ShowPopupnGameOver() {
        myDialog.setContentView(R.layout.popup_congratulation);
        Button btn1;
        TextView txtClose;
        btn1 = myDialog.findViewById(R.id.btnPay);
        txtClose = myDialog.findViewById(R.id.txtclose);
        ImageView imgage = myDialog.findViewById(R.id.imageWinLose);
        Glide.with(getContext()).load(R.drawable.levelunlocked).into(imgage);
        btn1.setText(R.string.back);
        btn1.setOnClickListener(v12 -> myDialog.dismiss());
        txtClose.setText("X");
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * See-the-answer help, which costs 50 points. Any mode other than "show" leaves the popup with
     * the back text and only the X button working.
     */
    public void ShowPopupShowAnswer(View v, String show, String backActivity) {
        myDialog.setContentView(R.layout.popup_answer);
        TextView txtClose;
        Button btnAnswer;
        Button btn1;
        TextView textWinLose;
        ImageView imageWinLose;
        textWinLose = myDialog.findViewById(R.id.textWinLose);
        imageWinLose = myDialog.findViewById(R.id.imageWinLose);
        btnAnswer = myDialog.findViewById(R.id.btnPay);
        txtClose = myDialog.findViewById(R.id.txtclose);
        btn1 = myDialog.findViewById(R.id.btnWatch);
        btnAnswer.setText(R.string.back);
        if (show.equals("show")) {
            Glide.with(getContext()).load(R.drawable.help1)
                    .into(imageWinLose);
            btnAnswer.setText(R.string.lose50point);
            btn1.setText(R.string.watchvideo);
            textWinLose.setText(R.string.seetheanswer);
            SharedPreferences prefs1 = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
            // With 50 or more points the pay button shows and the video button is hidden; below 50
            // the pay button is hidden and the text turns to the no-coins message, so only the
            // rewarded video is offered.
            int money1 = prefs1.getInt("money", 50);
            if (money1 >= 50) {
                btn1.setVisibility(View.GONE);
            } else {
                btn1.setVisibility(View.VISIBLE);
                btnAnswer.setVisibility(View.GONE);
                textWinLose.setText(R.string.nocoins);
                textWinLose.setTextSize(16);

            }

            // Reads the balance again at tap time and subtracts 50. It then hides the whole help
            // row so no further hints can be used and shows the full answer, spaces included,
            // without filling the slots.
            btnAnswer.setOnClickListener(v1 -> {
                Context cont = getActivity().getApplicationContext();
                SharedPreferences prefs = cont.getSharedPreferences("USER", Context.MODE_PRIVATE);
                int money = prefs.getInt("money", 50);
                money = money - 50;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("money", money);
                editor.apply();
                TextView moneyTv = getActivity().findViewById(R.id.money);
                String moneyString = Integer.toString(money);
                moneyTv.setText(moneyString);
                layouthelp.setVisibility(View.GONE);
                finalanswer.setVisibility(View.VISIBLE);
                finalanswer.setText(getString(R.string.theansweris) + "  " + answerStringFull);
                textWinLose.setTextSize(15);
                btnAnswer.setVisibility(View.INVISIBLE);
                myDialog.dismiss();
                MediaPlayer ms;
                ms = MediaPlayer.create(getContext(), R.raw.jingle);
                ms.setOnCompletionListener(MediaPlayer::release);
                ms.start();
            });

            // Hands off to BaseActivity.ShowReward for the rewarded video and closes the popup; no
            // points change here.
            btn1.setOnClickListener(v1 -> {
                ((BaseActivity) getActivity()).ShowReward();
                myDialog.dismiss();

            });
        }
        txtClose.setText("X");
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Reveal-a-letter ("show", 20 points) or remove-three-letters ("delete", 30 points) help; both
     * use the same layout and the same rule that the video button replaces the pay button when the
     * balance is too low.
     */
    public void ShowPopupShowDelete(View v, String ShowDelete, String backActivity) {
        myDialog.setContentView(R.layout.popup_answer);
        TextView txtClose;
        Button btnAnswer;
        Button btn1;
        TextView textWinLose;
        ImageView imageWinLose;


        textWinLose = myDialog.findViewById(R.id.textWinLose);
        imageWinLose = myDialog.findViewById(R.id.imageWinLose);
        btnAnswer = myDialog.findViewById(R.id.btnPay);
        txtClose = myDialog.findViewById(R.id.txtclose);


        btn1 = myDialog.findViewById(R.id.btnWatch);
        btnAnswer.setText(R.string.back);
        Context cont = getActivity().getApplicationContext();
        SharedPreferences prefs = cont.getSharedPreferences("USER", Context.MODE_PRIVATE);

        if (ShowDelete.equals("show")) {
            Glide.with(getContext()).load(R.drawable.help1)
                    .into(imageWinLose);
            btnAnswer.setText(R.string.lose20point);
            textWinLose.setText(R.string.show1Letter);
            int money = prefs.getInt("money", 50);
            if (money >= 20) {
                btn1.setVisibility(View.GONE);
            } else {
                btn1.setVisibility(View.VISIBLE);
                btnAnswer.setVisibility(View.GONE);
                textWinLose.setText(R.string.nocoins);
                textWinLose.setTextSize(16);
                textWinLose.setText(R.string.nocoins);
                textWinLose.setTextSize(16);

            }


            // Reads the balance at tap time, subtracts 20, saves it and updates the money view
            // before the letter is revealed.
            btnAnswer.setOnClickListener(v1 -> {

                int money1 = prefs.getInt("money", 50);
                money1 = money1 - 20;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("money", money1);
                editor.apply();
                TextView moneyTv = getActivity().findViewById(R.id.money);
                String moneyString = Integer.toString(money1);
                moneyTv.setText(moneyString);
                moneyTv.setRotation(360);
                textWinLose.setTextSize(15);
                btnAnswer.setVisibility(View.INVISIBLE);

                ShowOneLetter();
                // Checks right after the reveal, because the revealed letter may have been the
                // last one missing.
                VerifyLetter(v);
                myDialog.dismiss();
                MediaPlayer ms;
                ms = MediaPlayer.create(getContext(), R.raw.jingle);
                ms.setOnCompletionListener(MediaPlayer::release);
                ms.start();
            });

            btn1.setOnClickListener(v1 -> {
                            ((BaseActivity) getActivity()).ShowReward();
                            myDialog.dismiss();

                        }

            );
        }
        if (ShowDelete.equals("delete")) {

            Glide.with(getContext()).load(R.drawable.help1)
                    .into(imageWinLose);
            btnAnswer.setText(R.string.lose30point);
            textWinLose.setText(R.string.delete3letters);

            int money = prefs.getInt("money", 50);
            if (money >= 30) {
                btn1.setVisibility(View.GONE);

            } else {
                btn1.setVisibility(View.VISIBLE);
                btnAnswer.setVisibility(View.GONE);
                textWinLose.setText(R.string.nocoins);
                textWinLose.setTextSize(16);
                textWinLose.setText(R.string.nocoins);
                textWinLose.setTextSize(16);
            }

            // Reads the balance at tap time, subtracts 30 and saves it before three filler buttons
            // are hidden.
            btnAnswer.setOnClickListener(v1 -> {

                int money1 = prefs.getInt("money", 50);
                money1 = money1 - 30;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("money", money1);
                editor.apply();
                TextView moneyTv = getActivity().findViewById(R.id.money);
                String moneyString = Integer.toString(money1);
                moneyTv.setText(moneyString);
                moneyTv.setRotation(360);
                textWinLose.setTextSize(15);
                btnAnswer.setVisibility(View.INVISIBLE);

                // Also hides the delete help control, so this help can be used once per question.
                DeleteThreeLetters();
                myDialog.dismiss();
                MediaPlayer ms;
                ms = MediaPlayer.create(getContext(), R.raw.jingle);
                ms.setOnCompletionListener(MediaPlayer::release);
                ms.start();
            });

            btn1.setOnClickListener(v1 ->
            {
                ((BaseActivity) getActivity()).ShowReward();
                myDialog.dismiss();
            });

        }
        txtClose.setText("X");
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Reveals the letter at a random position of answerString in the slot with id 120 + position;
     * for example, position 2 goes to slot 122. The position is drawn from all slots, filled or
     * not; a letter the player placed there goes back to its suggestion button first. The slot is
     * disabled so the revealed letter stays.
     */
    public void ShowOneLetter() {
        // The slot count must be at least one, since Random.nextInt throws on a bound of zero.
        Random rand = new Random();
        Button button;
        String allanswer = "";
        for (int i = 0; i < answerString.length(); i++) {
            allanswer += buttons.get(i).getText();
        }

        //find the button to open one letter
        //search the button in reponse button

        int randomid = rand.nextInt(answerString.length());
        char letters[] = answerString.toCharArray();
        int id = randomid + 120;
        button = getView().findViewById(id);
        if (button.isEnabled() && button.getText().length() > 0) button.performClick();
        button.setText(String.valueOf(letters[randomid]));
        button.setBackgroundColor(Color.YELLOW);
        button.setEnabled(false);
    }


    /**
     * Picks three different positions in wrongLetters and hides one visible suggestion button for
     * each letter found there. With a 5-letter answer there are 11 filler letters, and the draws
     * use bounds 11, 10 and 9, since each pick is removed. At least three filler letters are
     * needed, which the length limit in InitializeModel keeps whenever this help stays visible.
     */
    public void DeleteThreeLetters() {
        Random rand1 = new Random();
        char alphabet[] = wrongLetters.toCharArray();
        char letters[] = {' ', ' ', ' '};
        // The filler can repeat a letter; if two picks are the same letter, the second pass skips
        // the button already hidden and hides the next visible one showing it.
        for (int i = 0; i < 3; i++) {
            int rnd = rand1.nextInt(alphabet.length);
            String test = String.valueOf(wrongLetters);
            Log.i("SSSSSSSSSSSSS",test);
            String test2 = String.valueOf(alphabet);
            Log.i("NNNNNNNNNNNNN",test2);
            Log.i("MMMMMMMMMMMMM",String.valueOf(letters));
            letters[i] = alphabet[rnd];
            alphabet = removeTheElement(alphabet, rnd);
        }

        sDelete3Letters.setVisibility(View.GONE);
        // For each picked letter, hides the first visible suggestion button from id 100 to 115
        // whose text starts with it, then moves on to the next letter.
        for (int x = 0; x < 3; x++) {
            for (int num = 100; num < 116; num++) {
                Button button = getView().findViewById(num);
                // Buttons whose letter went into a slot are invisible and empty, so this check
                // also keeps charAt(0) from reading an empty text.
                if (button.getVisibility() == View.VISIBLE) {
                    if (letters[x] == button.getText().toString().charAt(0)) {
                        button.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Fills the views from the model. SetupAllSuggestions must run before anything reads
     * answerString or wrongLetters, since it sets both.
     */
    private void InitializeModel(DBHelper.Question model) {
        sTitle.setText(model.getTitle());
        sQuestion.setText(model.getQuestion());
        // Spaces are removed before the slots are built, so "ab cd" gives four slots for "abcd",
        // while answerStringFull keeps "ab cd" for the see-answer popup.
        SetupAllSuggestions(model.getResponse().replace(" ", ""));
        cNbr = model.getNbr();
        cLevel = String.valueOf(model.getLevel());
        explanationString = model.getExplanation();
        answerStringFull = model.getResponse();

        // A full answer longer than 13 characters hides remove-three-letters. One that stays at 13
        // or fewer, spaces included, has at most 13 slot letters, so at least 16 − 13 = 3 filler
        // letters exist for DeleteThreeLetters.
        if (model.getResponse().length() > 13) {
            sDelete3Letters.setVisibility(View.GONE);
        }
        // Loads the interstitial when the stored count has reached the limit, so it is ready by
        // the time the win popup's next button shows it.
        SharedPreferences prefs1 = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
        int ads = prefs1.getInt("showads", 0);
        if (ads == Util.NUMBEROFINTERSTITIAL)
            prepareAd();

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The host must implement OnFragmentInteractionListener, or attaching throws a
     * RuntimeException; other code here also casts the activity to BaseActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops both delayed steps posted by the answer checks; otherwise they could run once the
        // view is gone, when getView() returns null.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Callback the host activity implements; onButtonPressed forwards a Uri to it while the
     * fragment is attached.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Starts an asynchronous interstitial load with the ad unit id from resources; the result
     * arrives later in one of the two callbacks below.
     */
    public void prepareAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Shares a PNG of the current screen together with a text line; if no Uri could be made, only
     * a toast is shown.
     */
    public void ShareScreenshot() {
        String appPackageName = getContext().getPackageName();

        Uri path = getLocalBitmapUri();


        if (path != null) {
            // Screenshot captured successfully, proceed with sharing
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, path);
            // The text is the app name, a line break and a store page link built from this app's
            // package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + appPackageName);
            shareIntent.setType("image/*");
            // Lets the receiving app read the content Uri produced by FileProvider.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } else {
            // Screenshot capture failed
            Toast.makeText(getContext(), "Failed to capture screenshot", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Captures the activity's whole content view, not only this fragment. The view with id adView
     * must exist; it is hidden for the capture and then put back to the visibility it had before.
     */
    public Uri getLocalBitmapUri() {
        View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        AdView adView = rootView.findViewById(R.id.adView);

        int initialAdVisibility = adView.getVisibility();
        adView.setVisibility(View.GONE);

        Uri uri = getUriFromView(rootView);

        adView.setVisibility(initialAdVisibility);


        return uri;
    }

    /**
     * Draws the view into a bitmap, writes it to a new PNG file and returns a FileProvider content
     * Uri for it, or null when writing fails.
     */
    private Uri getUriFromView(View view) {
        view.setDrawingCacheEnabled(true);
        // The bitmap is made while the drawing cache is still enabled, before it is turned off
        // again.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        Uri uri = null;
        try {
            // Each call writes a new file, named with the current time in milliseconds, in the
            // app-specific external Pictures directory.
            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared under that authority, or getUriForFile throws.
            uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }
}
