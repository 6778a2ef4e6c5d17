/*
 * Shows a pop-up dialog whose texts, icons and buttons are picked from a Type passed as an int
 * ordinal in the fragment arguments. onCreate turns that type into plain fields once. onCreateView
 * then binds the fragment itself as the layout's model, so the layout reads those fields through
 * the getters and calls onLeftClicked and onRightClicked. A button counts as visible when its text
 * or its icon was set, and each click dismisses the dialog before calling the optional
 * KusDialogListener. The caller sets that listener after newInstance or newAlertInstance and
 * before show.
 */
package com.belvotia.teenstweens.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.DialogViewBinding;
import com.belvotia.teenstweens.util.UIUtils;

public class KusDialogFragment extends DialogFragment {

    /**
     * Bundle keys for the arguments read back in onCreate. TYPE holds a Type ordinal, so
     * reordering the constants in Type changes which setup an existing argument bundle selects,
     * including one restored with the fragment.
     */
    public static final String TITLE = "Title";
    public static final String SUBTITLE = "Subtitle";
    public static final String TYPE  = "Type";

    private String mTitle = null;
    /**
     * mLeftText and mRightText are set together with mLeftImage and mRightImage for the icon
     * types. mLeftButtonText and mRightButtonText are a separate pair used by the text-only types,
     * and each type sets one pair or the other.
     */
    private String mLeftText = null;
    private String mRightText = null;
    private String mSubtitle = null;
    private String mLeftButtonText = null;
    private String mRightButtonText = null;
    /**
     * 0 means no icon; the visibility getters test against 0.
     */
    private int mLeftImage = 0;
    private int mRightImage = 0;
    private Drawable mBackground;

    /**
     * Plain field, not stored in the arguments, so a dialog recreated by the system has no
     * listener and its buttons only dismiss it.
     */
    private KusDialogListener mListener;

    /**
     * INFO has no case in onCreate, so it leaves every field null or 0 and neither button is
     * visible.
     */
    public enum Type{
        TAKE_PHOTO, INFO, NEW_TERM, LOGOUT, LAST_EXERCISE_PREV, LAST_EXERCISE_AFTER, ALERT, SCORE, WRONG_ANSWERS
    }

