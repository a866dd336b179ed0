/*
 * Runs one picture-puzzle question, in which the player spells the answer by tapping shuffled
 * letter buttons into a row of answer slots, and then handles winning, paid hints, ads and
 * screenshot sharing. InitializeModel loads the question row chosen by the first argument and
 * calls SetupAllSuggestions to build 16 suggestion buttons (ids 100 to 115) and one slot per
 * answer letter (ids 120 upward). A suggestion tap goes through ReplaceButton and Answers, which
 * move letters between slots and suggestions, and VerifyAnswer runs once every slot is filled.
 * ShowPopupWinLose pays coins and picks the next fragment. All popups reuse myDialog, and coins
 * and the ad counter live in the "USER" SharedPreferences.
 */
package com.obvitro.knowquizarabic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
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
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws, and it must
 * be a BaseActivity, because onCreateView and the hint popups cast it to reach the database helper
 * and the reward ad.
 */
public class PictureQuestion extends Fragment {
    public TextView pTitle, pShow1Letter, pDelete3Letters, finalanswer, paskFriend;
    public static final String TAG = "PictureFragment";
    public ImageView pPicture, pHelp;
    public LinearLayout pResponseButton, pSuggestions, layouthelp;
    /**
     * answerString is the answer with its spaces removed, and it is what the slots are checked
     * against. answerStringFull keeps the spaces and is shown only by the paid show-answer hint.
     */
    public String answerString, cLevel, explanationString, answerStringFull;
    /**
     * Question number of the loaded row. It keys the solved flag in Util's prefs, and cNbr % 10
     * decides whether winning ends a level.
     */
    public int cNbr = 0;
    Dialog myDialog;
    /**
     * Answer slot buttons in answer order, so index i holds the button with id 120 + i.
     * ReplaceButton, VerifyAnswer, VerifyLetter and ShowOneLetter all read them by index.
     */
    List<Button> buttons = new ArrayList<>();
    /**
     * The random padding letters added to the suggestions. DeleteThreeLetters draws from it, and
     * it only grows while SetupAllSuggestions runs.
     */
    public String wrongLetters = "";
    /**
     * Set only when prepareAd succeeds. The win popup shows it when the ad counter reaches its
     * limit and skips it while it is still null.
     */
    private InterstitialAd mInterstitialAd;
    // Runs an answer's delayed steps; they are dropped when the view goes.
    private final Handler handler = new Handler();
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";



