/*
 * Presents one question of the photo consultation questionnaire, with a radio button for each
 * answer and an optional note field. onCreate copies every argument into fields, and onViewCreated
 * then builds the buttons, pre-checks the cached answer, and decides whether the note field starts
 * open. Answer changes, note edits and note removal are reported through the public mListener,
 * each tagged with this question's position. The note opens when the first answer is chosen, or on
 * display when the cached answer is "Ada"/"Ya" or the position is 6 or 8, except at position 6 for
 * gender "P".
 */
package com.soldatix.affandi.application.consultation.photo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.LoginAwareFragment;

public class PhotoConsultationQuestionnaireV2Fragment extends LoginAwareFragment {

    // Argument(s)
    private int mCurrentPosition;
    /**
     * mJawaban and mJawabanID are parallel arrays of answer text and radio-button id. The loop in
     * onViewCreated indexes both up to mCountJawaban, so each needs at least that many entries.
     */
    private String[] mJawaban;
    private int[] mJawabanID;
    private String mPertanyaan;
    private String mLabelCatatan;
    /**
     * Enables the note field. When false, answer changes never show or remove a note.
     */
    private boolean mIsCatatan;
    private int mCountJawaban;

    // Bundle(s).
    private static final String PARAM_ID = "ID";
    private static final String PARAM_LABEL_PERTANYAAN = "LABEL_PERTANYAAN";
    private static final String PARAM_JAWABAN = "JAWAB";
    private static final String STATE_LABEL_CATATAN = "LABEL_CATATAN";
    private static final String STATE_IS_CATATAN = "IS_CATATAN";
    private static final String STATE_COUNT_JAWABAN = "COUNT";

    // Widget(s).
    private TextView tvPertanyaan;
    private TextView tvLabelCatatan;
    private EditText etCatatan;
    private TextView tvLabelCatatanMandatory;

    public PhotoConsultationQuestionnaireV2Fragment() {
    }

    /**
     * Callbacks to the host. The position argument is always mCurrentPosition, so one listener can
     * serve many question fragments.
     */
    public interface Listener{
        public void onCatatanWriteListener(int position, String catatan);
        public void onCatatanRemoveListener(int position);
        public void onJawabanChangeListener(int position, int jawabanId);
    }

    /**
     * Set by the host after creation. Every call is null-checked, so events are dropped while it
     * is unset.
     */
    public Listener mListener;

    private RadioGroup questGroup;

    private LinearLayout divCatatan;

    /**
     * mCache is the previously chosen answer text, compared with each answer to restore the
     * selection. mCacheCatatan is the previous note text put back into the field.
     */
    private String mCache;
    private String mCacheCatatan;

    /**
     * Every value goes into the argument bundle, so onCreate can read it back when the fragment is
     * recreated.
     */
    public static PhotoConsultationQuestionnaireV2Fragment newInstance(int currentPosition, String[] jawab, int[] id, String pertanyaan, String labelCatatan, boolean isCatatan, int countJawaban, String cache, String cacheCatatan){
        Bundle args = new Bundle();
        args.putIntArray(PARAM_ID, id);
        args.putStringArray(PARAM_JAWABAN, jawab);
        args.putString(PARAM_LABEL_PERTANYAAN, pertanyaan);
        args.putString(STATE_LABEL_CATATAN, labelCatatan);
        args.putBoolean(STATE_IS_CATATAN, isCatatan);
        args.putInt(STATE_COUNT_JAWABAN, countJawaban);
        args.putInt("POSITION", currentPosition);
        args.putString("CACHE", cache);
        args.putString("CACHE_CATATAN", cacheCatatan);

        PhotoConsultationQuestionnaireV2Fragment fragment = new PhotoConsultationQuestionnaireV2Fragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() == null) requireActivity().onBackPressed();