    /**
     * The arguments carry only the type; onCreate loads all texts from string resources.
     */
    public static KusDialogFragment newInstance(Type type){
        Bundle args = new Bundle();
        args.putInt(TYPE, type.ordinal());
        KusDialogFragment fragment = new KusDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ALERT is the one type whose title and subtitle come from the arguments rather than from
     * resources. Its only button is the right OK button.
     */
    public static KusDialogFragment newAlertInstance(String title, String subtitle){
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(SUBTITLE, subtitle);
        args.putInt(TYPE, Type.ALERT.ordinal());
        KusDialogFragment fragment = new KusDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(KusDialogListener listener){
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; both factory methods set it.
        Bundle bundle = getArguments();
        FragmentActivity activity = getActivity();
        // -1 is the default when TYPE is absent, which sends control to the else branch that
        // requires an explicit TITLE.
        int type = bundle.getInt(TYPE, -1);
        // The background is chosen from the term index currently selected in App.
        mBackground = UIUtils.getBackgroundDialog(getActivity(), App.selectedTermIdx);

        if(-1 != type) {
            switch (KusDialogFragment.Type.values()[type]) {
                case TAKE_PHOTO:
                    mTitle = activity.getString(R.string.avatar_alert_title);
                    mLeftText = activity.getString(R.string.avatar_alert_button_camera);
                    mRightText = activity.getString(R.string.avatar_alert_button_library);
                    mLeftImage = R.drawable.ic_photo;
                    mRightImage = R.drawable.ic_gallery;
                    break;
                case NEW_TERM:
                    mTitle = activity.getString(R.string.term_completed_alert_title);
                    mSubtitle = activity.getString(R.string.term_completed_alert_message);
                    mLeftText = activity.getString(R.string.term_completed_alert_button_go_back);
                    mRightText = activity.getString(R.string.action_play);
                    mLeftImage = R.drawable.ic_arrow_back;
                    mRightImage = R.drawable.ic_arrow_forward;
                    // setCancelable(false) keeps back presses and outside taps from closing the
                    // dialog, so it ends only through a button.
                    setCancelable(false);
                    break;
                case LOGOUT:
                    mTitle = activity.getString(R.string.logout_alert_title);
                    mSubtitle = activity.getString(R.string.logout_alert_message);
                    mRightText = activity.getString(R.string.logout_alert_button_logout);
                    mLeftText = activity.getString(R.string.common_cancel);
                    mLeftImage = R.drawable.ic_arrow_back;
                    mRightImage = R.drawable.ic_logout;
                    break;
                case LAST_EXERCISE_PREV:
                    mTitle = activity.getString(R.string.before_first_game_title);
                    mLeftButtonText = activity.getString(R.string.term_completed_alert_button_go_back);
                    mRightButtonText = activity.getString(R.string.action_play);
                    // Text-only types set no icons, so visibility depends only on which button
                    // texts are non-null; here both buttons show.
                    break;
                case LAST_EXERCISE_AFTER:
                    mTitle = activity.getString(R.string.first_game_played_title);
                    mLeftButtonText = activity.getString(R.string.accept_ok);
                    // Only the left text is set, so only the left button shows.
                    break;
                case ALERT:
                    mTitle = bundle.getString(TITLE);
                    mSubtitle = bundle.getString(SUBTITLE);
                    mRightButtonText = activity.getString(R.string.accept_ok);
                    break;
                case SCORE:
                    mTitle = activity.getString(R.string._complete_lesson_alert_title);
                    mSubtitle = activity.getString(R.string._complete_lesson_alert_message);
                    mRightButtonText = activity.getString(R.string.accept_ok);
                    break;
                case WRONG_ANSWERS:
                    mTitle = activity.getString(R.string.listen_audio_again_title);
                    mSubtitle = activity.getString(R.string.listen_audio_again_message);
                    mRightButtonText = activity.getString(R.string.accept_ok);
                    setCancelable(false);
                    break;
            }
        } else {
            mTitle = bundle.getString(TITLE);
            // Without TITLE the fragment fails in onCreate rather than showing an empty dialog.
            if(mTitle == null){
                throw new IllegalArgumentException("KusDialogFragment must have at least a title");
            }

            String subtitle = bundle.getString(SUBTITLE);
            if(subtitle != null){
                mSubtitle = subtitle;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_view, container, false);
        binding.setModel(this);
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The transparent window background leaves the inflated layout as the only visible surface
        // of the dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Dismisses first, then calls the listener if one is set; with no listener the click only
     * closes the dialog.
     */
    public void onLeftClicked(){
        dismiss();
        if(null != mListener) mListener.onLeftButton();
    }

    public void onRightClicked(){
        dismiss();
        if(null != mListener) mListener.onRightButton();
    }

    public String getLeftText() {
        return mLeftText;
    }

    public String getRightText() {
        return mRightText;
    }

    public int getLeftImage() {
        return mLeftImage;
    }

    public int getRightImage() {
        return mRightImage;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getLeftButtonText() {
        return mLeftButtonText;
    }

    public String getRightButtonText() {
        return mRightButtonText;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    /**
     * Example: ALERT sets mRightButtonText, so this is true. TAKE_PHOTO sets only mRightImage and
     * is also true. LAST_EXERCISE_AFTER sets neither, so this is false.
     */
    public boolean getRightButtonVisible() {
        return mRightButtonText != null || 0 != mRightImage;
    }

    /**
     * Only mLeftButtonText or mLeftImage makes the left button visible. For LOGOUT this returns
     * true through ic_arrow_back.
     */
    public boolean getLeftButtonVisible() {
        return mLeftButtonText != null || 0 != mLeftImage;
    }

    // =============================================================================================
    //  Inner classes
    // =============================================================================================

    public interface KusDialogListener{
        /**
         * Called from onLeftClicked and onRightClicked after the dialog has been dismissed.
         */
        void onLeftButton();
        void onRightButton();
    }
}