    /**
     * param1 is parsed as an integer and looked up with getById, and param2 is parsed as an
     * integer on back press, so both must be numeric strings.
     */
    public static PictureQuestion newInstance(String param1, String param2) {
        PictureQuestion fragment = new PictureQuestion();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PictureQuestion() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mParam1 is the database id of the question and mParam2 its number. Both are parsed
            // with Integer.parseInt later, so a missing or non-numeric argument throws in
            // onCreateView or on back press.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_question, container, false);
        pTitle = view.findViewById(R.id.pTitle);
        pPicture = view.findViewById(R.id.c);
        pResponseButton = view.findViewById(R.id.pResponseButtons);
        pSuggestions = view.findViewById(R.id.pSuggestions);
        pShow1Letter = view.findViewById(R.id.ShowOneLetterp);
        pDelete3Letters = view.findViewById(R.id.Delete3Letterp);
        pHelp = view.findViewById(R.id.helpp);
        paskFriend = view.findViewById(R.id.paskFriend);
        layouthelp = view.findViewById(R.id.layouthelp);
        finalanswer = view.findViewById(R.id.ShowFinalAnswer);
        // One dialog serves the win, game-over and hint popups. Each Show method replaces its
        // content view before wiring buttons, so only one popup can be up at a time.
        myDialog = new Dialog(getContext());

        // When no row matches the id, the view still inflates with empty text, no slots and no
        // suggestions, but the click listeners below are attached anyway.
        DBHelper.Question model = ((BaseActivity) getActivity()).getDbHelper().getById(Integer.parseInt(mParam1));
        if (model != null) InitializeModel(model);

        // Set listeners
        pHelp.setOnClickListener((v) -> {
            ShowPopupShowAnswer(view, "show", "picture");
        });
        pShow1Letter.setOnClickListener((v) -> {
            ShowPopupShowDelete(view, "show", "picture");

        });
        pDelete3Letters.setOnClickListener((v) -> {
            ShowPopupShowDelete(view, "delete", "picture");

        });

        paskFriend.setOnClickListener((v) -> {
            ShareScreenshot();

        });




        // Build an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Back button returns to the level list
        view.setFocusableInTouchMode(true);
        // The root view needs focus to receive key events, and setFocusableInTouchMode lets it
        // keep focus while the screen is being touched.
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so the activity does not also handle it.
                // Any other key returns false and is passed on.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    clearFlcontent();
                    int level=  Integer.parseInt(mParam2)/10;
                    // Pops the whole back stack, whatever it holds.
                    getFragmentManager().popBackStack(null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // cLevel is set only in InitializeModel, so the level list opened here is the
                    // one for the loaded question's level.
                    ItemFragment fragment = ItemFragment.newInstance(cLevel, "s");
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.flContent, fragment, "ItemFragment")
                            .commit();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Removes whatever fragment currently sits in flContent, which is usually this one, before
     * another is put in its place. With an empty container it does nothing.
     */
    public void clearFlcontent() {
        FragmentManager mFragmentManager = getFragmentManager();
        Fragment fragment = (mFragmentManager.findFragmentById(R.id.flContent));
        if (fragment != null) {
            mFragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Builds every button of the puzzle from the answer, whose spaces are already removed, and
     * sets answerString to it. The letters are padded to 16 and shuffled, then laid out in two
     * rows of eight suggestion buttons above one slot per answer letter.
     */
    private void SetupAllSuggestions(String secret) {
        int id=0;
        // Pool of letters used for the random padding.
        char[] chars = "ضصثقفغعهخحجدشسيبلاتنمكطذئءؤرلاىةوزظ". toCharArray();
        answerString = secret;

        // pad the letters with random wrong ones up to 16 suggestions
        while (secret.length() - 1 < 15) {
            // nextInt(26) returns 0 to 25, so only the first 26 entries of chars can be drawn.
            // Repeats are possible. For a 5-letter answer the loop runs 11 times and brings secret
            // to 16 characters.
            int random = new Random().nextInt(26);
            secret = secret + chars[random];
            wrongLetters = wrongLetters + chars[random];
        }

        // set answer buttons
        int holder;

        // Density converts dp to pixels. On a density-2 screen, slotHeight is 80 px and
        // suggestionSize is 84 px.
        float kx = getContext().getResources().getDisplayMetrics().density;
        int slotHeight = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        int suggestionSize = (int) (42 * getContext().getResources().getDisplayMetrics().density);

        // Slot ids run from 120 to 119 + answerString.length(). Each slot starts empty, and
        // ReplaceButton and ShowOneLetter rely on that numbering.
        for (id = 120; id < answerString.length() + 120; id++) {

            // Longer answers get narrower slots so the row fits. With 5 letters on a density-2
            // screen, Bsize = (5 + 2) * 2 = 14, so each slot is 80 - 14 = 66 px wide and 80 px
            // tall.
            int Bsize = (int) ((answerString.length() + 2) * getContext().getResources().getDisplayMetrics().density);
            Button button = new Button(getContext());
            button.setLayoutParams(new LinearLayout.LayoutParams(slotHeight - Bsize, slotHeight));
            button.setBackgroundResource(R.drawable.buttonsuggest);
            Typeface face = ResourcesCompat.getFont(getContext(), R.font.boutros);
            button.setTypeface(face);
            button.setPadding(0, 0, 0, 0);
            button.setTextSize(18);
            button.setText("");
            button.setId(id);
            buttons.add(button);
            pResponseButton.addView(button);
        }

        // shuffle the suggestion letters
        char[] array = shuffleString(secret).toCharArray();
        // 2 rows of 8 make exactly the 16 suggestions that the padding loop produces. Row 0 takes
        // shuffled indices 0 to 7 and row 1 takes indices 8 to 15.
        int nbrSugg = 8;
        int nbrRaw = 2;


        for (int ii = 0; ii < nbrRaw; ii++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            // Row height is a fixed 135 px and is not scaled by density, unlike the button sizes.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 135));
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setPadding(0, 3, 0, 3);
            if (ii == 0) {
                nbrSugg = 8;
                // holder stays 100, so id - holder turns button ids 100 to 107 into array indices
                // 0 to 7.
                for (holder = id = 100; id < 100 + nbrSugg; id++) {
                    Button button = new Button(getContext());
                    Typeface face = ResourcesCompat.getFont(getContext(), R.font.boutros);
                    button.setTypeface(face);
                    button.setTextColor(getResources().getColor(R.color.colorPrimarya));
                    button.setBackgroundResource(R.drawable.buttonsuggest2);
                    button.setPadding(0, 0, 0, 0);
                    button.setTextSize(20);
                    button.setMinWidth(110);
                    button.setLayoutParams(new LinearLayout.LayoutParams(suggestionSize, suggestionSize));
                    // Each suggestion shows one shuffled character, and its text is later compared
                    // letter by letter with the answer.
                    button.setText("" + array[id - holder]);
                    button.setId(id);
                    linearLayout.addView(button);

                    // memid captures this button's id for the lambda. Adding 20 before the call
                    // and subtracting 20 inside Answers gives back the same id, and Answers uses
                    // it to restore the letter when its slot is tapped.
                    int memid = id;
                    button.setOnClickListener(v -> {
                        // -1 means every slot is full. The tap is then ignored, and the button
                        // keeps its letter and stays visible.
                        int inputId = ReplaceButton();
                        if (inputId != -1) {
                            Answers(button.getText().toString(), memid + 20, getView());
                            button.setText("");
                            button.setEnabled(false);
                            button.setVisibility(View.INVISIBLE);
                        }

                        // ReplaceButton runs again after the letter was placed, so the tap that
                        // fills the last slot also triggers the answer check.
                        if (ReplaceButton() == -1) VerifyAnswer(getView());
                    });
                }
            } else {
                // holder stays 100 while ids run from 108 to 115, so the array indices are 8 to
                // 15.
                for (holder = 100, id = 100+nbrSugg; id < 100+nbrSugg*2; id++) {
                    Button button = new Button(getContext());
                    Typeface face = ResourcesCompat.getFont(getContext(), R.font.boutros);
                    button.setTypeface(face);
                    button.setTextColor(getResources().getColor(R.color.colorPrimarya));
                    button.setBackgroundResource(R.drawable.buttonsuggest2);
                    button.setPadding(0, 0, 0, 0);
                    button.setTextSize(20);
                    button.setMinWidth(110);
                    button.setLayoutParams(new LinearLayout.LayoutParams(suggestionSize, suggestionSize));
                    button.setText("" + array[id - holder]);
                    button.setVisibility(View.VISIBLE);
                    button.setId(id);
                    linearLayout.addView(button);

                    int memid = id;
                    button.setOnClickListener(v -> {
                        int inputId = ReplaceButton();
                        char[] answerChars = answerString.toCharArray();
                        if (inputId != -1) {
                            Answers(button.getText().toString(), memid + 20, getView());
                            button.setText("");
                            button.setEnabled(false);
                            button.setVisibility(View.INVISIBLE);
                        }


                        if (ReplaceButton() == -1) VerifyAnswer(getView());
                    });
                }
            }
            pSuggestions.addView(linearLayout);

        }
    }

    /**
     * Collections.shuffle reorders the list of characters in place, so the result has exactly the
     * same characters, counts included. "abc" might come back as "cab".
     */
    public static String shuffleString(String string) {
        List<Character> characters = new ArrayList<>();
        for (char c : string.toCharArray()) {
            characters.add(c);
        }
        Collections.shuffle(characters);
        StringBuilder sb = new StringBuilder(characters.size());
        for (Character c : characters) {
            sb.append((char) c);
        }
        return sb.toString();
    }

    /**
     * Builds a multiset of characters. "aab" gives {a=2, b=1}, and an empty string gives an empty
     * map.
     */
    private Map<Character, Integer> countCharacters(String str) {
        Map<Character, Integer> charCountMap = new HashMap<>();
        for (char c : str.toCharArray()) {
            charCountMap.put(c, charCountMap.getOrDefault(c, 0) + 1);
        }
        return charCountMap;
    }

    /**
     * Map equality compares letters and their counts, so "aab" and "aba" match but "aab" and "abb"
     * do not. The only result is a Toast.
     */
    private void verifyCharacterMatch(String original, String modified) {
        Map<Character, Integer> originalCharCountMap = countCharacters(original);
        Map<Character, Integer> modifiedCharCountMap = countCharacters(modified);
        if (originalCharCountMap.equals(modifiedCharCountMap)) {
            Toast.makeText(getContext(), "Both strings have the exact same characters.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), "Strings do not have the same characters.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns a copy one shorter that skips the given position, for example ['a','b','c'] at index
     * 1 gives ['a','c']. A null array or an index out of range returns the input unchanged.
     */
    public static char[] removeTheElement(char[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) return arr;
        char[] anotherArray = new char[arr.length - 1];
        for (int i = 0, k = 0; i < arr.length; i++) {
            if (i == index) continue;
            anotherArray[k++] = arr[i];
        }
        return anotherArray;
    }

    /**
     * Scans the slots in answer order and returns the id of the first slot whose text the check
     * finds empty, or -1 once the scan reaches answerString.length(). A 4-letter answer with slots
     * 120 and 121 filled returns 122.
     */
    private int ReplaceButton() {
        int id=0;
        // The break at i == answerString.length() ends the loop before the + 30 bound is reached,
        // so buttons is never read past its last slot.
        for (int i = 0; i < answerString.length() + 30; i++) {
            if (i == answerString.length()) {
                id = -1;
                break;
            }
            if (buttons.get(i).getText().toString() == "") {
                id = buttons.get(i).getId();
                break;
            }
        }
        return  id;
    }

    /**
     * Writes the tapped letter into the first free slot and makes that slot tappable, so the
     * letter can go back to the suggestion button it came from. It must run while a free slot
     * exists, because findViewById(-1) finds nothing.
     */
    private void Answers(String text, int memid1, View view) {

        // Gives back the original suggestion id, 100 to 115, from the value the caller passed with
        // 20 added.
        int memid = memid1 - 20;
        String str = answerString;
        int lenn = str.toCharArray().length;

        if (ReplaceButton() < answerString.length())
            pResponseButton.setEnabled(false);

        // The slot is looked up by id in the fragment view. The caller has already checked that
        // ReplaceButton did not return -1.
        Button button = view.findViewById(ReplaceButton());
        Typeface face = ResourcesCompat.getFont(getContext(), R.font.boutros);
        button.setTypeface(face);
        button.setPadding(0, 0, 0, 0);
        button.setTextSize(18);
        button.setText(text);
        // Tapping a filled slot empties it, so ReplaceButton can return it again, and it shows,
        // enables and refills the suggestion button with this letter. The listener stays attached
        // and is overwritten when a new letter lands in the slot.
        button.setOnClickListener(v -> {
            button.setText("");
            Button myButton = view.findViewById(memid);
            myButton.setText(text);
            myButton.setEnabled(true);
            myButton.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Called only when every slot is filled. It joins the slot texts in order and compares them
     * with answerString, so the letters must match position by position.
     */
    private void VerifyAnswer(View view) {

        String theTrueanswer = "";
        for (int i = 0; i < answerString.length(); i++)
            theTrueanswer = theTrueanswer + buttons.get(i).getText();

        if (theTrueanswer.equals(answerString)) {

            // The first 1 s delay lets the last letter show before the slots turn green and spin.
            // Both delayed runnables go through handler, so onDestroyView cancels them if the view
            // goes first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // animate answer
                    SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.setDuration(2000);
                    animation.setBackgroundColor(R.drawable.buttonchoicecorrect);
                    RotateAnimation rotate = new RotateAnimation(0, 360,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(1500);
                    rotate.setInterpolator(new LinearInterpolator());
                    // The background swap and the rotation are applied to each slot child of
                    // pResponseButton.
                    for (int i = 0; i < pResponseButton.getChildCount(); i++) {
                        View v = pResponseButton.getChildAt(i);
                        v.animate().rotation(360);
                        v.setBackgroundResource(R.drawable.buttonchoicecorrect);
                    }
                    // This is scheduled from inside the first runnable, so the win popup appears
                    // about 2 s after the last letter was placed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ShowPopupWinLose(getView(), "win", "picture");
                        }
                    }, 1000);
                    MediaPlayer player = MediaPlayer.create(getContext(), R.raw.corrext);
                    // Each player releases itself when playback ends, so a new one can be created
                    // for every answer without keeping the old one.
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                }
            }, 1000);

        } else {
            // A wrong full answer only plays a sound. The slots stay filled, and the player fixes
            // them by tapping slots to send letters back.
            MediaPlayer player = MediaPlayer.create(getContext(), R.raw.wrong);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /**
     * The win path used after a revealed letter. It makes the same comparison as VerifyAnswer but
     * celebrates at once, with no first delay, and stays silent when the slots do not yet spell
     * the answer.
     */
    private void VerifyLetter(View view) {

        String theTrueanswer = "";
        for (int i = 0; i < answerString.length(); i++)
            theTrueanswer = theTrueanswer + buttons.get(i).getText();

        // This is true only when the revealed letter completed the word. It also needs every other
        // slot to already hold its correct letter.
        if (theTrueanswer.equals(answerString)) {
            SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(2000);
            animation.setBackgroundColor(R.drawable.buttonchoicecorrect);
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1500);
            rotate.setInterpolator(new LinearInterpolator());
            for (int i = 0; i < pResponseButton.getChildCount(); i++) {
                View v = pResponseButton.getChildAt(i);
                v.animate().rotation(360);
                v.setBackgroundResource(R.drawable.buttonchoicecorrect);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShowPopupWinLose(getView(), "win", "picture");
                }
            }, 1000);
            MediaPlayer player = MediaPlayer.create(getContext(), R.raw.corrext);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /**
     * Builds the result popup. For "win" it awards coins on the first solve only and wires the
     * next button to the following question or level. For "lose" the next button only returns to
     * the level list.
     */
    public void ShowPopupWinLose(View view, String WinLos, String source) {
        // Replaces whatever popup content the shared dialog held before, so views from an earlier
        // popup are gone.
        myDialog.setContentView(R.layout.popup_winlose);
        TextView txtclose, textWinLose, textExplanation;
        Button btnFollow;
        ImageView imageWinLose;
        textWinLose = myDialog.findViewById(R.id.textWinLose);
        textExplanation = myDialog.findViewById(R.id.textExplanation);
        imageWinLose = myDialog.findViewById(R.id.imageWinLose);
        btnFollow = myDialog.findViewById(R.id.btnPay);
        txtclose = myDialog.findViewById(R.id.txtclose);
        // The dialog cannot be closed with back or an outside tap, so the player leaves through
        // the next button or the X.
        myDialog.setCancelable(false);
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
        btnFollow.setText(R.string.nextquestion);

        // Win => show explanation and get money
        if (WinLos.equals("win")) {
            // The explanation appears only when it is non-null and has some non-whitespace text.
            if (explanationString != null && !explanationString.trim().isEmpty()) {
                textExplanation.setVisibility(View.VISIBLE);
                textExplanation.setText(explanationString);
            } else {
                textExplanation.setVisibility(View.GONE);
            }
            // A player with no saved balance starts from 50 coins, the same default used by the
            // hint popups.
            int money = prefs.getInt("money", 50);
            // A value of 1 from Util.loadPref marks the question as already solved, and then no
            // coins are added. The first win adds Util.POINTSADDED and also stores cNbr under
            // "number".
            if (Util.loadPref(getContext(), cNbr) != 1) {
                textWinLose.setText(R.string.plus5point);
                money = money + Util.POINTSADDED;
                SharedPreferences.Editor editor1 = prefs.edit();
                editor1.putInt("money", money);
                editor1.putInt("number", cNbr );
                editor1.apply();
                TextView tv = getActivity().findViewById(R.id.money);
                tv.setText(String.valueOf(money));
            }
            else textWinLose.setText(R.string.youwin);
            // The solved flag is saved after the check above, so replaying this question later
            // shows the plain win text.
            Util.savePref(getContext(), String.valueOf(cNbr), 1);
            int s = Util.HowMuchStars(getContext(), Integer.parseInt(cLevel) - 1);
            // The star count from Util.HowMuchStars indexes this array, so it has to be between 0
            // and 3.
            int[] arr = new int[]{R.drawable.youwin1, R.drawable.levelcomplete1star,  R.drawable.levelcomplete2stars, R.drawable.levelcomplete1};
            Glide.with(getContext())
                    .load(arr[s])
                    .into(imageWinLose);
            //-------------------------- Next Question ----------------------------------
            btnFollow.setOnClickListener(v -> {
                // Check if we have more Qs from DB
                int inxd = cNbr + 1;
                // Set only on the final question. It keeps myDialog.dismiss() below from closing
                // the game-over popup that was just shown in the same dialog.
                boolean gameOver = false;
                // The next question is fetched by number, not by id, before the level check, and
                // it is used only in the "another question" branch.
                DBHelper.Question model = ((BaseActivity) getActivity()).getDbHelper().getByNbr(inxd);
                // Questions come in levels of ten. A remainder of 0 means cNbr is the last one in
                // its level, for example 30. cNbr 23 gives 3, so question 24 is loaded.
                int i = cNbr % 10;

                // Finished levels
                if (i == 0) {
                    // Finished game
                    if (cNbr == Util.NUMBEROFQUESTIONS) {
                        // The last question of the game shows the final popup instead of moving
                        // on; gameOver keeps it open.
                        gameOver = true;
                        myDialog.dismiss();
                        ShowPopupnGameOver();
                    }
                    // Finished level
                    else {

                        // Finished another question but current level is still not passed (solve some else)
                        clearFlcontent();
                        // The back stack is cleared before the level list is added, so back from
                        // there does not return to finished questions.
                        getActivity().getSupportFragmentManager().popBackStack(null,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        // With no stars yet for this level, the player goes back to the same level
                        // list. Otherwise the list for level cLevel + 1 opens.
                        if (Util.HowMuchStars (getContext(), Integer.valueOf(cLevel) - 1) == 0) {
                            ItemFragment fragment = ItemFragment.newInstance(cLevel, "s");
                            getFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.flContent, fragment, "ItemFragment")
                                    .commit();
                        }

                        // Finished current level (solve all Qs) go to next level
                        else {
                            ItemFragment fragment = ItemFragment.newInstance(String.valueOf(Integer.parseInt(cLevel) + 1), "s");
                            getFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.flContent, fragment, "ItemFragment")
                                    .commit();

                        }
                        myDialog.dismiss();
                    }
                }

                // another question
                else {
                    Fragment fragment = null;
                    // The category string picks the fragment class. An unknown category leaves
                    // fragment null, and then the current question stays on screen.
                    String category = model.getCategory();
                    switch (category) {
                        case "simple":
                            fragment = SimpleQuestion.newInstance(String.valueOf(model.getId()), String.valueOf(model.getNbr()), "next");
                            break;
                        case "choice":
                            fragment = ChoiceQuestion.newInstance(String.valueOf(model.getId()), String.valueOf(model.getNbr()));
                            break;
                        case "picture":
                            fragment = PictureQuestion.newInstance(String.valueOf(model.getId()), String.valueOf(model.getNbr()));
                            break;
                        case "choicepicture":
                            fragment =ChoicePictureQuestion.newInstance(String.valueOf(model.getId()), String.valueOf(model.getNbr()));
                            break;
                        default:
                            break;
                    }
                    // load question
                    if (fragment != null) {
                        clearFlcontent();
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.flContent, fragment)
                                .commit();
                    }
                }
                // Addmob show ads
                if (!gameOver) myDialog.dismiss();
                SharedPreferences prefss = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
                // "showads" counts wins since the last interstitial. When it equals
                // Util.NUMBEROFINTERSTITIAL the ad is shown if it loaded and the counter goes back
                // to 0. Otherwise it grows by one. InitializeModel loads the ad only when the
                // counter is already at that value, so the ad is ready for the win that will show
                // it.
                int counter = prefss.getInt("showads", 0);
                if (counter == Util.NUMBEROFINTERSTITIAL) {
                    if (mInterstitialAd != null) mInterstitialAd.show(getActivity());
                    SharedPreferences.Editor editor2 = prefss.edit();
                    editor2.putInt("showads", 0);
                    editor2.apply();
                }
                else {
                    Log.i("TAG"," Interstitial not loaded");
                    SharedPreferences.Editor editor3 = prefss.edit();
                    editor3.putInt("showads", counter+1);
                    editor3.apply();
                }
            });
        }

        // Lose => go back to the current level
        if (WinLos.equals("lose")) {
            // Loss is a separate branch with its own text, image and next action, and no coins are
            // changed here.
            textWinLose.setText(R.string.lose7oints);
            Glide.with(getContext())
                    .load(R.drawable.lose)
                    .into(imageWinLose);
            btnFollow.setOnClickListener(v -> {
                clearFlcontent();
                ItemFragment fragment = ItemFragment.newInstance(cLevel, "s");
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.flContent, fragment, "ItemFragment")
                        .commit();
                myDialog.dismiss();
            });
        }

        // The X only closes the popup. The next button is the only way on to another screen.
        txtclose.setText("X");
        txtclose.setOnClickListener(v -> myDialog.dismiss());
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();

    }

    /**
     * Shown in place of the win popup after the final question. Both buttons only close the
     * dialog, and no fragment change follows.
     */
    public void ShowPopupnGameOver() {
        myDialog.setContentView(R.layout.popup_congratulation);
        TextView txtclose;
        Button btnFollow;
        btnFollow = myDialog.findViewById(R.id.btnPay);
        txtclose = myDialog.findViewById(R.id.txtclose);
        ImageView imageWinLose = myDialog.findViewById(R.id.imageWinLose);
        Glide.with(getContext())
                .load(R.drawable.levelunlocked)
                .into(imageWinLose);
        btnFollow.setText(R.string.back);
        btnFollow.setOnClickListener(v -> myDialog.dismiss());
        txtclose.setText("X");
        txtclose.setOnClickListener(v -> myDialog.dismiss());
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Sells the full answer for 50 coins. With fewer than 50 coins, only a button offering a
     * reward video is shown.
     */
    public void ShowPopupShowAnswer(View view, String state, String source) {
        myDialog.setContentView(R.layout.popup_answer);
        TextView txtclose, tvShow1Letter;
        Button btnFollow, btnWatch;
        ImageView imageWinLose;

        tvShow1Letter = myDialog.findViewById(R.id.textWinLose);
        imageWinLose = myDialog.findViewById(R.id.imageWinLose);
        btnFollow = myDialog.findViewById(R.id.btnPay);
        txtclose = myDialog.findViewById(R.id.txtclose);
        btnWatch = myDialog.findViewById(R.id.btnWatch);
        btnFollow.setText(R.string.back);

        if (state.equals("show")) {
            Glide.with(getContext())
                    .load(R.drawable.help1)
                    .into(imageWinLose);
            btnFollow.setText(R.string.lose50point);
            btnWatch.setText(R.string.watchvideo);
            tvShow1Letter.setText(R.string.seetheanswer);

            SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
            // The balance is read when the popup opens, to choose which button shows. The pay
            // listener reads it again, so it uses the current value.
            int money = prefs.getInt("money", 50);
            if (money < 50) {
                btnWatch.setVisibility(View.VISIBLE);
                btnFollow.setVisibility(View.GONE);
                tvShow1Letter.setText(R.string.nocoins);
                tvShow1Letter.setTextSize(16);
            } else btnWatch.setVisibility(View.GONE);

            //Set listener to the show answer button
            btnFollow.setOnClickListener(v -> {
                // A balance of 80 becomes 30. The same value is saved to prefs and shown in the
                // activity's money TextView, so the two stay in step.
                int mo = prefs.getInt("money", 50)-50;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("money", mo);
                editor.apply();
                TextView tv = getActivity().findViewById(R.id.money);
                tv.setText(Integer.toString(mo));
                layouthelp.setVisibility(View.GONE);
                finalanswer.setVisibility(View.VISIBLE);
                // Shows the answer with its spaces kept and hides the hint bar. The slots are not
                // filled, so the question is not won this way.
                finalanswer.setText(getString(R.string.theansweris) + "  " + answerStringFull);
                tvShow1Letter.setTextSize(15);
                btnFollow.setVisibility(View.INVISIBLE);
                myDialog.dismiss();
                MediaPlayer player = MediaPlayer.create(getContext(), R.raw.jingle);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            });

            // Only asks the activity to show its reward ad. No coins are added here.
            btnWatch.setOnClickListener(v -> {
                ((BaseActivity) getActivity()).ShowReward();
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
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Handles two paid hints on one layout. "show" costs 20 coins and reveals one letter. "delete"
     * costs 30 coins and removes three padding letters. Any other state only sets up the X and
     * shows the dialog.
     */
    public void ShowPopupShowDelete(View view, String state, String source) {
        myDialog.setContentView(R.layout.popup_answer);
        TextView txtclose, tvShow1Letter;
        Button btnFollow, btnWatch;
        ImageView imageWinLose;

        tvShow1Letter = myDialog.findViewById(R.id.textWinLose);
        imageWinLose = myDialog.findViewById(R.id.imageWinLose);
        btnFollow = myDialog.findViewById(R.id.btnPay);
        txtclose = myDialog.findViewById(R.id.txtclose);
        btnWatch = myDialog.findViewById(R.id.btnWatch);
        btnFollow.setText(R.string.back);

        // Read once when the popup opens and read again inside each pay listener, so the price is
        // taken from the balance at the moment of payment.
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);

        if (state.equals("show")) {
            Glide.with(getContext())
                    .load(R.drawable.help1)
                    .into(imageWinLose);
            btnFollow.setText(R.string.lose20point);
            tvShow1Letter.setText(R.string.show1Letter);
            int money = prefs.getInt("money", 50);
            // Below 20 coins the pay button is hidden and only the reward-video option remains.
            if (money < 20) {
                btnWatch.setVisibility(View.VISIBLE);
                btnFollow.setVisibility(View.GONE);
                tvShow1Letter.setText(R.string.nocoins);
                tvShow1Letter.setTextSize(16);
                tvShow1Letter.setText(R.string.nocoins);
                tvShow1Letter.setTextSize(16);
            } else btnWatch.setVisibility(View.GONE);

            //Set listener to the show 1 letter button
            btnFollow.setOnClickListener(v -> {
                // A balance of 50 becomes 30 after this hint.
                int mo = prefs.getInt("money", 50)-20;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("money", mo);
                editor.apply();
                TextView tv = getActivity().findViewById(R.id.money);
                tv.setText(Integer.toString(mo));
                tv.setRotation(360);
                tvShow1Letter.setTextSize(15);
                btnFollow.setVisibility(View.INVISIBLE);

                // The letter is placed before VerifyLetter runs, so a reveal that completes the
                // word counts as a win right away.
                ShowOneLetter();
                // view is the fragment's root view captured in onCreateView. VerifyLetter reads
                // the slot list and does not look at this argument.
                VerifyLetter(view);


                myDialog.dismiss();
                MediaPlayer player = MediaPlayer.create(getContext(), R.raw.jingle);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            });

            btnWatch.setOnClickListener(v -> {
                ((BaseActivity) getActivity()).ShowReward();
                myDialog.dismiss();
            });
        }
        // Separate if rather than else, so this branch is reached only for the state "delete".
        if (state.equals("delete")) {
            // 30 coins
            Glide.with(getContext())
                    .load(R.drawable.help1)
                    .into(imageWinLose);
            btnFollow.setText(R.string.lose30point);
            tvShow1Letter.setText(R.string.delete3letters);
            int money = prefs.getInt("money", 50);
            // Below 30 coins the player is offered the reward video instead.
            if (money < 30) {
                btnWatch.setVisibility(View.VISIBLE);
                btnFollow.setVisibility(View.GONE);
                tvShow1Letter.setText(R.string.nocoins);
                tvShow1Letter.setTextSize(16);
                tvShow1Letter.setText(R.string.nocoins);
                tvShow1Letter.setTextSize(16);
            } else btnWatch.setVisibility(View.GONE);

            //Set listener to the delete 3 letters button
            btnFollow.setOnClickListener(v -> {
                // A balance of 45 becomes 15.
                int mo = prefs.getInt("money", 50)-30;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("money", mo);
                editor.apply();
                TextView tv = getActivity().findViewById(R.id.money);
                tv.setText(Integer.toString(mo));
                tv.setRotation(360);
                tvShow1Letter.setTextSize(15);
                btnFollow.setVisibility(View.INVISIBLE);

                // DeleteThreeLetters also hides the delete hint button, so it can be bought once
                // per question.
                DeleteThreeLetters();

                myDialog.dismiss();
                MediaPlayer player = MediaPlayer.create(getContext(), R.raw.jingle);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            });
            btnWatch.setOnClickListener(v -> {
                ((BaseActivity) getActivity()).ShowReward();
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
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Puts the correct letter into a random slot and locks it by disabling the slot. A letter the
     * player placed in the chosen slot goes back to its suggestion button first.
     */
    public void ShowOneLetter() {

        String theTrueanswer = "";
        for (int i = 0; i < answerString.length(); i++)
            theTrueanswer = theTrueanswer + buttons.get(i).getText();

        // Picks a slot position from 0 to answerString.length() - 1, with every position equally
        // likely.
        int random = new Random().nextInt(answerString.length());
        char[] arrayans = answerString.toCharArray();
        // Slot ids start at 120, so position 2 is the button with id 122.
        Button button = getView().findViewById(random+120);
        // A filled, still enabled slot is clicked first. Its Answers listener then sends the
        // player's letter back to its suggestion before the correct one is written.
        if (button.isEnabled() && button.getText().length() > 0) button.performClick();
        button.setText(String.valueOf(arrayans[random]));
        button.setBackgroundColor(Color.YELLOW);
        // Disabled slots ignore taps, so the revealed letter cannot be sent back. ShowOneLetter
        // also skips the performClick on such a slot.
        button.setEnabled(false);
    }

    /**
     * Hides three suggestion buttons that show padding letters. It needs wrongLetters to hold at
     * least three letters, which InitializeModel ensures by hiding this hint for responses longer
     * than 13 characters: an answer of at most 13 letters leaves 16 - 13 = 3 or more padding
     * letters.
     */
    public void DeleteThreeLetters() {

        // Works on a char copy of wrongLetters, so removing picks does not change the field.
        char[] arrayWrong = wrongLetters.toCharArray();

        char[] m = "   ".toCharArray();
        // Each pick removes its position from arrayWrong, so three different positions are chosen.
        // The same letter can still come up twice if it was padded twice.
        for (int i = 0; i < 3; i++) {
            int random1 = new Random().nextInt(arrayWrong.length);
            Log.i("SSSSSSSSSSSSS", String.valueOf(wrongLetters));
            Log.i("NNNNNNNNNNNNN", String.valueOf(arrayWrong));
            Log.i("MMMMMMMMMMMMM", String.valueOf(m));
            m[i] = arrayWrong[random1] ;
            // The array shrinks by one each round. With 11 padding letters, draws are made from
            // 11, then 10, then 9 positions.
            arrayWrong = removeTheElement(arrayWrong, random1);
        }

        pDelete3Letters.setVisibility(View.GONE);
        // For each picked letter, the scan covers suggestion ids 100 to 115 and stops at the first
        // visible button showing that letter.
        for (int i = 0; i < 3; i++) {
            int k = 100;
            int h = 0;
            int kk=0;
            while (k < 16 + 100) {
                Button buttonWrong = getView().findViewById(k);
                // Invisible suggestions, whether already used or already deleted, are skipped.
                // That keeps charAt(0) off the empty text of used buttons and stops one button
                // being deleted twice.
                if (buttonWrong.getVisibility() == View.VISIBLE) {
                    if (m[i] == buttonWrong.getText().toString().charAt(0) ) {
                        h = 1;
                        kk = buttonWrong.getId();
                        break;
                    }
                }
                k++;
            }
            // h stays 0 when no visible button shows the letter, for example when the player has
            // already placed it in a slot. Then nothing is hidden for this pick.
            if (h == 1) {
                Button buttonWrong = getView().findViewById(kk);
                buttonWrong.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills the screen from a question row and must run after the views are bound, because it
     * writes to them and builds the buttons. SetupAllSuggestions receives the response without
     * spaces, while answerStringFull keeps the original text.
     */
    private void InitializeModel(DBHelper.Question model) {
        pTitle.setText(model.getTitle());
        Glide.with(getContext()).load(model.getPicture()).into(pPicture);
        SetupAllSuggestions(model.getResponse().replace(" ", ""));
        cNbr = model.getNbr();
        cLevel = String.valueOf(model.getLevel());
        explanationString = model.getExplanation();
        answerStringFull = model.getResponse();
        // Length includes spaces here. Any response of 13 characters or fewer leaves at least
        // three padding letters for DeleteThreeLetters.
        if (model.getResponse().length() > 13) pDelete3Letters.setVisibility(View.GONE);

        // Addmob
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
        int counter = prefs.getInt("showads", 0);
        // The interstitial is loaded only when the counter already equals the limit, that is, for
        // the question whose win will show it.
        if (counter == Util.NUMBEROFINTERSTITIAL) prepareAd();
    }


    /**
     * Forwards the URI to the host activity if it is attached.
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
        } else {
            // Attaching to an activity that lacks the listener fails at once instead of later at
            // the first callback.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending delayed step, so the win animation and popup never run against a
        // view that is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Host callback that carries a URI out of the fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    // load interstitial ad
    public void prepareAd() {
        AdRequest adRequestInter = new AdRequest.Builder().build();
        // Loading is asynchronous. Until one of the callbacks runs, mInterstitialAd keeps its old
        // value, and the win popup checks it for null before showing it.
        InterstitialAd.load(getContext(),getString(R.string.admob_interstitial), adRequestInter, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // A failed load leaves no ad, so the next win skips showing one but still resets
                // the counter.
                mInterstitialAd = null;
            }
        });
    }

    // Share Screenshot
    public void ShareScreenshot(){
        String myPackageName = getContext().getPackageName();
        // A null URI means the screenshot could not be written, and a short toast reports it.
        Uri uri =getLocalBitmapUri();
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The share text is the app name on one line, then a store page address built from the
            // package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)+"\n"+"https://play.google.com/store/apps/details?id="+myPackageName);
            shareIntent.setType("image/*");
            // Lets the receiving app read the file through the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } else {
            Toast.makeText(getContext(), "Failed to capture screenshot", Toast.LENGTH_SHORT).show();
        }
    }

    public Uri getLocalBitmapUri() {
        // Captures the activity's content area, which includes this fragment and any views the
        // activity draws around it.
        View contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        AdView adView = contentView.findViewById(R.id.adView);
        // The ad banner is hidden only for the capture and then set back to the visibility it had
        // before, so it is left out of the screenshot.
        int originalVisibility = adView.getVisibility();
        adView.setVisibility(View.GONE);
        Uri uri = getUriFromView(contentView);
        adView.setVisibility(originalVisibility);  // Restore the original visibility
        return uri;
    }

    /**
     * Copies the view's drawing cache into its own bitmap, writes it as a PNG into the app's
     * external Pictures folder, and returns a FileProvider URI for it. An IOException makes it
     * return null.
     */
    private Uri getUriFromView(View view) {
        view.setDrawingCacheEnabled(true);
        // createBitmap copies the cache, so the bitmap stays valid after the drawing cache is
        // disabled on the next line.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        Uri bmpUri = null;
        try {
            // The file name includes the current time in milliseconds, so each capture goes to a
            // new file instead of overwriting the last.
            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "screenshot_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority is the package name plus ".provider", so it must match the provider
            // declared for the app.
            bmpUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }



}