        mJawaban = getArguments().getStringArray(PARAM_JAWABAN);
        mJawabanID = getArguments().getIntArray(PARAM_ID);
        mPertanyaan = getArguments().getString(PARAM_LABEL_PERTANYAAN);
        mLabelCatatan = getArguments().getString(STATE_LABEL_CATATAN);
        mIsCatatan = getArguments().getBoolean(STATE_IS_CATATAN);
        mCountJawaban = getArguments().getInt(STATE_COUNT_JAWABAN);
        mCurrentPosition = getArguments().getInt("POSITION");
        mCache = getArguments().getString("CACHE");
        mCacheCatatan = getArguments().getString("CACHE_CATATAN");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_consultation_photo_questionnaire, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding(view);

        divCatatan.setVisibility(View.GONE);
        tvPertanyaan.setText(mPertanyaan);
        questGroup.setOrientation(RadioGroup.VERTICAL);
        // The button id is taken from mJawabanID, so the checked id reported to the listener is
        // the answer's id. The cached answer matches case-insensitively, so a cache of "ya" checks
        // "Ya". The change listener is attached after this loop, so restoring the selection fires
        // no callback.
        for(int i =0; i< mCountJawaban; i++){
            //Membuat view secara dinamis
                RadioButton r = new RadioButton(requireContext());
                r.setText(mJawaban[i]);
                r.setId(mJawabanID[i]);
                r.setBackground(requireActivity().getResources().getDrawable(R.drawable.bg_rounded_white));
                if(mCache.equalsIgnoreCase(mJawaban[i])){
                    r.setChecked(true);
                }
                questGroup.addView(r);

        }

        // Only the first answer (index 0) opens the note. Any other choice hides it and reports
        // removal, and then every change reports the newly checked id.
        questGroup.setOnCheckedChangeListener((radioGroup, i) -> {

            if((i == mJawabanID[0]) &&  mIsCatatan){
                showCatatan();
            }
            if(i != mJawabanID[0] && mIsCatatan){
                divCatatan.setVisibility(View.GONE);
                if(mListener!=null) mListener.onCatatanRemoveListener(mCurrentPosition);
            }
            if(mListener!=null) mListener.onJawabanChangeListener(mCurrentPosition, questGroup.getCheckedRadioButtonId());
        });

        // A cached "Ada" or "Ya" opens the note. Position 6 for gender "P" returns here and also
        // skips the check below.
        if(mIsCatatan && (mCache.equalsIgnoreCase("Ada") || mCache.equalsIgnoreCase("Ya"))){

            if(mCurrentPosition == 6 && mUser.getGender().equalsIgnoreCase("P")){
                return;
            }

            showCatatan();
        }

        // Positions 6 and 8 open the note whenever notes are enabled, whatever the cached answer.
        if(mIsCatatan){
            if(mCurrentPosition == 6 || mCurrentPosition == 8){


                if(mCurrentPosition == 6 && mUser.getGender().equalsIgnoreCase("P")){
                    return;
                }

                showCatatan();
            }
        }



    }

    private void binding(View view){
        tvPertanyaan = view.findViewById(R.id.tvPertanyaan);
        tvLabelCatatan = view.findViewById(R.id.tvLabelCatatan);
        tvLabelCatatanMandatory = view.findViewById(R.id.tvLabelCatatanMandatory);
        etCatatan = view.findViewById(R.id.etCatatan);
        divCatatan = view.findViewById(R.id.divCatatan);
        questGroup = view.findViewById(R.id.questGroup);
    }

    /**
     * The mandatory marker shows whenever the label is not the empty string, which includes a null
     * label. The cached note is set before the watcher is attached, so restoring it is not
     * reported. Each later edit sends the full current text to the listener.
     */
    private void showCatatan(){

        divCatatan.setVisibility(View.VISIBLE);
        tvLabelCatatan.setText(mLabelCatatan);
            if(!"".equals(mLabelCatatan)){
                tvLabelCatatanMandatory.setVisibility(View.VISIBLE);
            }else{
                tvLabelCatatanMandatory.setVisibility(View.GONE);
            }
            if(mCacheCatatan!=null) etCatatan.setText(mCacheCatatan);
                etCatatan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if(mListener!=null)
                            mListener.onCatatanWriteListener(mCurrentPosition, charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                etCatatan.requestFocus();
    }
}
